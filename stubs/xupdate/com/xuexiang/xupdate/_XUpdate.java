// Stand-in for XUpdate's _XUpdate (no registry serves XUpdate): compile-only.
package com.xuexiang.xupdate;

import android.content.Context;

import java.io.File;

public final class _XUpdate {
    private _XUpdate() {
    }

    /** nothing is installed here */
    public static boolean startInstallApk(Context context, File apk) {
        return false;
    }
}
