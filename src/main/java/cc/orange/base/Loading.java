/*
 * Keeps at most one spinner dialog per owner. show skips a null context or a dialog already up,
 * and dismiss always drops the reference, so a back-cancelled dialog is replaced on the next show.
 */
package cc.orange.base;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** The loading dialog of a screen. */
final class Loading {
    private Dialog dialog;

    void show(Context context) {
        if (context == null || dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(true);
        dialog.show();
    }

    void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
