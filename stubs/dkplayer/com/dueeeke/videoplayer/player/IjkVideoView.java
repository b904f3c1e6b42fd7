// Stand-in for DKVideoPlayer 2.x (com.dueeeke.videoplayer.player.IjkVideoView), written from its callers: no decoding, it keeps the playback state.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A video view with a controller on top. Playback is a device this stand-in has not: it goes
 * through the states (preparing, prepared, playing, paused, idle) the calls ask for and tells the
 * controller and the listeners, but decodes nothing. A start without a URL is an error.
 */
public class IjkVideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    public static final int PLAYER_NORMAL = 10;

    protected BaseVideoController mVideoController;
    protected PlayerConfig mPlayerConfig = new PlayerConfig.Builder().build();
    protected String mCurrentUrl;
    protected int mCurrentPlayState = STATE_IDLE;
    protected int mCurrentScreenScale;
    protected boolean mMute;

    private final List<OnVideoViewStateChangeListener> mListeners = new ArrayList<>();

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(mCurrentPlayState);
        }
    }

    /**
     * Of the config, only mAddToPlayerManager is read here. Looping, cache, progress saving, audio
     * focus and SurfaceView change nothing, while the library applies them to its player.
     */
    public void setPlayerConfig(PlayerConfig config) {
        mPlayerConfig = config;
    }

    public void setUrl(String url) {
        mCurrentUrl = url;
    }

    /**
     * Scale and mute are only stored here. The library applies them to the render view and to the
     * player's volume.
     */
    public void setScreenScale(int screenScale) {
        mCurrentScreenScale = screenScale;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        mListeners.add(listener);
    }

    public void start() {
        if (mCurrentPlayState == STATE_PAUSED) {
            resume();
            return;
        }
        if (mCurrentPlayState == STATE_PLAYING || mCurrentPlayState == STATE_PREPARING) {
            return;
        }
        if (TextUtils.isEmpty(mCurrentUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        if (mPlayerConfig.mAddToPlayerManager) {
            VideoViewManager manager = VideoViewManager.instance();
            if (manager.getCurrentVideoPlayer() != this) {
                manager.releaseVideoPlayer();
                manager.setCurrentVideoPlayer(this);
            }
        }
        // All three states are set at once, within this call. The library reports prepared and
        // playing later, from the media player's callbacks, after loading the URL.
        setPlayState(STATE_PREPARING);
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (mCurrentPlayState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING;
    }

    public void stopPlayback() {
        if (mCurrentPlayState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public void release() {
        if (VideoViewManager.instance().getCurrentVideoPlayer() == this) {
            VideoViewManager.instance().setCurrentVideoPlayer(null);
        }
        stopPlayback();
    }

    /** No full screen here, so there is nothing for the back key to leave. */
    public boolean onBackPressed() {
        return false;
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        for (OnVideoViewStateChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPlayStateChanged(playState);
        }
    }
}
