/*
 * Button that replaces any background and text colors from the theme or XML with the account
 * selector drawable and text color state list. The styling is applied in init, after the
 * superclass constructor has run, so every constructor path ends up styled the same.
 */
package cn.net.welrono.account.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import cn.net.welrono.account.R;

/**
 * 自定义按钮颜色
 */
public class CoustomButton extends AppCompatButton {
    private Paint mPaint;

    public CoustomButton(Context context) {
        super(context);
        init(context, null);
    }

    public CoustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CoustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * This runs after super, so the selector drawable and color list override any background or
     * textColor attributes the superclass applied from XML. The paint is set to fill with the
     * account theme color.
     */
    private void init(Context context, AttributeSet attrs) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.account_button_selector);
        ColorStateList textColors = ContextCompat.getColorStateList(context, R.color.account_button_text_selector);
        setBackground(drawable);
        setTextColor(textColors);

        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(context, R.color.accountColorTheme));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(new RectF(0, 0, 0, 0), mPaint);
    }

}
