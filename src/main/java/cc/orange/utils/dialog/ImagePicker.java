package cc.orange.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageView;

/**
 * Asks which avatar to use: "1" = pick one from the album, "2" = keep the WeChat one. The choice
 * goes to the listener; backing out is onCancel.
 */
public final class ImagePicker {
    private ImagePicker() {
    }

    public static void show(Activity activity, ImageView target, ImagePickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("选择头像")
                .setItems(new String[]{"从相册选择", "使用微信头像"},
                        (dialog, which) -> listener.onImagePicked(String.valueOf(which + 1)))
                .setOnCancelListener(dialog -> listener.onCancel())
                .show();
    }

    public interface ImagePickListener {
        void onImagePicked(String choice);

        void onCancel();
    }
}
