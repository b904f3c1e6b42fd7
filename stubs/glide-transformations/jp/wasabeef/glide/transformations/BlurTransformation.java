// Stand-in for glide-transformations 2.x (Glide 3 API) BlurTransformation, written from its callers: a real box blur.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Shrinks the image by the sampling factor, then blurs it with a box of the given radius
 * (horizontal and vertical pass). Glide scales the small result back up to the view.
 */
public class BlurTransformation extends BitmapTransformation {
    private static final int MAX_RADIUS = 25;
    private static final int DEFAULT_SAMPLING = 1;

    private final int mRadius;
    private final int mSampling;

    public BlurTransformation(Context context) {
        this(context, MAX_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, int radius) {
        this(context, radius, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, int radius, int sampling) {
        super(context);
        mRadius = radius;
        mSampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int sourceWidth = toTransform.getWidth();
        int sourceHeight = toTransform.getHeight();
        int width = Math.max(1, sourceWidth / mSampling);
        int height = Math.max(1, sourceHeight / mSampling);
        int[] source = new int[sourceWidth * sourceHeight];
        toTransform.getPixels(source, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        int[] pixels = shrink(source, sourceWidth, sourceHeight, width, height);
        int[] turned = new int[width * height];
        // This is one box pass per direction. The library blurs with RenderScript, falling back to
        // a stack blur, and RenderScript only takes radii up to 25, which nothing here enforces.
        if (mRadius > 0) {
            boxRows(pixels, turned, width, height, mRadius);
            boxRows(turned, pixels, height, width, mRadius);
        }
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Each pixel of the small image is the average of its block of the source image. */
    private int[] shrink(int[] source, int sourceWidth, int sourceHeight, int width, int height) {
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int sy = y * mSampling; sy < Math.min((y + 1) * mSampling, sourceHeight); sy++) {
                    for (int sx = x * mSampling; sx < Math.min((x + 1) * mSampling, sourceWidth); sx++) {
                        int p = source[sy * sourceWidth + sx];
                        a += p >>> 24;
                        r += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        b += p & 0xff;
                        n++;
                    }
                }
                pixels[y * width + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return pixels;
    }

    /** Averages each row of src over 2 * radius + 1 pixels (edges repeated) and writes the result turned by 90 degrees into dst. */
    private static void boxRows(int[] src, int[] dst, int width, int height, int radius) {
        int window = 2 * radius + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = src[row + Math.min(Math.max(i, 0), width - 1)];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                dst[x * height + y] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window);
                int out = src[row + Math.max(x - radius, 0)];
                int in = src[row + Math.min(x + radius + 1, width - 1)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + mRadius + ", sampling=" + mSampling + ")";
    }
}
