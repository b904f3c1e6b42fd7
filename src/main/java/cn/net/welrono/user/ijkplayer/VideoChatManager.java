/*
 * Holds one shared IjkVideoView behind a lazily created singleton. init builds that view with its
 * player config and a PlayVideoController. playVideoView detaches the view from any parent and
 * starts a muted stream. setVideoView swaps in a caller's view and releases the old one. The other
 * methods forward to the current view and skip the call when none is held.
 */
package cn.net.welrono.user.ijkplayer;

import android.app.Application;
import android.content.Context;

import cn.net.welrono.user.application.UserApplication;
import cn.net.welrono.user.video.VideoUtils;

import com.dueeeke.videoplayer.player.PlayerConfig;
import com.nostra13.universalimageloader.utils.L;

import configuration.Config;

/**
 * 全局只能存在一个VideoView
 */
public class VideoChatManager {
    private static VideoChatManager sInstance;

    public static final String CHAT_LIST = "chat_list";

    private IjkVideoView mVideoView;

    private VideoChatManager() {
    }

    /**
     * The first call creates the instance under the class lock, and the second null check stops
     * two threads that both saw null from each creating one.
     */
    public static VideoChatManager instance() {
        if (sInstance == null) {
            synchronized (VideoChatManager.class) {
                if (sInstance == null) {
                    sInstance = new VideoChatManager();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context) {
        mVideoView = new IjkVideoView(UserApplication.getContext());
        PlayerConfig config = new PlayerConfig.Builder()
                .enableCache()
                .savingProgress()
                .disableAudioFocus()
                .setLooping()
                .build();
        PlayVideoController controller = new PlayVideoController(context);
        mVideoView.setVideoController(controller);
        mVideoView.setScreenScale(5);
        mVideoView.setPlayerConfig(config);

    }

    public void playVideoView(String path) {
        // Detaching first lets the single view be added to a new container after this call.
        VideoUtils.removeViewFormParent(mVideoView);
        // The path is appended to the Config.cdnUri prefix, and mVideoView must already be set by
        // init or setVideoView because nothing here checks for null.
        mVideoView.setUrl(Config.cdnUri + path);
        mVideoView.start();
        mVideoView.setMute(true);
    }

    public void setVideoView(IjkVideoView videoView) {
        if (!(videoView.getContext() instanceof Application)) {
            L.w("The Context of this VideoView is not an Application Context,you must remove it after release,or it will lead to memory leek.");
        }

        if (mVideoView != null) {
            mVideoView.release();
        }
        this.mVideoView = videoView;
    }

    public IjkVideoView getVideoView() {
        return mVideoView;
    }

    public void release() {
        release(true);
    }

    /**
     * Passing false releases the player but keeps the view for reuse. Passing true also drops the
     * reference, so playVideoView then needs init or setVideoView again.
     */
    public void release(boolean clearReference) {
        if (mVideoView != null) {
            mVideoView.release();
            if (clearReference) {
                mVideoView = null;
            }
        }
    }

    public void pause() {
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    public void resume() {
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    public boolean onBackPress(String prompt) {
        if (mVideoView == null) {
            return false;
        } else {
            return mVideoView.onBackPressed();
        }
    }

}
