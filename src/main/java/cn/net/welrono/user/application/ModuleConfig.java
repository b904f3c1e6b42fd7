package cn.net.welrono.user.application;

import android.content.Context;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.net.welrono.account.configuration.AccountConfig;
import cn.net.welrono.account.configuration.AccountConstant;
import cn.net.welrono.configuration.constant.BaseConstant;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.user.GlideImageLoader;
import cn.net.welrono.user.R;
import cn.net.welrono.wallet.configuration.WalletConfig;

import configuration.Config;

/**
 * Settings of the account, wallet, share and gallery modules for the user app.
 */
public class ModuleConfig {

    /**
     * Registration runs as one page (默认注册) with codes from the app's own server unless the
     * system properties "account.registerMethod" (2 = 分步注册) or "account.smsType" (2 = Mob)
     * choose otherwise.
     */
    public static void initAccount(Context context) {
        AccountConfig.Login.userTypeId = BaseConstant.UserTypeId.用户端;
        AccountConfig.Login.accountLogoId = R.mipmap.ic_app_logo_user;
        AccountConfig.Login.showCancelIcon = true;
        AccountConfig.Register.registerMethod = Integer.getInteger("account.registerMethod", AccountConstant.RegisterMethod.默认注册);
        AccountConfig.Register.SMSType = Integer.getInteger("account.smsType", AccountConstant.SMSType.自己接口);
        // the agreement pages are on the API server (its address is a setting, see ProjectConfig)
        AccountConfig.Login.userAgreement = Config.apiUri + "/agreement.html";
        AccountConfig.Login.privacyAgreement = Config.apiUri + "/privacy.html";
        AccountConfig.Register.registerAgreement = AccountConfig.Login.userAgreement;
        AccountConfig.UMengSocailAccount.weChatID = ClientConstant.WECHAT_APP_ID;
        AccountConfig.UMengSocailAccount.weChatSecret = ClientConstant.WECHAT_APP_SECRET;
        AccountConfig.UMengSocailAccount.qqID = ClientConstant.QQ_APP_ID;
        AccountConfig.UMengSocailAccount.qqSecret = ClientConstant.QQ_APP_SECRET;
    }

    public static void initWallet() {
        WalletConfig.Wallet.WECHAT_ID = ClientConstant.WECHAT_APP_ID;
    }

    /**
     * ShareConfig keeps its own defaults.
     */
    public static void initShare() {
    }

    public static void initGallerfinal(Context context) {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnablePreview(true)
                .build();
        GalleryFinal.init(new CoreConfig.Builder(context, new GlideImageLoader(), ThemeConfig.DEFAULT)
                .setFunctionConfig(functionConfig)
                .build());
    }
}
