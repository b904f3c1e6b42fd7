package cn.net.welrono.user.avchat.controll;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.netease.nim.avchatkit.common.log.LogUtil;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The state of one call: which call it is, whether it is connected, since when, and whether it is
 * over. Exit codes: 2 hang up, 5 reject, 6 peer busy, 10 config error, 14 invalid channel,
 * 19 no response, 20 cancel.
 */
public class AVChatController {
    private static final String TAG = "AVChatController";

    public static final int EXIT_HANGUP = 2;
    public static final int EXIT_REJECT = 5;
    public static final int EXIT_PEER_BUSY = 6;
    public static final int EXIT_CONFIG_ERROR = 10;
    public static final int EXIT_INVALID_CHANNELID = 14;
    public static final int EXIT_PEER_NO_RESPONSE = 19;
    public static final int EXIT_CANCEL = 20;

    private final Context context;
    private AVChatData avChatData;
    /** Set when the callee agreed (outgoing) or the call was accepted here (incoming). */
    public AtomicBoolean isCallEstablish = new AtomicBoolean(false);
    /** elapsedRealtime when the call connected, 0 before. */
    private long timeBase = 0;
    /** Set once the call is over; later hang-ups do nothing. */
    private boolean destroyRTC = false;

    public AVChatController(Context context, AVChatData avChatData) {
        this.context = context;
        this.avChatData = avChatData;
    }

    public AVChatData getAvChatData() {
        return avChatData;
    }

    public long getTimeBase() {
        return timeBase;
    }

    public void setTimeBase(long timeBase) {
        this.timeBase = timeBase;
    }

    /** Calls account; on success the call becomes this controller's call. */
    public void doCalling(String account, AVChatType callType, String extendMessage, final AVChatCallback<AVChatData> callback) {
        AVChatNotifyOption option = new AVChatNotifyOption();
        option.extendMessage = extendMessage;
        AVChatManager.getInstance().call2(account, callType, option, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                avChatData = data;
                callback.onSuccess(data);
            }

            @Override
            public void onFailed(int code) {
                LogUtil.i(TAG, "call failed: " + code);
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
    }

    /** Accepts the incoming call. */
    public void receive(final AVChatCallback<Void> callback) {
        AVChatManager.getInstance().accept2(avChatData.getChatId(), new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                isCallEstablish.set(true);
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(int code) {
                LogUtil.i(TAG, "accept failed: " + code);
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
    }

    /** Stops sending the camera picture while the screen is away. */
    public void pauseVideo() {
        if (isCallEstablish.get() && !destroyRTC) {
            AVChatManager.getInstance().muteLocalVideo(true);
        }
    }

    public void resumeVideo() {
        if (isCallEstablish.get() && !destroyRTC) {
            AVChatManager.getInstance().muteLocalVideo(false);
        }
    }

    /** This side ends the call. */
    public void hangUp(int exitCode) {
        if (destroyRTC) {
            return;
        }
        destroyRTC = true;
        if (avChatData != null) {
            AVChatManager.getInstance().hangUp2(avChatData.getChatId(), null);
        }
        AVChatSoundPlayer.instance().stop();
        isCallEstablish.set(false);
        LogUtil.i(TAG, "hang up: " + exitCode);
    }

    /** The other side ended the call (hang up, reject, busy): tell the user and close the call screen. */
    public void onHangUp(int exitCode) {
        if (destroyRTC) {
            return;
        }
        destroyRTC = true;
        AVChatSoundPlayer.instance().stop();
        isCallEstablish.set(false);
        showQuitToast(exitCode);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public void showQuitToast(int code) {
        String text;
        switch (code) {
            case EXIT_HANGUP:
                text = "对方已挂断";
                break;
            case EXIT_REJECT:
                text = "对方拒绝接听";
                break;
            case EXIT_PEER_BUSY:
                text = "对方正忙";
                break;
            case EXIT_INVALID_CHANNELID:
                text = "通话频道无效";
                break;
            case EXIT_PEER_NO_RESPONSE:
                text = "连接超时";
                break;
            case EXIT_CANCEL:
                text = "通话已取消";
                break;
            default:
                text = "连接服务器失败";
                break;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
