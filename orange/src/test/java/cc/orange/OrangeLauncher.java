package cc.orange;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Start command of the orange app: starts its stub server in-process, launches the launcher
 * activity, shows each tab, signs in by WeChat's answer to its entry screen, and writes screenshots.
 *   mvn -q -pl orange -am test -Dtest=OrangeLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrangeLauncher {
    @BeforeClass
    public static void server() throws Exception {
        System.out.println("orange stub server: " + Orange.startServer());
    }

    @Test
    public void launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("cc.orange");
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(cls, launch).setup().get();
        Orange.waitFor("home list", () -> ((androidx.recyclerview.widget.RecyclerView)
                main.findViewById(R.id.home_recycler)).getAdapter().getItemCount() > 0);
        int[] tabs = {R.id.main_tab_home, R.id.main_tab_discover, R.id.main_tab_message, R.id.main_tab_mine};
        String[] names = {"home", "discover", "message", "mine"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Orange.waitFor("tab " + names[i], () -> true);
            Thread.sleep(300);
            System.out.println("screenshot: " + Orange.screenshot(main, "orange-" + names[i]).getAbsolutePath());
        }
        // sign-in from the Me tab; WeChat answers with a code: the entry screen gets the user's info
        shot(main, R.id.mine_img1, "orange-login");
        Orange.signIn(main, "launcher-openid", "橙子用户");
        System.out.println("screenshot: " + Orange.screenshot(main, "orange-mine-signed-in").getAbsolutePath());
        main.findViewById(R.id.main_tab_message).performClick();
        Orange.waitFor("message tab", () -> true);
        assertTrue(main.findViewById(R.id.main_container).isShown());
        // screens the tabs open: settings, customer service, friends (conversations' third row), a video
        main.findViewById(R.id.main_tab_mine).performClick();
        shot(main, R.id.mine_rel8, "orange-settings");
        shot(main, R.id.setting_click3, "orange-customer-service");
        main.findViewById(R.id.main_tab_message).performClick();
        Orange.waitFor("conversations", () -> main.findViewById(R.id.msgs_titlesq3) != null);
        shot(main, R.id.msgs_titlesq3, "orange-friends");
        main.findViewById(R.id.main_tab_discover).performClick();
        Orange.videoList(main.findViewById(R.id.discover_pager)).getChildAt(0).performClick();
        Intent video = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        System.out.println("screenshot: " + Orange.screenshot(Robolectric.buildActivity(
                cc.orange.mainView.VideoActivity.class, video).setup().get(), "orange-video").getAbsolutePath());
        System.out.println("Launched " + cls.getName() + " in " + main.getApplication().getClass().getName());
    }

    /** Clicks {@code id} on {@code from}, starts the screen it opens and writes its screenshot. */
    private static void shot(Activity from, int id, String name) throws Exception {
        from.findViewById(id).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(cls, next).setup().get();
        Orange.waitFor(name, () -> true);
        Thread.sleep(500);
        Orange.waitFor(name, () -> true);
        System.out.println("screenshot: " + Orange.screenshot(screen, name).getAbsolutePath());
    }
}
