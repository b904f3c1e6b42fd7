// Stand-in for com.app.lib.common.utils (a common-utils library no registry serves): the app's identity.
package com.app.lib.common.utils;

import android.content.pm.PackageManager;

/** Name and version name of the installed app. */
public final class AppInfo {
    private AppInfo() {
    }

    public static String getPackageName() {
        return SharedPrefs.context().getPackageName();
    }

    public static String getVersionName() {
        try {
            return SharedPrefs.context().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
