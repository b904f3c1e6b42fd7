/*
 * Shows an incoming call from an actor, whose data comes as JSON in the extension of the Message
 * passed in the intent. Behind the caller's avatar, name and per-minute price it shows either a
 * muted looping video or a still image, while the default ringtone loops. Hang-up, the back key
 * and a 30-second timeout all go through onHangOff, which stops video and ringing and finishes.
 * Answering sets accepted and asks CreateLiveStreamPresenter to call the actor. onDestroy sends a
 * refusal to the server unless accepted was set.
 */
package cn.net.welrono.user.view.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import api.BaseResponseCallback;

import butterknife.ButterKnife;

import cn.net.welrono.businesslogic.LiveStreamLogic;
import cn.net.welrono.models.CreateLiveStream;
import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.common.CreateLiveStreamPresenter;
import cn.net.welrono.user.ijkplayer.IjkVideoView;
import cn.net.welrono.user.ijkplayer.PlayVideoController;
import cn.net.welrono.user.view.WatchErrorDialog;

import com.dueeeke.videoplayer.player.PlayerConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.google.gson.Gson;

import configuration.Config;

import java.util.HashMap;

import library.GlideHelper;
import library.systembar.StatusBarHelper;

import models.BaseResponse;
import models.Message;

import org.greenrobot.eventbus.EventBus;

import presenter.IPresenter;

