/*
 * Shows one photo full screen, grown out of the tapped thumbnail and shrunk back into it before
 * closing. onCreate loads the image and, once layout has run, snaps it onto the thumbnail's rect
 * and animates it to full size. A tap or Back calls close, which runs the reverse animation
 * through moveToThumbnail and finishes once it ends.
 */
package activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import configuration.Config;

/**
 * Full-screen view of one photo. It grows out of the tapped thumbnail (extras locationX, locationY,
 * width, height: the thumbnail's rect on screen), shrinks back into it on a tap and closes.
 * Extra server_url is the photo's path on the CDN.
 */
public class BaseSpaceImageDetailActivity extends BaseActivity {
    /**
     * Shared by the grow and shrink animations and by the delay before finish, so they stay in
     * step.
     */
    private static final int DURATION = 300;
    private FrameLayout root;
    private ImageView imageView;
    /**
     * Set on the first close so later taps or Back presses don't restart the shrink or queue a
     * second finish.
     */
    private boolean closing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        String path = getIntent().getStringExtra("server_url");
        if (path != null) {
            // An absolute URL is loaded as given; any other path gets the CDN prefix, so
            // "/a/b.jpg" loads Config.cdnUri + "/a/b.jpg".
            Glide.with(this).load(path.startsWith("http") ? path : Config.cdnUri + path).into(imageView);
        }
        root.setOnClickListener(v -> close());
        // The image fills the root and takes its own clicks, so it needs the same listener as the
        // black background.
        imageView.setOnClickListener(v -> close());
        // Posted so it runs after layout; before that the view's size is 0 and moveToThumbnail
        // returns without moving anything.
        root.post(() -> {
            moveToThumbnail(imageView, false);
            imageView.animate().setDuration(DURATION).scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).start();
        });
    }

    /** Puts (or animates) the full-screen image onto the thumbnail's rect. */
    private void moveToThumbnail(View view, boolean animate) {
        int width = getIntent().getIntExtra("width", 0);
        int height = getIntent().getIntExtra("height", 0);
        // Missing extras or an unmeasured view leave the image full screen, so it just appears on
        // open and just vanishes on close.
        if (width <= 0 || height <= 0 || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        int[] own = new int[2];
        // Translation is relative to the layout, not the screen, so the root's own screen offset
        // (for example below a status bar) is taken off.
        root.getLocationOnScreen(own);
        float scaleX = (float) width / view.getWidth();
        float scaleY = (float) height / view.getHeight();
        // Moves the view's centre onto the thumbnail's centre: view 1080x1920 at (0,0), thumbnail
        // 216x384 at (100,200) gives scale 0.2, dx = 100 + 108 - 540 = -332, dy = 200 + 192 - 960
        // = -568.
        float dx = getIntent().getIntExtra("locationX", 0) - own[0] + width / 2f - view.getWidth() / 2f;
        float dy = getIntent().getIntExtra("locationY", 0) - own[1] + height / 2f - view.getHeight() / 2f;
        // A centre pivot keeps the scaled view centred where the translation puts it, which the
        // dx/dy sums assume.
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight() / 2f);
        if (animate) {
            view.animate().setDuration(DURATION).scaleX(scaleX).scaleY(scaleY).translationX(dx).translationY(dy).start();
        } else {
            view.setScaleX(scaleX);
            view.setScaleY(scaleY);
            view.setTranslationX(dx);
            view.setTranslationY(dy);
        }
    }

    private void close() {
        if (closing) {
            return;
        }
        closing = true;
        moveToThumbnail(imageView, true);
        imageView.postDelayed(() -> {
            finish();
            // Turns off the window's exit animation, so the shrink is the last thing seen.
            overridePendingTransition(0, 0);
        }, DURATION);
    }

    @Override
    public void onBackPressed() {
        close();
    }
}
