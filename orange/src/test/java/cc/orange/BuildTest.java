package cc.orange;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build: the orange app's own resource table under its R package. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void ownResourcesAreReadable() {
        assertEquals("Orange", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
