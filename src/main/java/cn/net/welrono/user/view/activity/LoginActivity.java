/*
 * Login and registration screen built on BaseLoginActivity, which reports results through the
 * three listener callbacks. On status 10000, both register and login first log out of the NetEase
 * IM session when the needLogOutYun flag is set. After the success toast, both save the returned
 * user JSON, open MainActivity and run LoginSever.doLogin. Registration then closes every tracked
 * activity through ActivityHelper, while login finishes only the activity that reported it. Any
 * other status shows the returned object as a warning.
 */
package cn.net.welrono.user.view.activity;

import activity.BaseActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import api.ToastCallback;

import cn.net.welrono.account.activity.BaseAccountActivity;
import cn.net.welrono.account.activity.BaseLoginActivity;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.user.common.LoginSever;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import library.ActivityHelper;
import library.MessageHelper;
import library.SharedPreferencesHelper;
import library.ToastHelper;

import org.json.JSONObject;

/**
 * 登录注册页面
 */

public class LoginActivity extends BaseLoginActivity implements BaseAccountActivity.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When started with isReLogin true, a warning toast is shown and RESULT_OK is set only
        // after that toast completes.
        if (getIntent() != null) {
            boolean isReLogin = getIntent().getBooleanExtra("isReLogin", false);
            if (isReLogin) {
                ToastHelper.warning(this, "请重新登录", new ToastCallback() {
                    @Override
                    public void onComplete() {
                        setResult(Activity.RESULT_OK);
                    }
                });
            }
        }
    }

    @Override
    public void onRegisterListener(int status, final BaseActivity baseActivity, final Object object) {
        // Every status other than 10000 goes to the else branch and is shown as a warning built
        // from object's text.
        if (status == 10000) {
            //如果需要踢掉网易
            boolean needLogOutYun = SharedPreferencesHelper.getBoolean(this, "needLogOutYun");
            // Clears the IM session and both stored tokens before the new account is saved, and
            // closes SetUpActivity; the flag is then set false so this happens once.
            if (needLogOutYun) {
                NIMClient.getService(AuthService.class).logout(); //网易退出
                MessageHelper.stopReceiveMessage(this);
                ClientUser.getInstance().setAcctoken("", this);
                ClientUser.getInstance().setAccess_token("", this);
                SharedPreferencesHelper.setString(this, "background", "true");
                SharedPreferencesHelper.setBoolean(this, "needLogOutYun", false);//退出登录后false一下
                ActivityHelper.getInstance().killActivity(SetUpActivity.class);
            }
            ToastHelper.success(this, "注册成功", new ToastCallback() {
                @Override
                public void onComplete() {
                    // object is cast to JSONObject, so with status 10000 the caller must pass a
                    // JSONObject, or this line throws ClassCastException.
                    ClientUser.getInstance().saveUser(LoginActivity.this, (JSONObject) object);//保存doLogin

                    SharedPreferencesHelper.setBoolean(LoginActivity.this, ClientConstant.hasDefaultRegist, true);

                    baseActivity.startActivity(new Intent(baseActivity, MainActivity.class));

                    LoginActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //执行登录
                            LoginSever.doLogin(getApplicationContext());
                        }
                    });

                    // Registration closes all activities tracked by ActivityHelper, whereas login
                    // below finishes only baseActivity.
                    ActivityHelper.getInstance().killAllActivity();
                }
            });
        } else {
            // The message shown is whatever object's toString returns.
            ToastHelper.warning(baseActivity, object.toString());

        }
    }

    @Override
    public void onLoginListener(int status, final BaseActivity baseActivity, final Object object) {
        // Follows the same sequence as onRegisterListener and differs only in the toast text and
        // the final step.
        if (status == 10000) {
            //如果需要踢掉网易
            boolean needLogOutYun = SharedPreferencesHelper.getBoolean(this, "needLogOutYun");
            if (needLogOutYun) {
                NIMClient.getService(AuthService.class).logout(); //网易退出
                MessageHelper.stopReceiveMessage(this);
                ClientUser.getInstance().setAcctoken("", this);
                ClientUser.getInstance().setAccess_token("", this);
                SharedPreferencesHelper.setString(this, "background", "true");
                SharedPreferencesHelper.setBoolean(this, "needLogOutYun", false);//退出登录后false一下
                ActivityHelper.getInstance().killActivity(SetUpActivity.class);
            }
            ToastHelper.success(this, "登录成功", new ToastCallback() {
                @Override
                public void onComplete() {
                    ClientUser.getInstance().saveUser(LoginActivity.this, (JSONObject) object);//保存doLogin

                    SharedPreferencesHelper.setBoolean(LoginActivity.this, ClientConstant.hasDefaultRegist, true);

                    baseActivity.startActivity(new Intent(baseActivity, MainActivity.class));

                    LoginActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //执行登录
                            LoginSever.doLogin(getApplicationContext());
                        }
                    });
                    // Finishes only the activity that reported the login and leaves the rest of
                    // the stack in place.
                    baseActivity.finish();
                }
            });
        } else {
            ToastHelper.warning(baseActivity, object.toString());
        }
    }

    @Override
    public void onCancelListener(BaseActivity baseActivity) {
        // Cancelling closes this screen without setting a result.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // needLogOutYun is reset whenever this screen is destroyed, so a flag raised before
        // opening it does not outlive it.
        SharedPreferencesHelper.setBoolean(LoginActivity.this, "needLogOutYun", false);
    }
}
