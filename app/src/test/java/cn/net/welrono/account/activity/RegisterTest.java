/*
 * Drives the account screens against the stub server. It covers the one-page form and the
 * three-step flow reached through toStep3, using either the server's SMS code or a fixed code from
 * SMSSDK. It also covers the binding step, the forgotten-password reset (checked by logging in
 * again over HTTP) and the two agreement pages. Each screen is opened from the intent the previous
 * screen started, and clicks answered by the server are followed by waitFor, waitToast or
 * waitStarted.
 */
package cn.net.welrono.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import cn.net.welrono.account.R;
import cn.net.welrono.account.configuration.AccountConfig;
import cn.net.welrono.account.configuration.AccountConstant;
import cn.net.welrono.account.model.TempUser;
import cn.net.welrono.user.UserApp;
import cn.net.welrono.user.view.activity.LoginActivity;
import cn.net.welrono.user.view.activity.MainActivity;
import cn.smssdk.SMSSDK;

import models.BaseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Registering (one page, three steps), forgotten password, agreements. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AccountScreens {

    private static void waitToast(String text) throws Exception {
        // Polls until the latest toast contains the text; a toast from an earlier step with other
        // text keeps it waiting.
        UserApp.waitFor(text, () -> ShadowToast.getLatestToast() != null && lastToast().contains(text));
    }

    @Test
    public void onePageRegisterWithServerCode() throws Exception {
        // The guest id from start-up, compared at the end with the id after registering.
        long guest = BaseUser.getInstance().getUser_id(RuntimeEnvironment.getApplication());
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.registerTextView).performClick();
        BaseRegisterActivity register = open(BaseRegisterActivity.class, started(login, BaseRegisterActivity.class));
        type(register, R.id.mobileEditText, "136 0000 0001");
        type(register, R.id.passwordEditText, "secret1");
        // Pressed before any code is typed, so the form stops with the hint asking for the code.
        register.findViewById(R.id.registerButton).performClick();
        waitToast(register.getString(R.string.accountHintPutCode));

        register.findViewById(R.id.sendCode).performClick();
        // The button text ends with 秒) once the countdown runs, which shows the code request went
        // out.
        UserApp.waitFor("countdown", () -> ((TextView) register.findViewById(R.id.sendCode)).getText().toString().endsWith("秒)"));
        // The server records codes under the mobile without spaces, so the typed 136 0000 0001 is
        // looked up as 13600000001.
        type(register, R.id.mobileCodeEditText, server.lastSmsCode("13600000001"));
        register.findViewById(R.id.registerButton).performClick();
        waitStarted(register, MainActivity.class);
        assertEquals("13600000001", BaseUser.getInstance().getMobile(register));
        // The user id is still the guest's after registering.
        assertEquals(guest, BaseUser.getInstance().getUser_id(register));
    }

    /** Login → step 1 (mobile) → step 2 (code), up to the intent of step 3. */
    private Intent toStep3(String mobile) throws Exception {
        // A static setting, changed here so LoginActivity's register link leads to step 1 instead
        // of the one-page form.
        AccountConfig.Register.registerMethod = AccountConstant.RegisterMethod.分步注册;
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.registerTextView).performClick();
        BaseRegisterStep1Activity step1 = open(BaseRegisterStep1Activity.class, started(login, BaseRegisterStep1Activity.class));
        type(step1, R.id.mobileEditText, mobile);
        step1.findViewById(R.id.sendCode).performClick();
        BaseRegisterStep2Activity step2 = open(BaseRegisterStep2Activity.class, started(step1, BaseRegisterStep2Activity.class));
        // With Mob接口 the code is 2468, the value set through SMSSDK.setVerificationCode in
        // threeStepRegisterWithMobCode; otherwise the server's recorded code is used.
        String code = AccountConfig.Register.SMSType == AccountConstant.SMSType.Mob接口 ? "2468" : server.lastSmsCode(mobile.replace(" ", ""));
        type(step2, R.id.mobileCodeEditText, code);
        step2.findViewById(R.id.nextButton).performClick();
        return waitStarted(step2, BaseRegisterStep3Activity.class);
    }

    @Test
    public void threeStepRegisterWithServerCode() throws Exception {
        BaseRegisterStep3Activity step3 = open(BaseRegisterStep3Activity.class, toStep3("136 0000 0002"));
        // Finishing without a password first checks the prompt asking for one.
        step3.findViewById(R.id.finishButton).performClick();
        waitToast(step3.getString(R.string.accountHintPutPassword));
        type(step3, R.id.passwordEditText, "secret2");
        step3.findViewById(R.id.finishButton).performClick();
        waitStarted(step3, MainActivity.class);
        assertEquals("13600000002", BaseUser.getInstance().getMobile(step3));
        // the password is not kept on disk
        assertFalse(step3.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getAll().containsValue("secret2"));
    }

    @Test
    public void bindingStepHandsOnTheMobileWithoutSpaces() throws Exception {
        BaseBindMobileStep1Activity bind = open(BaseBindMobileStep1Activity.class, null);
        type(bind, R.id.mobileEditText, "136 0000 0005");
        bind.findViewById(R.id.sendCode).performClick();
        // started only takes the intent off the queue; step 2 is not opened here.
        assertNotNull(started(bind, BaseRegisterStep2Activity.class));
        // The mobile handed on to step 2 has its spaces removed.
        assertEquals("13600000005", TempUser.getInstance().getMobile(bind));
    }

    @Test
    public void threeStepRegisterWithMobCode() throws Exception {
        // Switches toStep3 to the fixed code 2468, set just below.
        AccountConfig.Register.SMSType = AccountConstant.SMSType.Mob接口;
        SMSSDK.setVerificationCode("2468");
        BaseRegisterStep3Activity step3 = open(BaseRegisterStep3Activity.class, toStep3("136 0000 0003"));
        type(step3, R.id.passwordEditText, "secret3");
        step3.findViewById(R.id.finishButton).performClick();
        waitStarted(step3, MainActivity.class);
        assertEquals("13600000003", BaseUser.getInstance().getMobile(step3));
        // The server recorded no code for this number, so the code never went through it.
        assertNull(server.lastSmsCode("13600000003"));
    }

    @Test
    public void forgottenPasswordIsResetWithServerCode() throws Exception {
        // The account is created over HTTP first, so there is a password to reset.
        register("13600000004", "secret4");
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.forgetPassword).performClick();
        BaseForgetPasswordActivity forget = open(BaseForgetPasswordActivity.class, started(login, BaseForgetPasswordActivity.class));
        type(forget, R.id.mobileEditText, "136 0000 0004");
        forget.findViewById(R.id.sendCode).performClick();
        UserApp.waitFor("countdown", () -> ((TextView) forget.findViewById(R.id.sendCode)).getText().toString().endsWith("秒)"));
        type(forget, R.id.mobileCodeEditText, server.lastSmsCode("13600000004"));
        type(forget, R.id.passwordEditText, "renewed4");
        forget.findViewById(R.id.commitButton).performClick();
        // The screen finishing marks a successful reset.
        UserApp.waitFor("reset", forget::isFinishing);
        // Logging in with the new password must answer code 10000.
        assertEquals(10000, post("account/login", "{\"mobile\":\"13600000004\",\"password\":\"renewed4\"}").getInt("code"));
    }

    @Test
    public void agreementsLoadFromTheServer() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.tv_privacy_policy).performClick();
        BaseLoginAgreementActivity privacy = open(BaseLoginAgreementActivity.class, started(login, BaseLoginAgreementActivity.class));
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.topTextView)).getText().toString());
        // The privacy page loads privacy.html from the server's base URL.
        assertEquals(server.url() + "privacy.html", shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());

        login.findViewById(R.id.registerTextView).performClick();
        BaseRegisterActivity register = open(BaseRegisterActivity.class, started(login, BaseRegisterActivity.class));
        register.findViewById(R.id.registerArgeement).performClick();
        BaseRegisterAgreementActivity terms = open(BaseRegisterAgreementActivity.class, started(register, BaseRegisterAgreementActivity.class));
        assertEquals(server.url() + "agreement.html", shadowOf((WebView) terms.findViewById(R.id.agreementWebView)).getLastLoadedUrl());
    }
}
