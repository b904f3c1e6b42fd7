// Stand-in for XUpdate's FileUtils (obfuscated d_2; no registry serves XUpdate): compile-only.
package com.xuexiang.xupdate.utils;

import android.os.Environment;

import java.io.File;

public final class d_2 {
    private d_2() {
    }

    /** the download directory */
    public static String c() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
    }

    /** getFileByPath */
    public static File b(String path) {
        return new File(path);
    }
}
