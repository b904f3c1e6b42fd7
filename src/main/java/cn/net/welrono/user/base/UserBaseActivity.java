/*
 * Abstract base screen for the user app that adds app-wide behaviour on top of BaseActivity: it
 * blocks screen capture, clears a shared-preferences flag on create and destroy, and reacts to
 * pushed messages, foreground and background changes, and unauthorized HTTP callbacks. Incoming
 * messages either open a greeting dialog or update the stored member type in both the cached
 * MemberDetail and the ClientUser singleton. An unauthorized callback logs out of the NIM SDK and
 * opens LoginActivity with request code 100, and onActivityResult closes this screen when that
 * re-login returns RESULT_OK.
 */
package cn.net.welrono.user.base;

import activity.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import api.BaseResponseCallback;

import butterknife.ButterKnife;

import cn.net.welrono.businesslogic.UserLogic;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.models.user.MemberDetail;
import cn.net.welrono.user.R;
import cn.net.welrono.user.common.UpdateGeoUtil;
import cn.net.welrono.user.view.activity.ChatDialogActivity;
import cn.net.welrono.user.view.activity.LoginActivity;
import cn.net.welrono.user.view.activity.RechargeMemberActivity;
import cn.net.welrono.user.view.activity.RechargeZuanActivity;
import cn.net.welrono.user.view.activity.SplashActivity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import library.ActivityHelper;
import library.SharedPreferencesHelper;

import models.BaseResponse;
import models.Message;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UserBaseActivity extends BaseActivity implements BaseActivity.OnBecomeActiveListener {
    /**
     * Set to false when LoginActivity is first launched and nothing in this class sets it back, so
     * one instance opens the login screen at most once however many unauthorized callbacks arrive.
     */
    boolean firstUnAuthorized = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings; it is set before
        // subclasses inflate their layout, so every subclass screen inherits it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Clears the toLoginActivity preference each time a screen of this type is created;
        // onDestroy clears it again.
        SharedPreferencesHelper.setInt(this, "toLoginActivity", 0);
    }

    @Override
    public void onMessageReceived(Message message, int what) {
        super.onMessageReceived(message, what);
        // The greeting dialog opens only when what equals 1 and the chat type equals 8; the
        // member-type check below runs for every message regardless of what.
        if (what == 1) {
            if (message.getChat_type_id() == 8) {
                toChatAdvDialog(message);
            }
        }
        if (message.getMessage_type_id() == 1433) {
            int member_type_id;
            try {
                // A malformed ext payload or a missing member_type_id key throws JSONException,
                // which is only logged, so neither stored copy of the member type changes.
                JSONObject jsonObject = new JSONObject(message.getExt().toString()); //转换为JSON对象
                member_type_id = (int) jsonObject.get("member_type_id");
                MemberDetail memberDetail = (MemberDetail) SharedPreferencesHelper.getObject(this, ClientConstant.个人详情);
                // The cached detail may be absent, for example if it was never saved; then only
                // the ClientUser singleton is updated on the next line.
                if (memberDetail != null) {
                memberDetail.setMember_type_id(member_type_id);
                SharedPreferencesHelper.setObject(this, memberDetail, ClientConstant.个人详情);
                }
                ClientUser.getInstance().setMember_type_id(member_type_id, this);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 打招呼弹窗
     *
     * @param message
     */
    private void toChatAdvDialog(Message message) {
        // The dialog is skipped while either recharge screen or the splash screen is on top; the
        // check compares fully qualified class names of the top activity.
        if (!(ActivityHelper.getInstance().getTopActivity().getClass().getName().equals(RechargeMemberActivity.class.getName())
                || ActivityHelper.getInstance().getTopActivity().getClass().getName().equals(RechargeZuanActivity.class.getName())
                || ActivityHelper.getInstance().getTopActivity().getClass().getName().equals(SplashActivity.class.getName()))) {
            if (message != null) {
                Intent intent = new Intent(this, ChatDialogActivity.class);
                intent.putExtra("message", message);
                startActivity(intent);
                // The dialog screen slides in from the bottom while this one slides out through
                // the top.
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
            }
        }
    }

    @Override
    public void onEnterForeground() {
        // pushVideo tracks whether the app is in the foreground, true here and false in
        // onEnterBackground; the location is also refreshed on every return to the foreground.
        SharedPreferencesHelper.setBoolean(this, "pushVideo", true);
        UpdateGeoUtil.UpdateGeo(UserBaseActivity.this);
    }

    @Override
    public void onEnterBackground() {
        SharedPreferencesHelper.setBoolean(this, "pushVideo", false);
        // Reports the move to the background to the server; success is only logged and failure is
        // ignored, so nothing here retries.
        UserLogic.api_hide_app(this, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                Log.d("active", "未激活1");
            }

            @Override
            public void onFail(BaseResponse response) {

            }
        });

    }

    @Override
    public void onHttpUnAuthorized() {
        super.onHttpUnAuthorized();
        // The NIM session is logged out on every unauthorized callback, even when the login screen
        // is not opened again.
        NIMClient.getService(AuthService.class).logout();
        if (firstUnAuthorized) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("isReLogin", true);
            firstUnAuthorized = false;
            // Request code 100 is the value onActivityResult matches to recognise the result of
            // this re-login.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // After a successful re-login this screen is closed.
            if (resultCode == RESULT_OK) {
                ActivityHelper.getInstance().killActivity(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the views that ButterKnife injected in UserBaseActivity1 before the activity is
        // gone.
        ButterKnife.reset(this);
        SharedPreferencesHelper.setInt(this, "toLoginActivity", 0);
    }

}
