/*
 * Formats byte counts for display, and opens the system installer or its permission screen for an
 * APK.
 */
package library;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

public class FileHelper {
    /** A byte count for people: "512B", "12.3KB", "4.5MB", "1.2GB". */
    public static String getTotalSize(int bytes) {
        return formatSize(bytes);
    }

    static String formatSize(double bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until below it or at GB: 1536 gives 1.5 and "1.5KB", while 2048 GB stays
        // "2048.0GB".
        while (bytes >= 1024 && unit < units.length - 1) {
            bytes /= 1024;
            unit++;
        }
        // Locale.US keeps "." as the decimal point whatever the device language.
        return unit == 0 ? (long) bytes + units[0] : String.format(Locale.US, "%.1f%s", bytes, units[unit]);
    }

    /** Hands the APK to the system installer (through this app's FileProvider on Android 7+). */
    public static void installApp(Activity activity, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    /** Opens the setting that lets this app install packages (Android 8+). */
    public static void startInstallPermissionSettingActivity(Activity activity) {
        // The package: URI opens this app's own entry; the action exists from Android 8.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
