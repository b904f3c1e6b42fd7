/*
 * Walks through the app's start with the real application and the stub server, saving a screenshot
 * at each screen. The screens are the launcher activity, the first-run dialog, the default login
 * and the main screen. Each activity comes from an intent: first the package's launch intent, then
 * whatever the previous screen started. The walk therefore follows the classes the manifest and
 * the screens name.
 */
package cn.net.welrono.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.user.view.activity.MainActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * "Start the user app": the backend stand-in in-process, UserApplication, the launcher activity,
 * the first-run terms, the default login and the main screen, each written as a screenshot.
 *   mvn -q -pl app -am test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @BeforeClass
    public static void server() throws Exception {
        // Started in @BeforeClass so the server is up before the application is created; its URL
        // is printed.
        System.out.println("Backend stand-in: " + UserApp.startServer().url());
    }

    @Test
    public void launch() throws Exception {
        // The guest registration started by the application has to finish before the splash screen
        // opens.
        UserApp.waitFor("guest registration", () -> !TextUtils.isEmpty(ClientUser.getInstance().getAcctoken(RuntimeEnvironment.getApplication())));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        print(UserApp.screenshot(splash, "1-splash"));
        // Advances the main looper by 1.5 seconds, enough for the splash screen to show the terms
        // dialog.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Dialog terms = ShadowDialog.getLatestDialog();
        print(UserApp.screenshot(terms.getWindow(), "2-first-run"));
        // Accepting the terms lets the splash screen start the next activity once the looper runs.
        terms.findViewById(R.id.tv_message_confirm).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity defaultLogin = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        print(UserApp.screenshot(defaultLogin, "3-default-login"));
        defaultLogin.findViewById(R.id.btnLook).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(defaultLogin).getNextStartedActivity()).setup().get();
        // Waits until ll_search is no longer visible, taken as the sign that the nearby list has
        // loaded.
        UserApp.waitFor("the nearby list", () -> main.findViewById(R.id.ll_search).getVisibility() != android.view.View.VISIBLE);
        print(UserApp.screenshot(main, "4-main"));
    }

    private static void print(File png) {
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
