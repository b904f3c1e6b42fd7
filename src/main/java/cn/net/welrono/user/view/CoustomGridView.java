/*
 * A GridView that always measures to its full content height, so every row is laid out at once and
 * the grid has no scrolling of its own.
 */
package cn.net.welrono.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class CoustomGridView extends GridView {
    public CoustomGridView(Context context) {
        super(context);
    }

    public CoustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoustomGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CoustomGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the largest possible height so all rows are shown
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // The size is shifted right by 2 because the top two bits of a MeasureSpec hold the mode,
        // and a larger size would spill into them. With AT_MOST, the GridView takes the total
        // height of its rows, up to this limit.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
