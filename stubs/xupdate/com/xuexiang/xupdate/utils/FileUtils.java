// Stand-in for XUpdate's FileUtils (no registry serves XUpdate): compile-only.
package com.xuexiang.xupdate.utils;

import android.os.Environment;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** the download directory */
    public static String getExtDownloadsPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
    }

    public static File getFileByPath(String path) {
        return new File(path);
    }
}
