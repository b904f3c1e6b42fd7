/*
 * Text view whose text color is forced to the account theme color in init. Every constructor calls
 * init after the superclass has applied any XML attributes, so a textColor set in a layout is
 * overwritten.
 */
package cn.net.welrono.account.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.net.welrono.account.R;

/**
 * 自定义文本颜色
 */
public class CoustomTextView extends TextView {
    private Paint mPaint;

    public CoustomTextView(Context context) {
        super(context);
        init(context, null);
    }

    public CoustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CoustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * This is a single color rather than a state list, so pressed or disabled states show no
     * change in text color.
     */
    private void init(Context context, AttributeSet attrs) {
        setTextColor(ContextCompat.getColor(context, R.color.accountColorTheme));

        mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(new RectF(0, 0, 0, 0), mPaint);
    }

}
