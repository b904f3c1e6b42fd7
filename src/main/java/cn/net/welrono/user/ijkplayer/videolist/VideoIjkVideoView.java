package cn.net.welrono.user.ijkplayer.videolist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The video view of one page of the free-video list (free_video_item): the player library's view.
 */
public class VideoIjkVideoView extends com.dueeeke.videoplayer.player.IjkVideoView {
    public VideoIjkVideoView(Context context) {
        super(context);
    }

    public VideoIjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
