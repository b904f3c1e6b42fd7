package cc.orange.utils;

import android.widget.Toast;

import cc.orange.OrangeApp;

public final class ToastUtils {
    private ToastUtils() {
    }

    /** Shows a short toast; nothing for an empty text. */
    public static void show(String text) {
        if (text != null && !text.isEmpty()) {
            Toast.makeText(OrangeApp.get(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
