/*
 * Runs the full-screen one-to-one video call screen for an outgoing call to a host or an incoming
 * call, from ringing through the connected stream to hang-up. The static starters outgoingCall and
 * incomingCall clear the shared needFinish flag and pack the call data into an Intent. onCreate
 * finishes at once if that flag is still set; otherwise it reads the Intent, builds an
 * AVChatController and an AVChatVideoUI, registers the SDK observers and shows the ringing layout.
 * After that, SDK callbacks drive the state: establishment swaps the host's preview video for the
 * live surfaces, while busy, reject, hang-up, timeout, local-phone and logout events end the call
 * through manualHangUp, hangUpByOther or finish. onDestroy hangs up, unregisters the observers and
 * re-arms needFinish.
 */
package cn.net.welrono.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import api.BaseResponseCallback;
import api.GenericCallback;
import api.ToastCallback;

import butterknife.ButterKnife;

import cn.net.welrono.businesslogic.LiveStreamLogic;
import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.models.CreateLiveStream;
import cn.net.welrono.models.host.AttentionBean;
import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.user.R;
import cn.net.welrono.user.avchat.AVChatKit;
import cn.net.welrono.user.avchat.AVChatProfile;
import cn.net.welrono.user.avchat.controll.AVChatController;
import cn.net.welrono.user.avchat.controll.AVChatSoundPlayer;
import cn.net.welrono.user.avchat.module.AVChatTimeoutObserver;
import cn.net.welrono.user.avchat.notification.AVChatNotification;
import cn.net.welrono.user.avchat.ui.AVChatVideoUI;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.ijkplayer.IjkVideoView;
import cn.net.welrono.user.ijkplayer.PlayVideoController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.google.gson.Gson;
import com.netease.nim.avchatkit.common.log.LogUtil;
import com.netease.nim.avchatkit.module.SimpleAVChatStateObserver;
import com.netease.nim.avchatkit.receiver.PhoneCallStateObserver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

import configuration.Config;

import java.util.HashMap;

import library.GlideHelper;
import library.ToastHelper;

import models.BaseResponse;
import models.BaseUser;

import org.greenrobot.eventbus.EventBus;

import presenter.IPresenter;
import presenter.PermissionPresenter;

/**
 * Passes itself to AVChatVideoUI as the TouchZoneCallback; its onTouch does nothing here.
 */
public class MyVideoChatActivity extends UserBaseActivity implements AVChatVideoUI.TouchZoneCallback {
    private static final String TAG = "MyVideoChatActivity";

    public static final String INTENT_ACTION_AVCHAT = "INTENT_ACTION_AVCHAT";
    /**
     * 通话类型:音频、视频
     */
    private int state;
    /**
     * Static, so one value is shared by every instance. It starts true, so any launch that skips
     * outgoingCall or incomingCall is finished in onCreate; onDestroy sets it back to true.
     */
    private static boolean needFinish = true;

    /**
     * 通话状态:主被叫
     */
    private boolean mIsInComingCall = false; // 是否是被叫方
    /**
     * Set only in onCallEstablished; the hang-up observer reads it to decide whether an incoming
     * call counts as missed.
     */
    private boolean isCallEstablished = false; // 是否接通

    /**
     * 状态相关参数
     */
    private boolean isUserFinish = false;
    /**
     * Set in onPause and checked in onResume, so video is resumed only after a real pause and not
     * on the first resume after onCreate.
     */
    private boolean hasOnPause = false;

    /**
     * 来电通知
     */
    private AVChatNotification notifier;

    /**
     * 控制模块
     */
    private AVChatController avChatController;

    /**
     * 通话音视频的数据类封装
     */
    private AVChatData avChatData;

    /**
     * 音视频模式
     */
    private AVChatVideoUI avChatVideoUI;

