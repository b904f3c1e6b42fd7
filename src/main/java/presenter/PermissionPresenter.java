package presenter;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import activity.BaseActivity;

import constant.Constant;

import java.util.ArrayList;
import java.util.List;

import library.PermissionsHelper;

/**
 * Asks for the permission groups a screen needs: 1 location, 3 storage, 4 camera and microphone.
 * Missing permissions are requested when it is made and again on requestPermissions(); the
 * activity hears the outcome of each group through OnRequestPermissions. With guideToSettings, a
 * group the user has denied for good ("don't ask again") opens the app's system settings page.
 */
public class PermissionPresenter implements IPresenter {
    private static final int TYPE_LOCATION = 1;
    private static final int TYPE_STORAGE = 3;
    private static final int TYPE_CAMERA = 4;

    private static int nextRequestCode = 0x5100;

    private final BaseActivity activity;
    private final int[] permissionTypes;
    private final boolean guideToSettings;
    private final int requestCode = nextRequestCode++;

    public interface OnRequestPermissionsListener {
        void OnRequestPermissions(int requestCode, int permissionType, int resultCode);
    }

    public PermissionPresenter(BaseActivity activity, int[] permissionTypes) {
        this(activity, permissionTypes, false);
    }

    public PermissionPresenter(BaseActivity activity, int[] permissionTypes, boolean guideToSettings) {
        this.activity = activity;
        this.permissionTypes = permissionTypes;
        this.guideToSettings = guideToSettings;
        onCreate();
    }

    private static String[] permissionsOf(int type) {
        switch (type) {
            case TYPE_LOCATION:
                return Constant.Permission.LocationPERMISSIONS;
            case TYPE_STORAGE:
                return Constant.Permission.StoragePERMISSIONS;
            case TYPE_CAMERA:
                return Constant.Permission.CameraPERMISSIONS;
            default:
                return new String[0];
        }
    }

    /** Requests every permission of the groups that is not granted yet; does nothing if none. */
    public void requestPermissions() {
        List<String> missing = new ArrayList<>();
        for (int type : permissionTypes) {
            for (String permission : permissionsOf(type)) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                        && !missing.contains(permission)) {
                    missing.add(permission);
                }
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    /**
     * Called by BaseActivity with every permission result; answers only its own request. A group
     * counts as granted when each of its permissions is granted now.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode) {
            return;
        }
        boolean deniedForGood = false;
        for (int type : permissionTypes) {
            boolean granted = true;
            for (String permission : permissionsOf(type)) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    deniedForGood |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                }
            }
            activity.OnRequestPermissions(requestCode, type,
                    granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        }
        if (deniedForGood && guideToSettings) {
            PermissionsHelper.gotoSetting(activity);
        }
    }

    @Override
    public void onCreate() {
        requestPermissions();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
