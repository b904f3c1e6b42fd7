/*
 * Makes a ViewPager take the height of its current page. Pages register their root view by
 * position. Each measure pass looks up the current item's view and fixes the pager's height from
 * that view's natural height. Selecting a page forces a new layout, so the height follows the page
 * shown.
 */
package cn.net.welrono.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager as tall as the page now shown. Each page registers its root view with
 * setObjectForPosition; a page change measures the pager again.
 */
public class WrapContentHeightViewPager extends ViewPager {

    /**
     * Maps page position to its registered view. A second put for the same position replaces the
     * earlier view.
     */
    private final Map<Integer, View> mChildrenViews = new HashMap<>();

    public WrapContentHeightViewPager(Context context) {
        this(context, null);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Without a new layout, the pager would keep the height measured for the previous
                // page.
                requestLayout();
            }
        });
    }

    /**
     * 关联页面: the view shown at position.
     */
    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mChildrenViews.get(getCurrentItem());
        // With no view registered for the current item, the pager measures as a plain ViewPager.
        if (child != null) {
            // The child gets exactly the pager's width minus horizontal padding, clamped at zero.
            // For example, a 1080 px spec with 16 px padding on each side gives 1048 px.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(
                    Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()),
                    MeasureSpec.EXACTLY);
            // An UNSPECIFIED height lets the child report its full natural height, not one cut
            // down to the pager's bounds.
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            // For example, a child 500 px tall with 8 px top and bottom padding makes the pager
            // exactly 516 px tall.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