    // 通话来源及类型
    private static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    private static final String KEY_CALL_TYPE = "KEY_CALL_TYPE";
    private static final String KEY_DISPLAY_NAME = "KEY_DISPLAY_NAME";
    private static final String KEY_IN_CALLING = "KEY_IN_CALLING";
    private static final String KEY_CALL_CONFIG = "KEY_CALL_CONFIG";
    /**
     * The source extra selects how parseIntent fills receiverId and state: 1 reads plain extras,
     * and 0 reads the AVChatData extra. Any other value, including the FROM_UNKNOWN default,
     * leaves both unset.
     */
    public static final int FROM_INTERNAL = 1;
    public static final int FROM_BROADCASTRECEIVER = 0;
    public static final int FROM_UNKNOWN = -1;
    private static final String KEY_SOURCE = "source";

    /**
     * Host details from the actorDetail extra. When it is null, onCreate creates no notifier and
     * never calls showUI.
     */
    private CreateLiveStream createLiveStream;
    /**
     * Peer account as a number. It stays 0 when no source branch sets it, and the notifier then
     * falls back to the current user's id.
     */
    private long receiverId;

    /**
     * Package-private so the view injector can assign these fields; they are null again after its
     * reset.
     */
    TextView actorName;
    TextView coin;
    TextView tvSubTitle;
    ImageView ivHangUp;
    ImageView ivHead;
    ImageView ivAttention;
    View outCallLayout;
    IjkVideoView videoBg;
    ImageView imageBg;
    View surfaceRoot;
    View videoRoot;
    /**
     * The inflated layout, kept so AVChatVideoUI can find its views inside it.
     */
    private View root;
    private String subTitle;
    /**
     * Read from the liveStreamId extra, defaulting to 0, and sent as live_stream_id when the user
     * cancels.
     */
    private int liveStreamId;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen, and SINGLE_TOP avoids
     * stacking a second copy on top. createLiveStream must not be null, because its stream id is
     * read here. The call type is only read back when source is FROM_INTERNAL.
     */
    public static void outgoingCall(Context context, CreateLiveStream createLiveStream, long receiverId, int callType, int source, String subTitle) {
        // Cleared before startActivity so that onCreate lets this launch through.
        MyVideoChatActivity.needFinish = false;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(context, MyVideoChatActivity.class);
        intent.putExtra("actorDetail", createLiveStream);
        intent.putExtra("liveStreamId", createLiveStream.getLive_stream_id());
        intent.putExtra("receiverId", receiverId);
        intent.putExtra("subTitle", subTitle);
        intent.putExtra(KEY_IN_CALLING, false);
        intent.putExtra(KEY_CALL_TYPE, callType);
        intent.putExtra(KEY_SOURCE, source);
        context.startActivity(intent);
    }

