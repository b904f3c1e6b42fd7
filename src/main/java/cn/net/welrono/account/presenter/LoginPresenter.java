/*
 * Runs both login paths of the account screens. For third-party login, UMShareAPI is asked for the
 * chosen platform's profile, and the listener copies name, icon and gender into fields.
 * accountLogin then posts the token and id to a platform-specific endpoint and keeps a
 * TempPlatformInfo for the screen opened when the server answers 20012. Password login validates
 * the fields locally before posting. Results go back through
 * BaseAccountActivity.OnClickListener.onLoginListener, with 10000 passed on success, and a
 * progress HUD on baseActivity is shown before each request.
 */
package cn.net.welrono.account.presenter;

import activity.BaseActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import api.JsonCallback;

import businessLogic.BaseAccountLogic;

import cn.net.welrono.account.R;
import cn.net.welrono.account.activity.BaseAccountActivity;
import cn.net.welrono.account.activity.BaseBindMobileStep1Activity;
import cn.net.welrono.account.activity.BaseRegisterActivity;
import cn.net.welrono.account.configuration.AccountConfig;
import cn.net.welrono.account.configuration.AccountConstant;
import cn.net.welrono.account.model.TempPlatformInfo;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import library.StringHelper;
import library.ToastHelper;

import models.BaseUser;

import org.json.JSONObject;

import presenter.IPresenter;

public class LoginPresenter implements IPresenter {

    private BaseActivity baseActivity;
    private UMShareAPI mShareAPI = null;

    /**
     * Written by umAuthListener.onComplete and read by accountLogin within the same callback, so
     * they hold the profile from the most recent authorisation.
     */
    private String name;
    private String head_image_path;
    private String gender;
    private String date_of_birth;


    public LoginPresenter(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        mShareAPI = UMShareAPI.get(baseActivity);

        this.onCreate();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        UMShareAPI.get(baseActivity).release();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }


