/*
 * Each public loader resolves the path with url, builds a request through drawable, adds an
 * optional transformation and puts the result into the view. The still-bitmap branch of
 * LoadContextBitmap is the one path that builds its own request. Rounded corners come from the
 * nested CornerTransform and circles from GlideCircleTransform.
 */
package library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import configuration.Config;

/**
 * Image loading with Glide. Relative paths get their server prefix: Config.cdnUri for images,
 * Config.ossVideoScreenshotFileUri for video covers; http(s) URLs and empty paths stay as they
 * are. A placeholder or error resource of 0 means none.
 */
public class GlideHelper {
    /** loadType that loads a still bitmap (no animation), for lists that scroll. */
    public static final String LOAD_BITMAP = "bitmap";
    private static GlideHelper glideHelper;

    /**
     * Created lazily on the first call and shared after that.
     */
    public static GlideHelper getInstance() {
        if (glideHelper == null) {
            glideHelper = new GlideHelper();
        }
        return glideHelper;
    }

    public void LoadContextBitmap(Context context, String path, ImageView imageView, int placeholder, int error, String loadType) {
        if (LOAD_BITMAP.equals(loadType)) {
            // asBitmap decodes only a still frame, so animated images don't play; this request has
            // no crossFade.
            BitmapRequestBuilder<String, Bitmap> request = Glide.with(context).load(url(Config.cdnUri, path)).asBitmap();
            if (placeholder != 0) {
                request.placeholder(placeholder);
            }
            if (error != 0) {
                request.error(error);
            }
            request.into(imageView);
        } else {
            // Any other loadType, null included, takes the drawable path with crossFade.
            drawable(Glide.with(context), Config.cdnUri, path, placeholder, error).into(imageView);
        }
    }

    public void LoadContextCircleBitmap(Context context, String path, ImageView imageView, int placeholder, int error) {
        drawable(Glide.with(context), Config.cdnUri, path, placeholder, error)
                .bitmapTransform(new GlideCircleTransform(context)).into(imageView);
    }

    /** Rounded corners of radiusDp on every side. */
    public void LoadContextRoundBitmap(Context context, String path, ImageView imageView, int placeholder, int radiusDp) {
        // The placeholder doubles as the error image; CenterCrop runs first, so the corners are
        // rounded on the already cropped bitmap.
        drawable(Glide.with(context), Config.cdnUri, path, placeholder, placeholder)
                .bitmapTransform(new CenterCrop(context), new CornerTransform(context, radiusDp, true, true, true, true)).into(imageView);
    }

    public void LoadSupportv4FragmentCircleBitmap(Fragment fragment, String path, ImageView imageView, int placeholder, int error) {
        // A fragment not attached to an activity gives null here, and the load is skipped.
        Context context = fragment.getActivity();
        if (context == null) {
            return;
        }
        LoadContextCircleBitmap(context, path, imageView, placeholder, error);
    }

    /** 8 dp rounded corners on the chosen corners only. */
    public void LoadCornerImage(Context context, String path, ImageView imageView, int placeholder, int error,
                                boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        drawable(Glide.with(context), Config.cdnUri, path, placeholder, error)
                .bitmapTransform(new CenterCrop(context), new CornerTransform(context, 8, topLeft, topRight, bottomLeft, bottomRight)).into(imageView);
    }

    public void LoadCornerVideoImage(Context context, String coverPath, ImageView imageView, int placeholder, int error,
                                     boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        // Covers take their prefix from Config.ossVideoScreenshotFileUri, not Config.cdnUri.
        drawable(Glide.with(context), Config.ossVideoScreenshotFileUri, coverPath, placeholder, error)
                .bitmapTransform(new CenterCrop(context), new CornerTransform(context, 8, topLeft, topRight, bottomLeft, bottomRight)).into(imageView);
    }

    public void LoadVideoBitmap(Context context, String coverPath, ImageView imageView, int placeholder, int error, String loadType) {
        // Crops the cover to fill the view, with no corner rounding.
        drawable(Glide.with(context), Config.ossVideoScreenshotFileUri, coverPath, placeholder, error).centerCrop().into(imageView);
    }

    static String url(String prefix, String path) {
        // Null, empty and absolute http(s) paths pass through untouched.
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // Joined with no separator added, so prefix "P/" and path "a.jpg" give "P/a.jpg"; a null
        // prefix leaves the path as it is.
        return (prefix == null ? "" : prefix) + path;
    }

    /**
     * Shared builder for the drawable loads: resolves the URL, fades from the placeholder into the
     * image, and sets placeholder and error only when they are non-zero.
     */
    private static DrawableRequestBuilder<String> drawable(RequestManager manager, String prefix, String path, int placeholder, int error) {
        DrawableRequestBuilder<String> request = manager.load(url(prefix, path)).crossFade();
        if (placeholder != 0) {
            request.placeholder(placeholder);
        }
        if (error != 0) {
            request.error(error);
        }
        return request;
    }

    /** Rounds the chosen corners of the image with a radius in dp. */
    private static class CornerTransform extends BitmapTransformation {
        private final float radius;
        private final boolean topLeft, topRight, bottomLeft, bottomRight;

        CornerTransform(Context context, int radiusDp, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
            super(context);
            // The radius is turned into pixels once, with this Context's density: 8 dp at density
            // 3 gives 24 px.
            this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomLeft = bottomLeft;
            this.bottomRight = bottomRight;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int w = source.getWidth(), h = source.getHeight();
            // The output matches the source size, reusing a pooled bitmap when one fits.
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // Rounds all four corners first; the rectangles below restore the corners that were
            // not asked for.
            canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
            // square off the corners that stay sharp
            if (!topLeft) canvas.drawRect(0, 0, w / 2f, h / 2f, paint);
            // Each rectangle repaints one quarter with the same shader, filling its rounded corner
            // back out to a square.
            if (!topRight) canvas.drawRect(w / 2f, 0, w, h / 2f, paint);
            if (!bottomLeft) canvas.drawRect(0, h / 2f, w / 2f, h, paint);
            if (!bottomRight) canvas.drawRect(w / 2f, h / 2f, w, h, paint);
            return result;
        }

        @Override
        public String getId() {
            // The key holds the radius and all four flags, so different corner settings are cached
            // apart.
            return "CornerTransform" + radius + topLeft + topRight + bottomLeft + bottomRight;
        }
    }
}
