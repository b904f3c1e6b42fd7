/*
 * Video controller over layout_tiktok_controller that keeps a handle to its thumbnail image and
 * shows or hides it as the player goes idle or starts playing.
 */
package cn.net.welrono.user.ijkplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.net.welrono.user.R;

public class PlayVideoController extends BaseVideoController {
    private ImageView thumb;
    public PlayVideoController(Context context) {
        super(context);
    }

    public PlayVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // setPlayState dereferences thumb, so this lookup must find iv_thumb before any state
        // change arrives.
        thumb = mControllerView.findViewById(R.id.iv_thumb);
    }

    /**
     * Only STATE_IDLE and STATE_PLAYING change the thumbnail. Any other state leaves it as the
     * last of those two set it.
     */
    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            case IjkVideoView.STATE_IDLE:
                thumb.setVisibility(View.VISIBLE);
                break;
            case IjkVideoView.STATE_PLAYING:
                thumb.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Lets callers set the thumbnail's image; it is null until initView has run.
     */
    public ImageView getThumb() {
        return thumb;
    }


    @Override
    protected int getLayoutId() {
        // This is the same layout TikTokController uses, so both controllers find iv_thumb in it.
        return R.layout.layout_tiktok_controller;
    }
}
