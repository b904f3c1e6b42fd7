/*
 * The flag is ANDed with the normal check, so turning it back on restores whatever direction the
 * grid's orientation allows.
 */
package cn.net.welrono.user.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager whose scrolling can be switched off.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    /**
     * Starts enabled; a change applies to the next scroll attempt and needs no relayout.
     */
    private boolean isScrollEnabled = true;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
