// Stand-in for SmartRefreshLayout 1.x (no registry serves 1.x), with the obfuscated member names its callers use.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.c.g_2;
import com.scwang.smartrefresh.layout.c.j_2;
import com.scwang.smartrefresh.layout.d.b_2;
import com.scwang.smartrefresh.layout.h.d_2;

/**
 * Vertical container whose content can be pulled down: past a threshold, releasing starts a
 * refresh (state Refreshing, listener called) until finishRefresh.
 */
public class SmartRefreshLayout extends LinearLayout implements j_2 {
    private g_2 header;
    private d_2 listener;
    private b_2 state = b_2.None;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** setRefreshHeader */
    public j_2 a(g_2 header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        addView(header.getView(), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        header.onStateChanged(state);
        return this;
    }

    /** setOnRefreshListener */
    public j_2 a(d_2 listener) {
        this.listener = listener;
        return this;
    }

    /** finishRefresh */
    public j_2 d() {
        setState(b_2.None);
        return this;
    }

    /** finishRefresh(delayed ms) */
    public j_2 e(int delayed) {
        postDelayed(this::d, delayed);
        return this;
    }

    @Override
    public b_2 getState() {
        return state;
    }

    private void setState(b_2 state) {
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
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == b_2.None
                && ev.getY() - downY > threshold() && !contentCanScrollUp();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == b_2.None && ev.getY() - downY > threshold()) {
                    setState(b_2.PullDownToRefresh);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (state == b_2.PullDownToRefresh) {
                    setState(b_2.Refreshing);
                    if (listener != null) {
                        listener.a(this);
                    }
                }
                return true;
            default:
                if (state == b_2.PullDownToRefresh) {
                    setState(b_2.None);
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
