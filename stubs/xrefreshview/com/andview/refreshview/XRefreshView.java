// Stand-in for XRefreshView 3.6.x (com.andview.refreshview.XRefreshView), written from its callers.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Wraps one content view (its child from the layout). Pulling the content down while it is at its
 * top asks the listener to refresh (onRefresh(true)); pulling it up while it is at its bottom asks
 * for more (onLoadMore(false)). The content follows the finger and stays pulled down while the
 * refresh runs, until stopRefresh (plus the pinned time).
 */
public class XRefreshView extends LinearLayout {
    private final int mTouchSlop;
    private final int mTriggerDistance;

    private XRefreshViewListener mListener;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable;
    private boolean mMoveForHorizontal;
    private int mPinnedTime;
    private long mLastRefreshTime = -1;
    private View mEmptyView;

    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownX;
    private float mDownY;
    /** 1 while the content is pulled down, -1 while it is pulled up, 0 otherwise. */
    private int mDrag;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    /** When on, the view refreshes by itself once it is laid out (onRefresh(false): not pulled). */
    public void setAutoRefresh(boolean autoRefresh) {
        if (autoRefresh) {
            post(() -> startRefresh(false));
        }
    }

    /** When on, a mostly horizontal move is left to the content and pulls nothing. */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        mMoveForHorizontal = moveForHorizontal;
    }

    /** How long (ms) the content stays pulled down after stopRefresh. */
    public void setPinnedTime(int pinnedTime) {
        mPinnedTime = pinnedTime;
    }

    /** Inflates the view for an empty list and keeps it; the real view shows it only once told the list is empty, which these callers never do. */
    public void setEmptyView(int layoutId) {
        mEmptyView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    public void restoreLastRefreshTime(long lastRefreshTime) {
        mLastRefreshTime = lastRefreshTime;
    }

    /** When the last refresh ended (System.currentTimeMillis), or what restoreLastRefreshTime gave; -1 before either. */
    public long getLastRefreshTime() {
        return mLastRefreshTime;
    }

    public void stopRefresh() {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        mLastRefreshTime = System.currentTimeMillis();
        View content = getContent();
        if (content != null) {
            content.animate().setStartDelay(mPinnedTime).translationY(0).start();
        }
    }

    public void stopLoadMore() {
        mLoading = false;
    }

    private void startRefresh(boolean pulled) {
        if (!mPullRefreshEnable || mRefreshing) {
            return;
        }
        mRefreshing = true;
        if (mListener != null) {
            mListener.onRefresh(pulled);
        }
    }

    private void startLoadMore() {
        if (!mPullLoadEnable || mLoading) {
            return;
        }
        mLoading = true;
        if (mListener != null) {
            mListener.onLoadMore(false);
        }
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mEmptyView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDrag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (mDrag != 0 || (mMoveForHorizontal && Math.abs(dx) > Math.abs(dy))) {
                    break;
                }
                if (dy > mTouchSlop && mPullRefreshEnable && !mRefreshing && !content.canScrollVertically(-1)) {
                    mDrag = 1;
                } else if (dy < -mTouchSlop && mPullLoadEnable && !mLoading && !content.canScrollVertically(1)) {
                    mDrag = -1;
                }
                break;
            default:
                break;
        }
        return mDrag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return mPullRefreshEnable || mPullLoadEnable;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == 0) {
                    onInterceptTouchEvent(ev);
                }
                if (mDrag != 0) {
                    content.setTranslationY(mDrag > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                int drag = mDrag;
                mDrag = 0;
                if (released && drag > 0 && dy / 2 >= mTriggerDistance) {
                    content.animate().setStartDelay(0).translationY(mTriggerDistance).start();
                    startRefresh(true);
                    return true;
                }
                content.animate().setStartDelay(0).translationY(0).start();
                if (released && drag < 0 && -dy / 2 >= mTouchSlop) {
                    startLoadMore();
                }
                return true;
            default:
                return true;
        }
    }

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    /** Listener with empty callbacks, to override the ones wanted. */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }
}
