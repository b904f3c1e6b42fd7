/*
 * Checks that app_name has the same resource id through the user app's R and through the four
 * other R classes, and that the id resolves to the app's name string.
 */
package cn.net.welrono.user;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build: one resource table for the manifest package and every R package the code imports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildTest {
    @Test
    public void rPackagesShareOneResourceTable() {
        // Read from this package's R; each line below compares another package's R with it.
        int appName = R.string.app_name;
        assertEquals(appName, cn.net.welrono.R.string.app_name);
        assertEquals(appName, cn.net.welrono.account.R.string.app_name);
        assertEquals(appName, cn.net.welrono.share.R.string.app_name);
        assertEquals(appName, cn.net.welrono.umeng.R.string.app_name);
        assertEquals("用户端", RuntimeEnvironment.getApplication().getString(appName));
    }
}
