package cn.net.welrono.user.ijkplayer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's video view (call backgrounds, actor previews, the chat list's autoplay): the player
 * library's view, made from code or from XML.
 */
public class IjkVideoView extends com.dueeeke.videoplayer.player.IjkVideoView {
    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
