/*
 * Receives WeChat Pay's callback intent and lets the SDK parse it and call onResp, which posts the
 * outcome on the default EventBus before closing.
 */
package cn.net.welrono.user.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.net.welrono.wallet.configuration.WalletConfig;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay hands its result to this screen. It is passed on to the recharge screens over EventBus:
 * "refreshDiamonds" when paid, the error code (an Integer) otherwise.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK instance is bound to the app id from WalletConfig.
        api = WXAPIFactory.createWXAPI(this, WalletConfig.Wallet.WECHAT_ID);
        // An intent the SDK cannot handle closes the screen at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is stored so that getIntent() matches the callback being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The cast gives both branches the type Object, so a failure posts the code boxed as
            // an Integer.
            EventBus.getDefault().post(resp.errCode == BaseResp.ErrCode.ERR_OK ? "refreshDiamonds" : (Object) resp.errCode);
        }
        // The screen closes after any response, payment or not.
        finish();
    }
}
