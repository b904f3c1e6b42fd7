/*
 * Keeps at most one horizontal progress dialog in a static field. show replaces any open dialog,
 * setProgress updates it, and dismiss closes and forgets it.
 */
package cc.orange.utils;

import android.app.ProgressDialog;
import android.content.Context;

/** The progress dialog of a download. */
public final class DownloadProgressUtils {
    private static ProgressDialog dialog;

    private DownloadProgressUtils() {
    }

    public static void show(Context context, String title, boolean cancelable) {
        // Closes any earlier dialog first, so only one stays open.
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle(title);
        // With a max of 100, the value passed to setProgress reads directly as a percent.
        dialog.setMax(100);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /** percent 0..100 */
    public static void setProgress(int percent) {
        // Calls made before show or after dismiss are ignored.
        if (dialog != null) {
            dialog.setProgress(percent);
        }
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
