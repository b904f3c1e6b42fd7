/*
 * Video controller over the same layout as PlayVideoController that, besides toggling the
 * thumbnail, manages a stop icon, ivStop, shown on pause and hidden on play. Both image views are
 * found in initView and then toggled by setPlayState as the player reports idle, playing or
 * paused.
 */
package cn.net.welrono.user.ijkplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.net.welrono.user.R;

public class TikTokController extends BaseVideoController {
    private ImageView thumb;
    private ImageView ivStop;

    public TikTokController(Context context) {
        super(context);
    }

    public TikTokController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        thumb = mControllerView.findViewById(R.id.iv_thumb);
        // setPlayState dereferences ivStop on the playing and paused states, so the layout must
        // contain an ivStop view.
        ivStop = mControllerView.findViewById(R.id.ivStop);
    }

    /**
     * STATE_PLAYING hides both the thumbnail and ivStop, and STATE_PAUSED shows only ivStop.
     * Other states change neither view, so each keeps its last setting.
     */
    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            case IjkVideoView.STATE_IDLE:
                // Idle shows the thumbnail but leaves ivStop alone, so a stop icon from an earlier
                // pause stays visible until playback resumes.
                thumb.setVisibility(View.VISIBLE);
                break;
            case IjkVideoView.STATE_PLAYING:
                thumb.setVisibility(View.GONE);
                ivStop.setVisibility(View.GONE);
                break;
            case IjkVideoView.STATE_PAUSED:
                ivStop.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only the thumbnail is exposed, and ivStop stays private to this controller.
     */
    public ImageView getThumb() {
        return thumb;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tiktok_controller;
    }
}