    /**
     * 直接通过incoming接来电
     *
     * @param config
     */
    public static void incomingCall(Context context, AVChatData config, CreateLiveStream createLiveStream, int source) {
        // Sends no receiverId or subtitle; the peer account comes from config, and parseIntent
        // reads it only when source is FROM_BROADCASTRECEIVER.
        MyVideoChatActivity.needFinish = false;
        Intent intent = new Intent();
        intent.setClass(context, MyVideoChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_CALL_CONFIG, config);
        intent.putExtra(KEY_IN_CALLING, true);
        intent.putExtra(KEY_SOURCE, source);
        intent.putExtra("actorDetail", createLiveStream);
        intent.putExtra("liveStreamId", createLiveStream.getLive_stream_id());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // When this branch finishes early, onDestroy still runs its teardown on the fields that
        // were never initialised; its hang-up is wrapped in a try for that reason.
        if (needFinish) { // 仅允许通过 outgoingCall/incomingCall 启动
            finish();
            return;
        }
        AVChatProfile.getInstance().activityLaunched(); // 标记音视频已开启
        // 窗口配置
        dismissKeyguard();
        root = LayoutInflater.from(this).inflate(R.layout.chat_layout, null);
        setContentView(root);
        // Must come before parseIntent, which writes straight into tvSubTitle, actorName, coin,
        // ivHead, imageBg and videoBg.
        ButterKnife.inject(this);
        // 来电参数
        parseIntent();
        // Runs after parseIntent so the controller and UI receive the parsed avChatData (null on
        // the outgoing path), createLiveStream and receiverId.
        initData();

        // Follows parseIntent because the timeout observer is registered with mIsInComingCall.
        registerObserves(true);

        if (createLiveStream != null) {
            notifier = new AVChatNotification(this);
            // The notifier account is receiverId when it is non-zero; for example, receiverId 0
            // gives the current user's id as a string.
            notifier.init(receiverId != 0 ? (receiverId + "") : (ClientUser.getInstance().getUser_id(this) + ""), createLiveStream.getActor_info().getUser_name());
            // 显示呼叫界面
            showUI();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        cancelCallingNotifier(); // 取消来电提示
        // On the first resume hasOnPause is false, so the video UI and controller are not resumed
        // before anything was paused.
        if (hasOnPause) { // 从后台返回恢复视频数据接收和发送
            avChatVideoUI.onResume();
            avChatController.resumeVideo();
            hasOnPause = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        avChatController.pauseVideo(); // 暂停视频采集和发送
        hasOnPause = true;
        // onPause and onResume form a pair: video capture stops here and restarts in onResume only
        // because hasOnPause is set.
        AVChatSoundPlayer.instance().stop();// 界面不可见时需要静音
    }

    @Override
    public void onStop() {
        super.onStop();
        // activeCallingNotifier skips the notification once finish has set isUserFinish, so it
        // only appears when the screen is merely hidden.
        activeCallingNotifier(); // 开启来电提示
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Uses EXIT_CANCEL, so no comment page opens. The try keeps the rest of the teardown
            // running if the hang-up throws, for example when onCreate returned early and the
            // controller was never built.
            manualHangUp(AVChatController.EXIT_CANCEL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (avChatVideoUI != null) {
            avChatVideoUI.onDestroy(); // UI释放资源
        }
        AVChatSoundPlayer.instance().stop(); // 资源释放
        registerObserves(false);
        AVChatProfile.getInstance().setAVChatting(false); // 标记音视频已结束
        cancelCallingNotifier();
        // Re-arms the gate so the next launch must again go through outgoingCall or incomingCall.
        MyVideoChatActivity.needFinish = true;
        // videoBg may already have been stopped and released in onCallEstablished; this covers
        // calls that never connected.
        if (videoBg != null) {
            videoBg.stopPlayback();
            videoBg.release();
        }
    }

    private void dismissKeyguard() {
        // 窗口配置
        getWindow().addFlags( // 解锁、亮屏、锁屏显示、保持屏幕开启
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void parseIntent() {
        // True only on the incomingCall path; outgoingCall puts false, and a missing extra also
        // gives false.
        mIsInComingCall = getIntent().getBooleanExtra(KEY_IN_CALLING, false);
        createLiveStream = (CreateLiveStream) getIntent().getSerializableExtra("actorDetail");
        liveStreamId = getIntent().getIntExtra("liveStreamId", 0);
        subTitle = getIntent().getStringExtra("subTitle");
        // An empty or missing subtitle leaves the layout's own text in place.
        if (!TextUtils.isEmpty(subTitle)) {
            tvSubTitle.setText(subTitle);
        }
        if (createLiveStream != null) {
            actorName.setText(createLiveStream.getActor_info().getUser_name());
            // The per-minute cost is shown with a suffix; for example, a cost of 30 shows as
            // 30钻/分钟.
            coin.setText(createLiveStream.getActor_info().getChatdiamonds_cost() + "钻/分钟");
            GlideHelper.getInstance().LoadContextCircleBitmap(this, createLiveStream.getActor_info().getHead_image_path(), ivHead, R.drawable.default_head_girl, R.drawable.default_head_girl);
            // A host without a video path gets the static image background; otherwise a looping,
            // muted preview of the host video plays behind the ringing layout.
            if (TextUtils.isEmpty(createLiveStream.getActor_info().getVideo_path())) {
                imageBg.setVisibility(View.VISIBLE);
                videoBg.setVisibility(View.GONE);
            } else {
                PlayerConfig playerConfig = new PlayerConfig.Builder()
                        .setLooping()
                        .usingSurfaceView()
                        .addToPlayerManager()
                        .build();
                PlayVideoController controller = new PlayVideoController(this);
                // The cover image is loaded into the controller's thumbnail while the video
                // starts. Both URLs are built by prefixing Config.ossVideoScreenshotFileUri to the
                // stored path.
                Glide.with(this)
                        .load(Config.ossVideoScreenshotFileUri + createLiveStream.getActor_info().getVideo_cover_path())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(android.R.color.white)
                        .into(controller.getThumb());
                videoBg.setVideoController(controller);
                videoBg.setUrl(Config.ossVideoScreenshotFileUri + createLiveStream.getActor_info().getVideo_path());
                videoBg.setPlayerConfig(playerConfig);
                videoBg.setScreenScale(5);
                videoBg.start();
                // Muting is applied right after start, so the preview plays without sound.
                videoBg.setMute(true);
                imageBg.setVisibility(View.GONE);
                videoBg.setVisibility(View.VISIBLE);
            }
        }
        int source = getIntent().getIntExtra(KEY_SOURCE, FROM_UNKNOWN);
        switch (source) {
            case FROM_BROADCASTRECEIVER:
                avChatData = (AVChatData) getIntent().getSerializableExtra(KEY_CALL_CONFIG);
                // state takes the numeric chat type from the call data, while receiverId is the
                // caller's account parsed as a long; a non-numeric account throws
                // NumberFormatException here.
                state = avChatData.getChatType().getValue();
                receiverId = Long.parseLong(avChatData.getAccount());
                break;
            case FROM_INTERNAL:
                // A missing receiverId gives 0, and a missing call type gives -1.
                receiverId = getIntent().getLongExtra("receiverId", 0);
                state = getIntent().getIntExtra(KEY_CALL_TYPE, -1);
                break;
        }
    }

    /**
     * 模块初始化
     */
    private void initData() {
        // For outgoing calls avChatData is still null here, because only the
        // FROM_BROADCASTRECEIVER branch sets it.
        avChatController = new AVChatController(this, avChatData);
        avChatVideoUI = new AVChatVideoUI(this, root, avChatData, createLiveStream, avChatController, receiverId, this);
    }

    /********************************
     * 注册监听
     ***********************************/

    private void registerObserves(boolean register) {
        // 监听音视频连接和音视频数据接收
        AVChatManager.getInstance().observeAVChatState(avchatStateObserver, register);
        // 监听对方挂断
        AVChatManager.getInstance().observeHangUpNotification(callHangupObserver, register);
        // 监听呼叫对方的被叫响应（BUSY、REJECT、NO_RESPONSE、CONNECTING）
        AVChatManager.getInstance().observeCalleeAckNotification(callAckObserver, register);
        // 接收语音视频控制指令
        AVChatManager.getInstance().observeControlNotification(callControlObserver, register);
        // 监听来电的本地电话接听状况（自动挂断）
        PhoneCallStateObserver.getInstance().observeAutoHangUpForLocalPhone(autoHangUpForLocalPhoneObserver, register);
        // 监听通话超时未接听观察者
        AVChatTimeoutObserver.getInstance().observeTimeoutNotification(timeoutObserver, register, mIsInComingCall);
        // 注销或者禁用
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);

        // Reassigns the inherited presenters array on every call, including the unregister call
        // from onDestroy.
        presenters = new IPresenter[]{
                new PermissionPresenter(this, new int[]{4, 3})
        };
    }

    /**
     * Hides both live surfaces and shows the ringing layout. An incoming call rings and shows the
     * incoming UI from avChatData; an outgoing call plays the connecting tone and starts the call.
     */
    private void showUI() {
        surfaceRoot.setVisibility(View.GONE);
        videoRoot.setVisibility(View.GONE);
        outCallLayout.setVisibility(View.VISIBLE);
        if (mIsInComingCall) {
            // 被叫：响铃并显示来电界面
            AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
            avChatVideoUI.showIncomingCall(avChatData);
        } else {
            // 主叫：播放呼叫音并发起呼叫
            AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);
            // The peer account is passed as a string, for example 12345 becomes "12345", with the
            // host details serialised to JSON alongside it.
            avChatVideoUI.doOutgoingCall(receiverId + "", new Gson().toJson(createLiveStream));
        }
    }

    /**
     * Created as a field initialiser, before onCreate runs, so registerObserves already has a
     * non-null observer to register.
     */
    private SimpleAVChatStateObserver avchatStateObserver = new SimpleAVChatStateObserver() {

        @Override
        public void onLowStorageSpaceWarning(long availableSize) {
            avChatVideoUI.showRecordWarning();
        }

        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
            handleWithConnectServerResult(code);
        }

        @Override
        public void onUserJoined(String account) {
            // The peer's stream goes to the large surface, while onCallEstablished puts the local
            // user on the small one.
            avChatVideoUI.initLargeSurfaceView(account + "");
        }

        @Override
        public void onUserLeave(String account, int event) {
            // The peer leaving is treated as a normal hang-up, so manualHangUp opens
            // CommentActivity for this stream before the screen closes.
            manualHangUp(AVChatController.EXIT_HANGUP);
            finish();
        }

        @Override
        public void onCallEstablished() {
            // Once connected, the no-answer timeout must no longer fire, so its observer is
            // removed.
            AVChatTimeoutObserver.getInstance().observeTimeoutNotification(timeoutObserver, false, mIsInComingCall);
            // The time base is set only while it is 0, so a repeated establishment event keeps the
            // first start time.
            if (avChatController.getTimeBase() == 0) {
                avChatController.setTimeBase(SystemClock.elapsedRealtime());
            }
            surfaceRoot.setVisibility(View.VISIBLE);
            videoRoot.setVisibility(View.VISIBLE);
            // Stops and releases the host preview player once the live video takes over.
            if (videoBg != null) {
                videoBg.stopPlayback();
                videoBg.release();
                videoBg.setVisibility(View.GONE);
            }
            outCallLayout.setVisibility(View.GONE);
            avChatVideoUI.initSmallSurfaceView(BaseUser.getInstance().getUser_id(MyVideoChatActivity.this) + "");
            avChatVideoUI.showVideoInitLayout();
            isCallEstablished = true;
        }

        @Override
        public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
            return true;
        }

        @Override
        public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
            return true;
        }

    };

