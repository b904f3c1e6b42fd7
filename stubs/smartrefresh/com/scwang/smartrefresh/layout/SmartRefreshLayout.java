// Stand-in for SmartRefreshLayout 1.x (no registry serves 1.x).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Vertical container whose content can be pulled down: past a threshold, releasing starts a
 * refresh (state Refreshing, listener called) until finishRefresh.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private RefreshHeader header;
    private OnRefreshListener listener;
    private RefreshState state = RefreshState.None;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        // The header is just the first child of this vertical LinearLayout, shown or hidden by
        // state; unlike SmartRefreshLayout 1.x, nothing moves with the finger during a pull.
        addView(header.getView(), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        header.onStateChanged(state);
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    public RefreshLayout finishRefresh() {
        setState(RefreshState.None);
        return this;
    }

    /** finishRefresh after delayed ms */
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    private void setState(RefreshState state) {
        this.state = state;
        if (header != null) {
            header.onStateChanged(state);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None
                && ev.getY() - downY > threshold() && !contentCanScrollUp();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Past the threshold the state goes straight to PullDownToRefresh, and a release
                // then refreshes; SmartRefreshLayout 1.x would report ReleaseToRefresh here
                // instead.
                if (state == RefreshState.None && ev.getY() - downY > threshold()) {
                    setState(RefreshState.PullDownToRefresh);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (state == RefreshState.PullDownToRefresh) {
                    setState(RefreshState.Refreshing);
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                }
                return true;
            default:
                if (state == RefreshState.PullDownToRefresh) {
                    setState(RefreshState.None);
                }
                return true;
        }
    }

    private float threshold() {
        return 60 * getResources().getDisplayMetrics().density;
    }

    private boolean contentCanScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && child.canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }
}
