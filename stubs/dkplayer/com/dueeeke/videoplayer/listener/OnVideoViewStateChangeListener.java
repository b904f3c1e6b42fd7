// Stand-in for DKVideoPlayer 2.x (com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener), written from its callers.
package com.dueeeke.videoplayer.listener;

public interface OnVideoViewStateChangeListener {
    /** Screen mode of the player (IjkVideoView.PLAYER_*). */
    void onPlayerStateChanged(int playerState);

    /** Playback state (IjkVideoView.STATE_*: 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused). */
    void onPlayStateChanged(int playState);
}
