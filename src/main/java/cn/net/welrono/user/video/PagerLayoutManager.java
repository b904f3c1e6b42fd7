/*
 * Turns a LinearLayoutManager into a one-page-at-a-time pager by attaching a PagerSnapHelper, and
 * reports page events to an optional OnViewPagerListener. The scroll methods store each delta in
 * mDrift, and the child detach callback reads it to tell the direction of a release.
 * onScrollStateChanged reports the snapped page once scrolling goes idle, and the child attach
 * callback reports the first page. Every callback checks the listener for null, so if it is set
 * after the first child attaches, that first-page callback is skipped.
 */
package cn.net.welrono.user.video;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PagerLayoutManager extends LinearLayoutManager {
    private PagerSnapHelper mPagerSnapHelper;

    private OnViewPagerListener mOnViewPagerListener;

    private RecyclerView mRecyclerView;

    /**
     * Holds the last dx or dy given to a scroll; it stays 0 until the first scroll.
     */
    private int mDrift;//位移，用来判断移动方向

    private static final int DEFAULT_EXTRA_LAYOUT_SPACE = 600;

    /**
     * -1 means unset; any value of 0 or below falls back to DEFAULT_EXTRA_LAYOUT_SPACE, which is
     * 600 pixels.
     */
    private int extraLayoutSpace = -1;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        init();
    }

    public PagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        init();
    }

    private void init() {
        mPagerSnapHelper = new PagerSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // With the snap helper attached, each drag or fling comes to rest aligned on a single
        // page.
        mPagerSnapHelper.attachToRecyclerView(view);
        mRecyclerView = view;
        // Removed first, so a list attached again keeps a single listener.
        mRecyclerView.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        mRecyclerView.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // On idle, the snap view is the page the list came to rest on. isBottom is true
                // only for the last item, for example position 9 of 10 items.
                View view = mPagerSnapHelper.findSnapView(this);
                if (view != null) {
                    int position = getPosition(view);
                    if (mOnViewPagerListener != null) {
                        mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1, view);
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                view = mPagerSnapHelper.findSnapView(this);
                if (view != null) {
                    int position = getPosition(view);
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                view = mPagerSnapHelper.findSnapView(this);
                if (view != null) {
                    int position = getPosition(view);
                }
                break;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before super applies the scroll, so views recycled during this same scroll see
        // its direction when they detach.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    /**
     * 子view附加窗口或者从窗口脱离的监听器
     */
    private RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {

        /**
         * 子View附加到父View的时候会回调--这里用来处理初始化。
         * @param view
         */
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // The child count is 1 only while the first child attaches during layout, so
            // onInitComplete fires for the first laid-out page and not for later pages.
            if (mOnViewPagerListener != null && getChildCount() == 1) {
                mOnViewPagerListener.onInitComplete(view);
            }
        }

        /**
         * 回调时机:子View和父View脱离的时候会回调--这里用来处理释放
         * isNext 判断是上移还是下移  mDrift是偏移量，大于0 往下移动
         * @param view
         */
        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // A drift of 0, before any scroll, counts as next. For example, dy = 35 gives
            // onPageRelease(true, ...), and dy = -35 gives false.
            if (mDrift >= 0) {
                if (mOnViewPagerListener != null) {
                    mOnViewPagerListener.onPageRelease(true, getPosition(view), view);
                }
            } else {
                if (mOnViewPagerListener != null) {
                    mOnViewPagerListener.onPageRelease(false, getPosition(view), view);
                }
            }
        }
    };

    /**
     * The field is read each time a callback runs, so the listener can be swapped or set to null
     * at any time.
     */
    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.mOnViewPagerListener = listener;
    }

    public void setExtraLayoutSpace(int extraLayoutSpace){
        this.extraLayoutSpace = extraLayoutSpace;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        // For example, setExtraLayoutSpace(1200) gives 1200, while 0 or the default -1 gives 600.
        if(extraLayoutSpace > 0){
            return extraLayoutSpace;
        }
        return DEFAULT_EXTRA_LAYOUT_SPACE;
    }
}