public class ChatDialogActivity extends UserBaseActivity implements CreateLiveStreamPresenter.OnButtonClickListener {
    private Message message;
    /**
     * Package-private so the view injector can assign them after setContentView.
     */
    ImageView ivHead;
    TextView actorName;
    TextView coin;
    ImageView imageBg;
    IjkVideoView videoBg;
    /**
     * Parsed from message in initData; supplies the avatar, video, price and name, and the user id
     * used for calling or refusing.
     */
    private CreateLiveStream.ActorInfoBean actorInfo;
    private WatchErrorDialog watchErrorDialog;
    /**
     * Ringtone player; null before startRing and after stopRing, so a second stopRing does
     * nothing.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Holds the 30-second auto-hang-up; its callbacks are cleared on answer and in onDestroy.
     */
    private Handler handler;
    /**
     * Set only when the answer button is pressed; onDestroy reads it to decide whether to send the
     * refusal.
     */
    private boolean accepted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_dialog_layout);
        ButterKnife.inject(this);
        StatusBarHelper.setTranslucentStatus(this);
        StatusBarHelper.setRootViewFitsSystemWindows(this, false);
        // The single presenter sits in the presenters array and is cast back to
        // CreateLiveStreamPresenter when answering.
        presenters = new IPresenter[1];
        presenters[0] = new CreateLiveStreamPresenter(this);
        if (getIntent() != null) {
            // initData reads message without a null check, so the intent must carry a Message
            // under the "message" key.
            message = (Message) getIntent().getSerializableExtra("message");
        }
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Gson gson = new Gson();
        // The Message's ext field holds the actor's data as JSON, which Gson maps onto
        // ActorInfoBean by field name.
        actorInfo = gson.fromJson(message.getExt(), CreateLiveStream.ActorInfoBean.class);
        GlideHelper.getInstance().LoadContextCircleBitmap(this, actorInfo.getHead_image_path(), ivHead, R.drawable.default_head_girl, R.drawable.default_head_girl);
        String url = actorInfo.getVideo_path();
        // A null or empty video path shows the still image; otherwise the video plays and the
        // image is hidden.
        if (TextUtils.isEmpty(url)) {
            videoBg.setVisibility(View.GONE);
            imageBg.setVisibility(View.VISIBLE);
        } else {
            videoBg.setVisibility(View.VISIBLE);
            imageBg.setVisibility(View.GONE);
            // The stored video path is relative, and prefixing the configured base URI gives the
            // address to play.
            videoBg.setUrl(Config.ossVideoScreenshotFileUri + actorInfo.getVideo_path());
            PlayerConfig playerConfig = new PlayerConfig.Builder().setLooping().build();
            PlayVideoController controller = new PlayVideoController(this);
            // The cover image loads into the controller's thumbnail view, with white as both
            // placeholder and error image.
            GlideHelper.getInstance().LoadVideoBitmap(this, actorInfo.getVideo_cover_path(), controller.getThumb(), R.color.white, R.color.white, null);
            videoBg.setVideoController(controller);
            videoBg.setPlayerConfig(playerConfig);
            videoBg.setScreenScale(5);
            // The preview is started and then muted, so no video sound plays with the ringtone.
            videoBg.start();
            videoBg.setMute(true);
        }
        //开始响铃
        startRing();
        // Shows the price per minute; a cost of 60 gives "60钻/分钟".
        coin.setText(actorInfo.getChatdiamonds_cost() + "钻/分钟");
        actorName.setText(actorInfo.getUser_name());
        handler = new Handler();
        // After 30000 ms with no answer or hang-up the screen hangs up by itself; onDestroy then
        // sends the refusal because accepted is still false.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onHangOff();
            }
        }, 30000);//挂断30秒挂断
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ivHangUp:
                onHangOff();
                break;
            case R.id.ivHangOn:
                // Accepting stops the preview, ring and 30-second hang-up before the presenter
                // places the call, so none of them runs over it.
                accepted = true;
                handler.removeCallbacksAndMessages(null);
                stopVideo();
                stopRing();
                ((CreateLiveStreamPresenter) presenters[0]).setCallTitle("正在接通中...");
                ((CreateLiveStreamPresenter) presenters[0]).callActor(actorInfo.getUser_id());
                break;
            default:
                break;
        }
    }

    /**
     * 停止视频播放
     */
    private void stopVideo() {
        // videoBg is set by injection, so this normally runs. Each call also releases the shared
        // player in VideoViewManager and posts "cancelAdvertisement" on the default EventBus, and
        // this happens again when onHangOff runs from onDestroy.
        if (videoBg != null) {
            videoBg.stopPlayback();
            videoBg.release();
            VideoViewManager.instance().releaseVideoPlayer();
            EventBus.getDefault().post("cancelAdvertisement");
        }
    }

    /**
     * 开始响铃
     */
    private void startRing() {
        // Uses the system's default ringtone on the ring stream, looping until stopRing. prepare
        // runs synchronously, and any failure is only printed, so the call screen still opens
        // without sound.
        try {
            Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            //铃声
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(this, alert);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            mMediaPlayer.setLooping(true);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止响铃
     */
    private void stopRing() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            // Cleared so that the onHangOff run again from onDestroy does not stop the same player
            // twice.
            mMediaPlayer = null;
        }
    }

    /**
     * 挂断
     */
    private void onHangOff() {
        if (watchErrorDialog != null) {
            watchErrorDialog.dismiss();
            watchErrorDialog = null;
        }
        stopVideo();
        stopRing();
        // finish leads to onDestroy, where the refusal is sent if the call was not answered.
        finish();
    }

    /**
     * 拒绝接听
     */
    private void refuceActor() {
        // Tells the server the actor's invite was declined; both result callbacks are empty, so
        // the outcome is ignored.
        HashMap<String, Object> params = new HashMap<>();
        params.put("actor_id", actorInfo.getUser_id());
        LiveStreamLogic.refuse_actor_invite(this, params, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
            }

            @Override
            public void onFail(BaseResponse response) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back acts as hang-up, and the key still goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onHangOff();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Every destroy path runs hang-up and then sends the refusal, unless the call was accepted.
        onHangOff();
        if (!accepted) {
            refuceActor();
        }
        // Removes a pending auto-hang-up so it cannot run after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    /**
     * Each presenter callback closes the screen; whether a refusal is then sent depends on
     * accepted in onDestroy.
     */
    @Override
    public void onClickToCharge() {
        finish();
    }

    @Override
    public void onClickToCharge(int direct_charge_id) {
        finish();
    }

    @Override
    public void onDialogDismiss() {
        finish();
    }

    @Override
    public void onClickMakeMoney() {
        finish();
    }
}
