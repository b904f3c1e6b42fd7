/*
 * Detects the soft keyboard by watching layout passes of the activity's decor view. Each pass
 * compares the visible frame with the root height and reports only changes between open and
 * closed.
 */
package cc.orange.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /** Tells the listener when the soft keyboard opens or closes, with its height in px. */
    public static void setKeyboardListener(Activity activity, KeyboardListener listener) {
        final View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            // Holds the height reported at opening, or 0 while closed; the same value is passed
            // back on hide.
            private int shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int height = decor.getRootView().getHeight() - visible.bottom;
                // The keyboard counts as open when the hidden strip exceeds a fifth of the root
                // height. With a root of 2000 px and a visible bottom of 1200, 800 > 400, so it is
                // open; a 100 px navigation bar stays below the threshold.
                boolean open = height > decor.getRootView().getHeight() / 5;
                // Height changes while the keyboard is already open are not reported again.
                if (open && shown == 0) {
                    shown = height;
                    listener.onKeyboardShow(height);
                } else if (!open && shown != 0) {
                    listener.onKeyboardHide(shown);
                    shown = 0;
                }
            }
        });
    }

    public interface KeyboardListener {
        void onKeyboardShow(int height);

        void onKeyboardHide(int height);
    }
}
