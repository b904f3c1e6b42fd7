/*
 * Checks a permission presenter built with two group numbers, 4 and 3. When its host activity is
 * created, it asks for the four permissions those groups cover in one request. It ignores results
 * that carry another request code. It reports one outcome per group to the host, in the order the
 * groups were given. The host records each report as {requestCode, group, result}, so the test can
 * compare them as arrays.
 */
package presenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Permission groups: asked for when the presenter is made, each group's outcome reported to the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionPresenterTest {

    public static class Host extends BaseActivity {
        /**
         * One entry per OnRequestPermissions call, kept in call order.
         */
        final List<int[]> results = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The group order here, 4 then 3, is the order the test expects for both the requested
            // permissions and the reports.
            presenters = new IPresenter[]{new PermissionPresenter(this, new int[]{4, 3})};
        }

        @Override
        public void OnRequestPermissions(int requestCode, int permissionType, int resultCode) {
            results.add(new int[]{requestCode, permissionType, resultCode});
        }
    }

    @Test
    public void requestsMissingGroupsAndReportsEachOutcome() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        // another request's result is not this presenter's
        host.onRequestPermissionsResult(request.requestCode + 1, request.requestedPermissions, new int[4]);
        // A mismatched request code must produce no report at all, even though the all-zero result
        // array would read as all granted.
        assertEquals(0, host.results.size());

        // The application's permission state and the result array below agree: the first two
        // permissions are granted and the last two denied. The expected outcome therefore holds
        // whichever source the presenter reads.
        shadowOf((Application) host.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0, -1, -1});
        assertEquals(2, host.results.size());
        assertArrayEquals(new int[]{request.requestCode, 4, PackageManager.PERMISSION_GRANTED}, host.results.get(0));
        assertArrayEquals(new int[]{request.requestCode, 3, PackageManager.PERMISSION_DENIED}, host.results.get(1));
    }
}