    /**
     * All three install checks run first. The request goes out only when the app for the requested
     * platform is installed; otherwise the HUD just shown is dismissed and a toast is shown. A
     * type other than WEIXIN, QQ or SINA takes that same else branch.
     */
    public void thirdLogin(SHARE_MEDIA type) {
        try {
            boolean isWeixinEnable = mShareAPI.isInstall(baseActivity, SHARE_MEDIA.WEIXIN);
            boolean isQQEnable = mShareAPI.isInstall(baseActivity, SHARE_MEDIA.QQ);
            boolean isSinaEnable = mShareAPI.isInstall(baseActivity, SHARE_MEDIA.SINA);
            baseActivity.loadProgressHUD.setLabel("正在授权...").show();
            if (isWeixinEnable && type.equals(SHARE_MEDIA.WEIXIN)) {
                mShareAPI.getPlatformInfo(baseActivity, SHARE_MEDIA.WEIXIN, umAuthListener);
            } else if (isQQEnable && type.equals(SHARE_MEDIA.QQ)){
                mShareAPI.getPlatformInfo(baseActivity, SHARE_MEDIA.QQ, umAuthListener);
            }else if(isSinaEnable && type.equals(SHARE_MEDIA.SINA)){
                mShareAPI.getPlatformInfo(baseActivity, SHARE_MEDIA.SINA, umAuthListener);
            }else {
                baseActivity.loadProgressHUD.dismiss();
                ToastHelper.warning(baseActivity, "请先安装客户端");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 友盟授权
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        // The profile fields are set before accountLogin runs because it reads them. Sina supplies
        // its id under uid and the other two platforms under openid. Each platform maps to its
        // AccountType code, which accountLogin uses to pick an endpoint. A platform outside these
        // three triggers no request.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d("tang", "platformData=" + data.keySet());
            name = data.get("screen_name");
            head_image_path = data.get("iconurl");
            gender = data.get("gender");

            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                accountLogin(data.get("access_token"), data.get("openid"), AccountConstant.AccountType.微信);
            }else if (platform.equals(SHARE_MEDIA.QQ)){
                accountLogin(data.get("access_token"), data.get("openid"), AccountConstant.AccountType.QQ);
            }else if (platform.equals(SHARE_MEDIA.SINA)){
                accountLogin(data.get("access_token"), data.get("uid"), AccountConstant.AccountType.微博);
            }
        }

        // Error and cancel only hide the HUD; no result reaches the activity.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if (baseActivity.loadProgressHUD.isShowing()) {
                baseActivity.loadProgressHUD.dismiss();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (baseActivity.loadProgressHUD.isShowing()) {
                baseActivity.loadProgressHUD.dismiss();
            }
        }
    };

    //第三方登录
    private void accountLogin(String accessToken, String openId, int accountType) {

        // Common fields for every third-party login: user_type_id is sent as a string built from
        // the config value, while device_id goes in as an integer.
        HashMap loginMap = new HashMap<>();
        String url = "";
        loginMap.put("user_type_id",""+AccountConfig.Login.userTypeId);
        loginMap.put("device_id", 2);
        loginMap.put("device_token", BaseUser.getInstance().getDevice_token(baseActivity));
        loginMap.put("version_number", StringHelper.getVersionName(baseActivity));
        loginMap.put("longitude", BaseUser.getInstance().getLongitude(baseActivity));
        loginMap.put("latitude", BaseUser.getInstance().getLatitude(baseActivity));
        loginMap.put("location", BaseUser.getInstance().getLocation(baseActivity));
        // The token and id go under platform-prefixed keys, and the endpoint path is chosen to
        // match; for example, AccountType.QQ fills qq_access_token and qq_open_id.
        if (accountType == AccountConstant.AccountType.QQ) {
            loginMap.put("qq_access_token", accessToken);
            loginMap.put("qq_open_id", openId);
            url = "/account/qq_login";
        } else if (accountType == AccountConstant.AccountType.微信) {
            loginMap.put("wechat_access_token", accessToken);
            loginMap.put("wechat_open_id", openId);
            url = "/account/wechat_login";
        } else if (accountType == AccountConstant.AccountType.微博) {
            loginMap.put("weibo_access_token", accessToken);
            loginMap.put("weibo_open_id", openId);
            url = "/account/weibo_login";
        }

        Log.d("tang", "loginMap=" + loginMap.keySet());

        // Built before the request so the failure callback can hand the platform profile to the
        // next screen.
        TempPlatformInfo tempPlatformInfo = new TempPlatformInfo();
        tempPlatformInfo.setAccessToken(accessToken);
        tempPlatformInfo.setIconUrl(head_image_path);
        tempPlatformInfo.setOpenId(openId);
        tempPlatformInfo.setScreenName(name);
        tempPlatformInfo.setAccountType(accountType);

        // Gender is mapped by exact string match: 男 gives 1, 女 gives 2, and anything else gives 0,
        // including null when the platform omits the value.
        if ("男".equals(gender)){
            tempPlatformInfo.setGender(1);
        }else if ("女".equals(gender)){
            tempPlatformInfo.setGender(2);
        }else{
            tempPlatformInfo.setGender(0);
        }
        baseActivity.loadProgressHUD.setLabel("正在登录，请稍后...").show();
        BaseAccountLogic.api_three_login(baseActivity, url, loginMap, new JsonCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The result is delivered only when the activity implements
                // BaseAccountActivity.OnClickListener; otherwise it is dropped.
                if (BaseAccountActivity.OnClickListener.class.isAssignableFrom(baseActivity.getClass())) {
                    ((BaseAccountActivity.OnClickListener)baseActivity).onLoginListener(10000, baseActivity, jsonObject);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                //去绑定手机界面
                if (errorCode == 20012) {
                    // For error 20012 the user is sent to another screen instead of being
                    // notified. A registerMethod equal to 分步注册 opens BaseBindMobileStep1Activity,
                    // and any other value, including the initial 0, opens BaseRegisterActivity.
                    // Both carry the TempPlatformInfo under platformInfoKey.
                    Intent accountIntent ;
                    if (AccountConfig.Register.registerMethod == AccountConstant.RegisterMethod.分步注册){
                        accountIntent = new Intent(baseActivity, BaseBindMobileStep1Activity.class);
                    }else{
                        accountIntent = new Intent(baseActivity, BaseRegisterActivity.class);
                    }
                    accountIntent.putExtra(AccountConstant.platformInfoKey, tempPlatformInfo);
                    baseActivity.startActivity(accountIntent);
                } else {
                    // Every other failure code is passed through together with the server's
                    // message.
                    if (BaseAccountActivity.OnClickListener.class.isAssignableFrom(baseActivity.getClass())) {
                        ((BaseAccountActivity.OnClickListener)baseActivity).onLoginListener(errorCode, baseActivity, errorMsg);
                    }
                }

            }
        });


    }

    /**
     * The checks run in order and stop at the first failure with a toast. Once spaces are removed,
     * the mobile must be 11 digits with no leading 0; then the password must be 6 to 20 characters
     * inclusive. For example, 138 0013 8000 passes as 13800138000, while 01380013800 fails the
     * pattern.
     */
    public void onLoginButtonClicked(EditText mobileText , EditText passwordText , boolean isStillLogin) {


        String mobile = mobileText.getText().toString().replaceAll(" ","");
        if( !TextUtils.isEmpty(mobile) && mobile.matches("^[1-9]\\d*$") && mobile.length() == 11){
            // Password length counts every character as typed, spaces included, and the password
            // is sent unaltered.
            if (passwordText.getText().length() < 6 || passwordText.getText().length() > 20){
                ToastHelper.toastShow(baseActivity, baseActivity.getResources().getString(R.string.accountRemindPassword));
                return;
            }
        }else{
            ToastHelper.toastShow(baseActivity, baseActivity.getResources().getString(R.string.accountRemindMobile));
            return;
        }
        Map loginMap =  new HashMap<>();

        loginMap.put("mobile",mobileText.getText().toString().replaceAll(" ",""));
        loginMap.put("password",passwordText.getText().toString());
        loginMap.put("user_type_id",""+AccountConfig.Login.userTypeId);
        loginMap.put("device_id",2);
        loginMap.put("device_token", BaseUser.getInstance().getDevice_token(baseActivity));
        loginMap.put("version_number", StringHelper.getVersionName(baseActivity));
        loginMap.put("longitude", BaseUser.getInstance().getLongitude(baseActivity));
        loginMap.put("latitude",BaseUser.getInstance().getLatitude(baseActivity));
        loginMap.put("location", BaseUser.getInstance().getLocation(baseActivity));
        // isStillLogin is sent as a boolean value, not as a string.
        loginMap.put("is_still_login", isStillLogin);
        baseActivity.loadProgressHUD.setLabel("登录中，请稍后").show();

        BaseAccountLogic.api_account_login(baseActivity, loginMap, new JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {

                // Forwarding here requires the activity to be a BaseAccountActivity; both success
                // (code 10000) and failure go to onLoginListener.
                if (BaseAccountActivity.class.isAssignableFrom(baseActivity.getClass())) {
                    ((BaseAccountActivity.OnClickListener)baseActivity).onLoginListener(10000,baseActivity,response);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (BaseAccountActivity.class.isAssignableFrom(baseActivity.getClass())) {
                    ((BaseAccountActivity.OnClickListener)baseActivity).onLoginListener(errorCode,baseActivity,errorMsg);
                }
            }
        });
    }
}
