package library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import configuration.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageHelper {
    public static int dp2px(Context context, float dp) {
        return DeviceHelper.dip2px(context, dp);
    }

    /** Loads an image path (Config.cdnUri prefixed) into the view, cut to a circle when asked. */
    public static void displayImage(String path, ImageView imageView, int defaultRes, boolean circle) {
        Context context = imageView.getContext();
        DrawableRequestBuilder<String> request = Glide.with(context).load(GlideHelper.url(Config.cdnUri, path));
        if (defaultRes != 0) {
            request.placeholder(defaultRes).error(defaultRes);
        }
        if (circle) {
            request.bitmapTransform(new GlideCircleTransform(context));
        }
        request.into(imageView);
    }

    /** Decodes an image file scaled down (by powers of two) to about the requested size. */
    public static Bitmap decodeScaleImage(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /** Writes the bitmap as name.jpg into the temporary folder; null if it can't be written. */
    public static File getBitmapToFile(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(System.getProperty("java.io.tmpdir"), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
