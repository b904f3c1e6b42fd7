/*
 * Checks the write-storage permission before running a caller's action.
 */
package cc.orange.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** Calls back at once when storage may be written; else asks the user for it. */
    public static void requestStorage(Activity activity, Callback callback) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
        } else {
            // Uses request code 1. The user's answer arrives in the activity's
            // onRequestPermissionsResult, and the callback is not called on this path, so the
            // caller must handle the grant there.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
        }
    }

    public interface Callback {
        void onGranted();
    }
}
