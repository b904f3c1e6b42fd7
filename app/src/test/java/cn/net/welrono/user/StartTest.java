/*
 * Follows a fresh start with the stub server. After guest registration, the splash screen shows
 * the terms dialog, and confirming it starts DefaultLoginActivity. Its btnLook button starts
 * MainActivity, which opens on HomeFragment with tab_home selected until tab_me is clicked. A
 * second test checks that an empty name on the default login starts nothing and shows a toast.
 */
package cn.net.welrono.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.user.view.activity.DefaultLoginActivity;
import cn.net.welrono.user.view.activity.MainActivity;
import cn.net.welrono.user.view.activity.SplashActivity;
import cn.net.welrono.user.view.fragment.home.HomeFragment;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The app's start from a fresh install to the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void server() throws Exception {
        // Runs before the application is created, so the app talks to the stub server from
        // start-up.
        UserApp.startServer();
    }

    @Test
    public void freshInstallRegistersGuestThenTermsLeadToMainTabs() throws Exception {
        UserApp.waitFor("guest registration", () -> !TextUtils.isEmpty(ClientUser.getInstance().getAcctoken(RuntimeEnvironment.getApplication())));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs 1.5 seconds of main looper time so the splash screen's delayed step shows the
        // dialog.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) terms.findViewById(R.id.tv_message)).getText().toString().contains("欢迎使用"));
        terms.findViewById(R.id.tv_message_confirm).performClick();
        // Runs the work posted by the click, which starts the next activity.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DefaultLoginActivity.class.getName(), next.getComponent().getClassName());

        DefaultLoginActivity defaultLogin = Robolectric.buildActivity(DefaultLoginActivity.class, next).setup().get();
        defaultLogin.findViewById(R.id.btnLook).performClick();
        Intent main = shadowOf(defaultLogin).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // MainActivity keeps its current instance in a static field, already set by the time setup
        // returns.
        assertEquals(mainActivity, MainActivity.mainActivity);
        // The fragment shown in main_container at start.
        Fragment shown = mainActivity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(shown instanceof HomeFragment);
        assertTrue(mainActivity.findViewById(R.id.tab_home).isSelected());
        mainActivity.findViewById(R.id.tab_me).performClick();
        // Clicking tab_me selects it and clears tab_home's selection.
        assertTrue(mainActivity.findViewById(R.id.tab_me).isSelected());
        assertFalse(mainActivity.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void defaultLoginWithoutNameAsksToCompleteIt() {
        DefaultLoginActivity defaultLogin = Robolectric.buildActivity(DefaultLoginActivity.class).setup().get();
        ((EditText) defaultLogin.findViewById(R.id.etName)).setText("");
        defaultLogin.findViewById(R.id.btnLook).performClick();
        ShadowLooper.idleMainLooper();
        // Null means no screen was started.
        assertNull(shadowOf(defaultLogin).getNextStartedActivity());
        assertTrue(((TextView) ShadowToast.getLatestToast().getView()).getText().toString().contains("请完善信息"));
    }
}
