// Stand-in for DKVideoPlayer 2.x (com.dueeeke.videoplayer.player.VideoViewManager), written from its callers.
package com.dueeeke.videoplayer.player;

/** Keeps the player that started last with PlayerConfig.addToPlayerManager, so it can be released from anywhere. */
public class VideoViewManager {
    private static VideoViewManager sInstance;

    private IjkVideoView mPlayer;

    private VideoViewManager() {
    }

    public static synchronized VideoViewManager instance() {
        if (sInstance == null) {
            sInstance = new VideoViewManager();
        }
        return sInstance;
    }

    void setCurrentVideoPlayer(IjkVideoView player) {
        mPlayer = player;
    }

    IjkVideoView getCurrentVideoPlayer() {
        return mPlayer;
    }

    public void releaseVideoPlayer() {
        if (mPlayer != null) {
            IjkVideoView player = mPlayer;
            mPlayer = null;
            player.release();
        }
    }
}
