/*
 * Builds five plain Views in the constructor, each painted with a star ShapeDrawable, and setStar
 * repaints all of them on or off. A click first sets the visible rating and then tells the
 * listener, so the listener sees the bar already updated. Clicks report whole numbers from 1 to 5,
 * though the listener takes a float.
 */
package cn.net.welrono.user.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 评分: five stars in a row; clicking the n-th star sets the rating to n and reports it.
 */
public class CoustomRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = Color.parseColor("#FFB400");
    private static final int COLOR_OFF = Color.parseColor("#D8D8D8");

    private OnRatingChangeListener onRatingChangeListener;

    public CoustomRatingBar(Context context) {
        this(context, null);
    }

    public CoustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 28 dp in pixels: at density 2.0 each star is 56 px square, with a 14 px gap on its
        // right.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            // A separate final copy for each loop pass, so each click handler keeps its own value;
            // the third star reports 3.
            final int rating = i + 1;
            View star = new View(context);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 4;
            star.setOnClickListener(v -> {
                setStar(rating);
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(rating);
                }
            });
            addView(star, params);
        }
        // Starts with every star grey.
        setStar(0);
    }

    /**
     * Fills the first starCount stars (rounded to whole stars).
     */
    public void setStar(float starCount) {
        // Clamps to 0..5, then rounds half up: 3.5 fills 4, 2.4 fills 2, -1 fills 0 and 7 fills 5.
        int filled = Math.round(Math.max(0, Math.min(STAR_COUNT, starCount)));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackground(star(i < filled ? COLOR_ON : COLOR_OFF));
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Ten points alternate between outer radius 50 and inner radius 20, 36 degrees apart, starting
     * straight up at -90 degrees. They sit in a 100 by 100 box that PathShape scales to the view.
     * The centre at (50, 52) makes the star span y from 2 to about 92.
     */
    private static ShapeDrawable star(int color) {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            double r = i % 2 == 0 ? 50 : 20;
            double a = Math.PI / 5 * i - Math.PI / 2;
            float x = (float) (50 + r * Math.cos(a)), y = (float) (52 + r * Math.sin(a));
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 100, 100));
        drawable.getPaint().setColor(color);
        return drawable;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
