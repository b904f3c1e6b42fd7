// Stand-in for com.app.lib.common.utils (a common-utils library no registry serves): the app's version code.
package com.app.lib.common.utils;

import android.content.pm.PackageManager;

public final class AppVersion {
    private AppVersion() {
    }

    public static int getVersionCode() {
        try {
            return SharedPrefs.context().getPackageManager().getPackageInfo(AppInfo.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
