/*
 * Plays one actor video full screen in a loop, built from the intent extras, with the cover loaded
 * into the controller's thumbnail. When an actor is passed, a head, a name and a video-call button
 * are shown. Tapping the video toggles pause and play. Lifecycle callbacks pause, resume and
 * finally release the player.
 */
package cn.net.welrono.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.net.welrono.models.user.MemberActorInfo;
import cn.net.welrono.user.R;
import cn.net.welrono.user.application.UserApplication;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.common.CreateLiveStreamPresenter;
import cn.net.welrono.user.ijkplayer.IjkVideoView;
import cn.net.welrono.user.ijkplayer.PlayVideoController;

import com.dueeeke.videoplayer.player.PlayerConfig;

import configuration.Config;

import library.GlideHelper;

import presenter.IPresenter;

/**
 * Plays one of an actor's videos full screen, looping, with its cover until it plays. Extras:
 * "path" and "cover_path" (relative to Config.ossVideoScreenshotFileUri) and "actorDetail"
 * (MemberActorInfo), which shows the actor with a video-call button. A tap pauses or resumes.
 */
public class PlayVideoActivity extends UserBaseActivity implements View.OnClickListener {
    private IjkVideoView videoView;
    /**
     * Null when no "actorDetail" extra was passed. The call button is wired only when this and its
     * info are non-null.
     */
    private MemberActorInfo actorDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        // onClick casts presenters[0] to CreateLiveStreamPresenter for the video call.
        presenters = new IPresenter[]{new CreateLiveStreamPresenter(this)};
        videoView = findViewById(R.id.videoView);
        findViewById(R.id.itplus_return).setOnClickListener(this);
        videoView.setOnClickListener(this);

        PlayVideoController controller = new PlayVideoController(this);
        // The cover goes into the controller's thumbnail view, which shows until playback starts.
        GlideHelper.getInstance().LoadVideoBitmap(this, getIntent().getStringExtra("cover_path"), controller.getThumb(), R.color.black, R.color.black, null);
        videoView.setVideoController(controller);
        videoView.setPlayerConfig(new PlayerConfig.Builder().setLooping().build());
        // The player URL is the fixed prefix followed by the "path" extra.
        videoView.setUrl(Config.ossVideoScreenshotFileUri + getIntent().getStringExtra("path"));
        videoView.start();

        actorDetail = (MemberActorInfo) getIntent().getSerializableExtra("actorDetail");
        if (actorDetail != null && actorDetail.getInfo() != null) {
            findViewById(R.id.llActor).setVisibility(View.VISIBLE);
            GlideHelper.getInstance().LoadContextCircleBitmap(this, actorDetail.getInfo().getHead_image_path(), findViewById(R.id.ivHead),
                    R.drawable.default_head_girl, R.drawable.default_head_girl);
            ((TextView) findViewById(R.id.tvName)).setText(actorDetail.getInfo().getUser_name());
            View tvVideoChat = findViewById(R.id.tvVideoChat);
            // Store-review mode hides the video-call button, as on the actor screen.
            tvVideoChat.setVisibility(UserApplication.isVerify() ? View.GONE : View.VISIBLE);
            // The listener is attached only inside this branch, so the video-call click path can
            // rely on actorDetail and its info being present.
            tvVideoChat.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.itplus_return) {
            finish();
        } else if (v.getId() == R.id.videoView) {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
        } else if (v.getId() == R.id.tvVideoChat) {
            // Playback stops before the call starts.
            videoView.pause();
            ((CreateLiveStreamPresenter) presenters[0]).callActor(actorDetail.getInfo().getActor_id());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps playback from running while the screen is not in front.
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player when the screen goes away.
        videoView.release();
    }
}
