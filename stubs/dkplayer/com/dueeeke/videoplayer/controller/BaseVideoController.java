// Stand-in for DKVideoPlayer 2.x (com.dueeeke.videoplayer.controller.BaseVideoController), written from its subclasses.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/** The view laid over a video: inflates the subclass's layout and is told each playback state. */
public abstract class BaseVideoController extends FrameLayout {
    protected View mControllerView;
    protected int mCurrentPlayState;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
        mControllerView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
    }

    public void setPlayState(int playState) {
        mCurrentPlayState = playState;
    }
}
