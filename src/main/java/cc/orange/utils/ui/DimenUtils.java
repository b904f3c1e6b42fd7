/*
 * Converts dp to pixels with the system display density and rounds the result: 48 dp at density
 * 2.75 gives 132 px.
 */
package cc.orange.utils.ui;

import android.content.res.Resources;

public final class DimenUtils {
    private DimenUtils() {
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
