package cc.orange;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cc.orange.entity.WxInfoEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Start command of the orange app: starts its stub server in-process, launches the launcher
 * activity, shows each tab, signs in the way WeChat's answer does, and writes screenshots.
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
        TextView id = main.findViewById(R.id.mine_id);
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
        // WeChat's user info, as its sign-in answer would post it
        EventBus.getDefault().post(new WxInfoEntity("launcher-openid", "橙子用户", 0, ""));
        Orange.waitFor("sign-in", () -> id.getText().toString().startsWith("ID"));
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
        Intent video = new Intent(main, cc.orange.mainView.VideoActivity.class).putExtra("uid", "102")
                .putExtra("id", "2").putExtra("zNum", 30).putExtra("name", "安琪").putExtra("title", "今天的晚霞");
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
