package cn.net.welrono.user.ijkplayer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's base of its video overlays (PlayVideoController, TikTokController): the player
 * library's controller, which inflates getLayoutId() and is told each playback state.
 */
public abstract class BaseVideoController extends com.dueeeke.videoplayer.controller.BaseVideoController {
    public BaseVideoController(Context context) {
        super(context);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
