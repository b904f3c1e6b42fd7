/*
 * Shows toasts from any thread by posting to the main looper: the public methods pick a mark and a
 * background colour, and all of them end in show. Colour 0 selects the system's plain toast; any
 * other value builds a rounded, centred TextView toast. The optional callback is scheduled on the
 * same handler after the toast's length.
 */
package library;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import api.ToastCallback;

/**
 * Toasts: success, failed and warning are coloured and marked (green ✓, red ✕, orange !),
 * toastShow and toast are plain. A ToastCallback runs on the main thread once the toast has been
 * shown for its full time, even if the activity is finishing by then.
 */
public class ToastHelper {
    /** Toast.LENGTH_SHORT lasts 2 s. */
    private static final long SHOW_MILLIS = 2000;

    public static void success(Activity activity, String message) {
        success(activity, message, null);
    }

    public static void success(Activity activity, String message, ToastCallback callback) {
        show(activity, "✓ ", message, 0xE62E7D32, callback);
    }

    public static void failed(Activity activity, String message) {
        failed(activity, message, null);
    }

    public static void failed(Activity activity, String message, ToastCallback callback) {
        show(activity, "✕ ", message, 0xE6C62828, callback);
    }

    public static void warning(Activity activity, String message) {
        warning(activity, message, null);
    }

    public static void warning(Activity activity, String message, ToastCallback callback) {
        show(activity, "! ", message, 0xE6E65100, callback);
    }

    public static void toastShow(Activity activity, String message) {
        toastShow(activity, message, null);
    }

    public static void toastShow(Activity activity, String message, ToastCallback callback) {
        show(activity, null, message, 0, callback);
    }

    /**
     * The only style without a callback overload; it is the same as toastShow with a null
     * callback.
     */
    public static void toast(Activity activity, String message) {
        show(activity, null, message, 0, null);
    }

    private static void show(final Activity activity, final String mark, final String message, final int color, final ToastCallback callback) {
        // Because the work is posted even from the main thread, the toast always appears after the
        // caller returns, never inside the call.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            String text = message == null ? "" : message;
            if (color == 0) {
                Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            } else {
                // Sizes are in dp scaled by density: at density 3 the padding is 42 px sideways
                // and 21 px top and bottom, and the corners round at 24 px.
                float density = activity.getResources().getDisplayMetrics().density;
                TextView view = new TextView(activity.getApplicationContext());
                // This branch is reached only with a non-null mark, since every caller that passes
                // a colour also passes a mark.
                view.setText(mark + text);
                view.setTextColor(Color.WHITE);
                view.setTextSize(15);
                view.setGravity(Gravity.CENTER);
                int padding = (int) (14 * density);
                view.setPadding(padding, padding / 2, padding, padding / 2);
                GradientDrawable background = new GradientDrawable();
                background.setColor(color);
                background.setCornerRadius(8 * density);
                view.setBackground(background);
                Toast toast = new Toast(activity.getApplicationContext());
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);
                // Centred on screen with no offset, unlike the plain toast, which keeps the
                // system's default position.
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            if (callback != null) {
                // SHOW_MILLIS is counted from the show call on this handler, so the callback runs
                // on the main thread.
                handler.postDelayed(callback::onComplete, SHOW_MILLIS);
            }
        });
    }
}
