/*
 * Plays one video taken from intent extras in a looping JzvdStd player, with the poster's name,
 * title and avatar and a like toggle. The "flag" extra picks the like look: 0 gives
 * icon_video_img2 in color_fc3762, anything else gives icon_video_img3 in white. praise sends the
 * opposite flag and, on success, adopts it and moves the count. While isLogin is false, every
 * click except msga_rel5 is blocked. Jzvd gets the first chance at back presses, and all videos
 * are released in onDestroy.
 */
package cc.orange.mainView;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tendcloud.tenddata.TalkingDataSDK;

import cc.orange.R;
import cc.orange.api.ApiService;
import cc.orange.base.BaseActivity;
import cc.orange.databinding.VideoActivityBinding;
import cc.orange.entity.BaseEntity;
import cc.orange.utils.StatusBarUtils;
import cc.orange.utils.ToastUtils;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.Callback;
import com.xcheng.retrofit.HttpError;

import com.app.lib.common.utils.SharedPrefs;

/**
 * 视频播放
 */
public class VideoActivity extends BaseActivity implements View.OnClickListener {

    private VideoActivityBinding binding;

    /**
     * Mirrors the displayed count and changes only after a successful praise call.
     */
    private int praiseCount;
    private String videoUrl;
    private String imageUrl;
    private String userId;
    private String videoId;
    private JzvdStd videoPlayer;
    /**
     * Holds the server-confirmed like flag; the next toggle is computed from it.
     */
    private int praiseFlag;
    private boolean isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video);
        // Read once at creation, so a login completed while this screen is open is not seen until
        // it is recreated.
        isLogin = new SharedPrefs().getBoolean("isLogin_talk", false);
        videoUrl = getIntent().getStringExtra("video");
        imageUrl = getIntent().getStringExtra("img");
        userId = getIntent().getStringExtra("uid");
        videoId = getIntent().getStringExtra("id");
        // Missing extras default to 1 for both the count and the flag, which draws the un-liked
        // look with a count of 1.
        praiseCount = getIntent().getIntExtra("zNum", 1);
        praiseFlag = getIntent().getIntExtra("flag", 1);
        binding.nameText.setText(getIntent().getStringExtra("name"));
        binding.titleText.setText(getIntent().getStringExtra("title"));
        Glide.with(this).load(imageUrl).into(binding.avatarImage);

        JZDataSource videoInfo = new JZDataSource(videoUrl, "");
        // looping is set before setUp so the player restarts the clip when it ends.
        videoInfo.looping = true;
        binding.player.setUp(videoInfo, 0);
        binding.player.fullscreenButton.setVisibility(View.GONE);
        // Playback starts right away, with no tap needed.
        binding.player.startVideo();

        binding.backLayout.setOnClickListener(this);
        binding.messageButton.setOnClickListener(this);
        binding.likeIcon.setOnClickListener(this);
        if (praiseFlag == 0) {
            binding.likeIcon.setImageResource(R.drawable.icon_video_img2);
            binding.likeCount.setTextColor(getResources().getColor(R.color.color_fc3762));
        } else {
            binding.likeIcon.setImageResource(R.drawable.icon_video_img3);
            binding.likeCount.setTextColor(getResources().getColor(R.color.white));
        }
        binding.likeCount.setText(praiseCount + "");
        // Message 0 is queued one second out; onPause removes it if it is still pending.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The status bar is made transparent first, so the back control is then pushed below it by
        // the margin set next.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true, true);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.backLayout.getLayoutParams();
        // Margins are raw pixels: 30 left and 30 plus the status-bar height on top, so a 72 px
        // status bar gives a top margin of 102.
        params.setMargins(30, 30 + getStatusBarHeight(), 0, 0);
        binding.backLayout.setLayoutParams(params);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeMessages(0);
        TalkingDataSDK.onPageEnd(this, getLocalClassName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // goOnPlayOnResume continues playback paused by goOnPlayOnPause when this screen left for
        // MsgActivity.
        binding.overlayView.setVisibility(View.GONE);
        Jzvd.goOnPlayOnResume();
        TalkingDataSDK.onPageBegin(this, getLocalClassName());
    }

    @Override
    public void onBackPressed() {
        // While Jzvd.backPress() returns true the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only msga_rel5 works without login; every other id shows the login toast and stops
        // before the switch.
        if (!isLogin && view.getId() != R.id.msga_rel5) {
            ToastUtils.show("请先登录");
            return;
        }
        switch (view.getId()) {
            case R.id.video_img2:
                Jzvd.goOnPlayOnPause();
                // Playback is paused before opening MsgActivity for the poster's uid and resumed
                // in onResume on return.
                Intent intent = new Intent(this, MsgActivity.class);
                intent.putExtra("uid", userId);
                startActivity(intent);
                break;
            case R.id.video_click2:
                // Sends the opposite of the current flag: 1 sends 0 and any other value sends 1;
                // for example a flag of 1 with count 5 becomes flag 0 with count 6 on success.
                praise(videoId, userId, praiseFlag == 1 ? 0 : 1);
                break;
            case R.id.msga_rel5:
                // The msga_rel5 close path behaves like onBackPressed: if Jzvd consumes the press,
                // the activity stays.
                if (Jzvd.backPress()) {
                    return;
                }
                finish();
                break;
        }
    }

    /**
     * 点赞
     */
    private void praise(String id, String receiveId, final int zan) {
        RetrofitFactory.create(ApiService.class)
                .praiseVideo(getToken(), id, receiveId, zan + "")
                .enqueue(new Callback<BaseEntity>() {
                    @Override
                    public void onStart(Call<BaseEntity> call) {
                        showLoading(VideoActivity.this);
                    }

                    @Override
                    public void onError(Call<BaseEntity> call, HttpError error) {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity response) {
                        dismissLoading();
                        if (response.getCode() == 0) {
                            // State changes only after code 0, so a failed request leaves the
                            // icon, color and count as they were.
                            praiseFlag = zan;
                            if (zan == 0) {
                                // A new flag of 0 adds one and switches to the liked look; any
                                // other value subtracts one and switches to the plain look.
                                praiseCount++;
                                binding.likeIcon.setImageResource(R.drawable.icon_video_img2);
                                binding.likeCount.setTextColor(getResources().getColor(R.color.color_fc3762));
                            } else {
                                praiseCount--;
                                binding.likeIcon.setImageResource(R.drawable.icon_video_img3);
                                binding.likeCount.setTextColor(getResources().getColor(R.color.white));
                            }
                            binding.likeCount.setText(praiseCount + "");
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }
                });
    }
}
