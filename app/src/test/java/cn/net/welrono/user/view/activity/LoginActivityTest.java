/*
 * Signs in through LoginActivity against the stub server in three ways: by mobile and password,
 * through platform clients faked by installClient, and after a token has expired. The helpers
 * register, open, type, started, waitStarted and lastToast come from AccountScreens. A test drives
 * one screen, takes the intent it starts and opens that as the next screen, then ends by checking
 * the stored BaseUser fields.
 */
package cn.net.welrono.user.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import cn.net.welrono.account.activity.AccountScreens;
import cn.net.welrono.account.activity.BaseBindMobileStep1Activity;
import cn.net.welrono.account.activity.BaseRegisterActivity;
import cn.net.welrono.account.configuration.AccountConfig;
import cn.net.welrono.account.configuration.AccountConstant;
import cn.net.welrono.account.model.TempPlatformInfo;
import cn.net.welrono.user.R;
import cn.net.welrono.user.UserApp;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import models.BaseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Signing in on LoginActivity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AccountScreens {
    /**
     * Registers a package with the given name on Robolectric's package manager so the app sees
     * that client as installed. It also hands UMShareAPI the profile fields to report for the
     * platform.
     */
    private static void installClient(String pkg, SHARE_MEDIA platform, Map<String, String> profile) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        UMShareAPI.setPlatformInfo(platform, profile);
    }

    @Test
    public void switchAccountSignsInWithMobileAndPassword() throws Exception {
        register("13700000001", "secret1");
        // The token from before sign-in is kept so the last assertion can show that signing in
        // replaced it.
        String guestToken = BaseUser.getInstance().getAccess_token(RuntimeEnvironment.getApplication());
        DefaultLoginActivity defaultLogin = open(DefaultLoginActivity.class, null);
        defaultLogin.findViewById(R.id.tvLogin).performClick();
        LoginActivity login = open(LoginActivity.class, started(defaultLogin, LoginActivity.class));

        // Ten digits with spaces are refused as a mobile, which brings up the accountRemindMobile
        // toast.
        type(login, R.id.mobileEditText, "137 0000 000");
        type(login, R.id.passwordEditText, "secret1");
        login.findViewById(R.id.loginButton).performClick();
        UserApp.waitFor("toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.accountRemindMobile), lastToast());

        // Eleven digits with spaces are accepted; the mobile stored afterwards has no spaces.
        type(login, R.id.mobileEditText, "137 0000 0001");
        login.findViewById(R.id.loginButton).performClick();
        waitStarted(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("13700000001", BaseUser.getInstance().getMobile(login));
        assertNotEquals(guestToken, BaseUser.getInstance().getAccess_token(login));
    }

    @Test
    public void newWeChatAccountRegistersThenSignsIn() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        // No client was registered for this platform, so the tap only raises the toast asking to
        // install the client first.
        login.findViewById(R.id.qqImageView).performClick();
        UserApp.waitFor("toast", () -> ShadowToast.getLatestToast() != null);
        assertTrue(lastToast().contains("请先安装客户端"));

        Map<String, String> profile = new HashMap<>();
        profile.put("access_token", "wx-token");
        profile.put("openid", "wx-open-1");
        profile.put("screen_name", "微信用户");
        profile.put("gender", "女");
        installClient("com.tencent.mm", SHARE_MEDIA.WEIXIN, profile);
        login.findViewById(R.id.weixinImageView).performClick();
        Intent toRegister = waitStarted(login, BaseRegisterActivity.class);
        TempPlatformInfo info = (TempPlatformInfo) toRegister.getSerializableExtra(AccountConstant.platformInfoKey);
        // The profile's gender value 女 arrives in TempPlatformInfo as 2.
        assertEquals(2, info.getGender());

        BaseRegisterActivity register = open(BaseRegisterActivity.class, toRegister);
        type(register, R.id.mobileEditText, "137 0000 0002");
        register.findViewById(R.id.sendCode).performClick();
        // The stub server records the code it would send by SMS, so the test reads it back from
        // there.
        UserApp.waitFor("SMS code", () -> server.lastSmsCode("13700000002") != null);
        type(register, R.id.mobileCodeEditText, server.lastSmsCode("13700000002"));
        type(register, R.id.passwordEditText, "secret2");
        register.findViewById(R.id.registerButton).performClick();
        waitStarted(register, MainActivity.class);
        assertEquals("微信用户", BaseUser.getInstance().getUser_name(register));

        // A second sign-in with the same platform profile goes straight to MainActivity and finds
        // the account created above with mobile 13700000002.
        LoginActivity again = open(LoginActivity.class, null);
        again.findViewById(R.id.weixinImageView).performClick();
        waitStarted(again, MainActivity.class);
        assertEquals("13700000002", BaseUser.getInstance().getMobile(again));
    }

    @Test
    public void newWeiboAccountSkipsBindingMobile() throws Exception {
        // With 分步注册 set, a new platform account is expected to land on BaseBindMobileStep1Activity
        // rather than the register screen.
        AccountConfig.Register.registerMethod = AccountConstant.RegisterMethod.分步注册;
        Map<String, String> profile = new HashMap<>();
        profile.put("access_token", "wb-token");
        profile.put("uid", "wb-uid-1");
        profile.put("screen_name", "微博用户");
        installClient("com.sina.weibo", SHARE_MEDIA.SINA, profile);
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.weiboImageView).performClick();

        BaseBindMobileStep1Activity bind = open(BaseBindMobileStep1Activity.class, waitStarted(login, BaseBindMobileStep1Activity.class));
        // Skipping the binding signs in with the platform profile alone: the user name is its
        // screen_name and the mobile stays empty.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.jumpTextView).getVisibility());
        bind.findViewById(R.id.jumpTextView).performClick();
        waitStarted(bind, MainActivity.class);
        assertEquals("微博用户", BaseUser.getInstance().getUser_name(bind));
        assertEquals("", BaseUser.getInstance().getMobile(bind));
    }

    @Test
    public void cancelIconClosesLoginOpenedFromTheMeTab() {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.tab_me).performClick();
        // Idling lets the tab switch finish before tvLogin, which sits on the Me tab, is clicked.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tvLogin).performClick();
        LoginActivity login = open(LoginActivity.class, started(main, LoginActivity.class));
        // Opened from the Me tab, the login screen shows its return icon, and tapping it finishes
        // the screen.
        assertEquals(View.VISIBLE, login.findViewById(R.id.returnImageView).getVisibility());
        login.findViewById(R.id.returnImageView).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void expiredLoginOpensReLoginThenClosesTheScreen() throws Exception {
        register("13700000003", "secret3");
        Application app = RuntimeEnvironment.getApplication();
        // Swaps in a token the stub server doesn't know, so MyGradeActivity's first request fails
        // and asks for a new login.
        BaseUser.getInstance().setAccess_token("expired-token", app);
        MyGradeActivity grade = open(MyGradeActivity.class, null);
        // A one-element array lets the lambda store the intent it found while polling.
        ShadowActivity.IntentForResult[] reLogin = new ShadowActivity.IntentForResult[1];
        UserApp.waitFor("re-login", () -> (reLogin[0] = shadowOf(grade).getNextStartedActivityForResult()) != null);
        assertEquals(100, reLogin[0].requestCode);
        assertEquals(LoginActivity.class.getName(), reLogin[0].intent.getComponent().getClassName());

        // Counted before opening, so the wait ends only on a toast this login screen shows.
        int toasts = ShadowToast.shownToastCount();
        LoginActivity login = open(LoginActivity.class, reLogin[0].intent);
        UserApp.waitFor("toast", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("! 请重新登录", lastToast());
        type(login, R.id.mobileEditText, "13700000003");
        type(login, R.id.passwordEditText, "secret3");
        login.findViewById(R.id.loginButton).performClick();
        assertNotNull(waitStarted(login, MainActivity.class));
        // The RESULT_OK set on LoginActivity is delivered back to MyGradeActivity under request
        // code 100, and that is what makes it finish.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        shadowOf(grade).receiveResult(reLogin[0].intent, Activity.RESULT_OK, null);
        assertTrue(grade.isFinishing());
    }
}