    /**
     * Observer
     **/

    // 监听对方挂断
    Observer<AVChatCommonEvent> callHangupObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent avChatHangUpInfo) {
            // Refreshes the avChatData field from the controller. A hang-up whose chat id does not
            // match the current call is ignored.
            avChatData = avChatController.getAvChatData();
            if (avChatData == null || avChatData.getChatId() != avChatHangUpInfo.getChatId()) {
                return; // 无效的来电
            }
            hangUpByOther(AVChatController.EXIT_HANGUP);
            // 取消来电通知
            cancelCallingNotifier();
            // 通话未连接，显示未接听提示
            if (mIsInComingCall && !isCallEstablished) {
                activeMissCallNotifier();
            }
        }
    };
    // 被叫响应（忙、拒绝、同意）
    Observer<AVChatCalleeAckEvent> callAckObserver = new Observer<AVChatCalleeAckEvent>() {
        @Override
        public void onEvent(AVChatCalleeAckEvent ackInfo) {
            // This local variable shadows the field, so the avChatData field is left unchanged
            // here.
            AVChatData avChatData = avChatController.getAvChatData();
            if (avChatData == null || avChatData.getChatId() != ackInfo.getChatId()) {
                return;
            }
            // Busy and reject end the call through hangUpByOther. Agree only stops the tone and
            // flags the controller; the connected layout is switched in onCallEstablished.
            if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_BUSY) {
                hangUpByOther(AVChatController.EXIT_PEER_BUSY);
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_REJECT) {
                hangUpByOther(AVChatController.EXIT_REJECT);
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
                AVChatSoundPlayer.instance().stop(); // 停止播放提示音
                avChatController.isCallEstablish.set(true);
            }
        }
    };

    /**
     * 通话超时
     */
    Observer<Integer> timeoutObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer integer) {
            // Uses EXIT_CANCEL, so a timed-out call opens no comment page; the screen always
            // finishes afterwards.
            manualHangUp(AVChatController.EXIT_CANCEL);
            if (mIsInComingCall) {
                activeMissCallNotifier();
            }
            finish();
        }
    };

    // 本地电话接听时自动挂断
    Observer<Integer> autoHangUpForLocalPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer state) {
            // Answering a local phone call ends this call with the peer-busy exit code.
            hangUpByOther(AVChatController.EXIT_PEER_BUSY);
        }
    };

    // 用户在线状态
    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // Acts only on status codes that will not log in again on their own; any other status
            // change leaves the call running.
            if (code.wontAutoLogin()) {
                AVChatSoundPlayer.instance().stop();
                AVChatKit.getAvChatOptions().logout(MyVideoChatActivity.this);
                finish();
            }
        }
    };

    // 控制信息监听 （开启/关闭音视频）
    Observer<AVChatControlEvent> callControlObserver = new Observer<AVChatControlEvent>() {
        @Override
        public void onEvent(AVChatControlEvent event) {
            handleCallControl(event);
        }
    };

    /********************************
     * 通话过程管理
     ***********************************/
    // 加入频道结果处理
    protected void handleWithConnectServerResult(int code) {
        LogUtil.i(TAG, "result code->" + code);
        // 200 only logs. 101 shows the no-response quit toast, 417 shows the invalid-channel
        // toast, and 401 or any other code shows the config-error toast; for example, 500 falls to
        // the last branch.
        if (code == 200) {
            LogUtil.d(TAG, "onConnectServer success");
        } else if (code == 101) { // 连接超时
            avChatController.showQuitToast(AVChatController.EXIT_PEER_NO_RESPONSE);
        } else if (code == 401) { // 验证失败
            avChatController.showQuitToast(AVChatController.EXIT_CONFIG_ERROR);
        } else if (code == 417) { // 无效channelId
            avChatController.showQuitToast(AVChatController.EXIT_INVALID_CHANNELID);
        } else { // 连接服务器错误
            avChatController.showQuitToast(AVChatController.EXIT_CONFIG_ERROR);
        }

    }


    private void handleCallControl(AVChatControlEvent netCallControlNotification) {
        // Control events from any other chat than the current one are dropped.
        if (AVChatManager.getInstance().getCurrentChatId() != netCallControlNotification.getChatId()) {
            return;
        }
        switch (netCallControlNotification.getControlCommand()) {
            case 4: // 对方关闭摄像头
                avChatVideoUI.peerVideoOff();
                break;
            case 3: // 对方开启摄像头
                ToastHelper.toast(MyVideoChatActivity.this, "对方开启了摄像头");
                avChatVideoUI.peerVideoOn();
                break;
            case 2: // 对方关闭语音
                Toast.makeText(MyVideoChatActivity.this, "对方关闭了语音", Toast.LENGTH_SHORT).show();
                break;
            case 1: // 对方开启语音
                Toast.makeText(MyVideoChatActivity.this, "对方开启了语音", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * 状态控制操作
     */

    private void activeCallingNotifier() {
        // isUserFinish is true once finish has run, so leaving through finish never raises the
        // calling notification.
        if (notifier != null && !isUserFinish) {
            notifier.activeCallingNotification(true);
        }
    }

    private void activeMissCallNotifier() {
        if (notifier != null) {
            notifier.activeMissCallNotification(true);
        }
    }

    private void cancelCallingNotifier() {
        if (notifier != null) {
            notifier.activeCallingNotification(false);
        }
    }

    @Override
    public void finish() {
        // Set before super.finish, so the onStop that follows sees the flag and skips the calling
        // notification.
        isUserFinish = true;
        super.finish();
    }

    /**
     * 主动挂断
     *
     * @param exitCode 挂断原因
     */
    // 主动挂断电话
    private void manualHangUp(int exitCode) {
        // Releases the video UI before the controller hangs up. Only EXIT_HANGUP opens
        // CommentActivity, and that path needs a non-null createLiveStream for the stream id.
        releaseVideo();
        avChatController.hangUp(exitCode);
        if (exitCode == AVChatController.EXIT_HANGUP) { // 挂断原因为 2 时进入评价页
            Intent intent = new Intent(this, CommentActivity.class);
            intent.putExtra("liveStreamId", createLiveStream.getLive_stream_id());
            startActivity(intent);
        }
    }

    /**
     * 被动挂断
     *
     * @param exitCode 挂断原因
     */
    // 被动挂断电话
    private void hangUpByOther(int exitCode) {
        // Same video release and comment-page rule as manualHangUp, but it ends through the
        // controller's onHangUp instead of hangUp, and the comment page is started before that
        // call.
        releaseVideo();
        if (exitCode == AVChatController.EXIT_HANGUP) { // 挂断原因为 2 时进入评价页
            Intent intent = new Intent(this, CommentActivity.class);
            intent.putExtra("liveStreamId", createLiveStream.getLive_stream_id());
            startActivity(intent);
        }
        avChatController.onHangUp(exitCode);
    }

    private void releaseVideo() {
        avChatVideoUI.releaseVideo();
    }

    /**
     * Hang-up ends the call locally first, then reports the cancel to the server. The screen
     * closes only after the success toast completes; on failure it shows the message and stays
     * open. Follow toggles the follow state for receiverId.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivHangUp:
                manualHangUp(AVChatController.EXIT_CANCEL);
                videoBg.stopPlayback();
                HashMap<String, Object> map = new HashMap<>();
                // liveStreamId is 0 when the launching Intent carried no stream id.
                map.put("live_stream_id", liveStreamId);
                LiveStreamLogic.live_stream_cancel(this, map, new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastHelper.toastShow(MyVideoChatActivity.this, "已挂断", new ToastCallback() {
                            @Override
                            public void onComplete() {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFail(BaseResponse response) {
                        ToastHelper.failed(MyVideoChatActivity.this, response.getMessage());
                    }
                });
                break;
            case R.id.ivAttention:
                MemberLogic.api_member_attention(this, receiverId, AttentionBean.class, new GenericCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        // The server's returned state decides both the toast and the icon. An
                        // attentionSuccess event is posted whether the result is followed or
                        // unfollowed.
                        if (((AttentionBean) object).isAttention()) {
                            ToastHelper.success(MyVideoChatActivity.this, "已关注");
                            ivAttention.setImageDrawable(ContextCompat.getDrawable(MyVideoChatActivity.this, R.drawable.chat_followed));
                        } else {
                            ToastHelper.success(MyVideoChatActivity.this, "已取消");
                            ivAttention.setImageDrawable(ContextCompat.getDrawable(MyVideoChatActivity.this, R.drawable.chat_follow));
                        }
                        EventBus.getDefault().post("attentionSuccess");
                    }

                    @Override
                    public void onFail(int code, String message) {
                        ToastHelper.failed(MyVideoChatActivity.this, message);
                    }
                });
                break;
        }
    }

    /**
     * Back presses are swallowed, so the screen closes only through hang-up, the observers or a
     * finish call.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * TouchZoneCallback hook from AVChatVideoUI; touches need no handling on this screen.
     */
    @Override
    public void onTouch() {
    }
}
