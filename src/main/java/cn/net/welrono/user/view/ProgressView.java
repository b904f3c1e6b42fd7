/*
 * Draws a grey rounded track inside the padding and, over it, a pink rounded fill from the left
 * edge. Both setters redraw at once, and either may be called first, because the share is worked
 * out at draw time.
 */
package cn.net.welrono.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded bar filled in the share currentCount / maxCount (等级进度).
 */
public class ProgressView extends View {

    /**
     * Stays 0 until set, which keeps the bar empty.
     */
    private float maxCount;
    private float currentCount;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setColor(Color.parseColor("#FF5A7E"));
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    /**
     * The filled share, from 0 to 1; 0 while no maximum is set.
     */
    private float getScale() {
        if (maxCount <= 0) return 0;
        // For example, 30 of 120 gives 0.25, 150 of 120 gives 1, and a negative count gives 0.
        return Math.max(0f, Math.min(1f, currentCount / maxCount));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A radius of half the height makes both ends semicircles.
        float radius = height / 2f;
        rectF.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        canvas.drawRoundRect(rectF, radius, radius, bgPaint);
        float scale = getScale();
        // With width 400, height 20 and a share of 0.01, the fill would be 4 px; it is raised to
        // 20 px so it shows as a full circle.
        if (scale > 0) {
            // At least a full circle, so a small value still shows.
            rectF.right = getPaddingLeft() + Math.max(height, width * scale);
            canvas.drawRoundRect(rectF, radius, radius, progressPaint);
        }
    }
}
