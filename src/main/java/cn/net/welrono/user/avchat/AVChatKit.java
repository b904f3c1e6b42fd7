package cn.net.welrono.user.avchat;

import android.content.Context;
import android.text.TextUtils;

import cn.net.welrono.models.CreateLiveStream;
import cn.net.welrono.user.DemoCache;
import cn.net.welrono.user.view.activity.MyVideoChatActivity;

import com.google.gson.Gson;
import com.netease.nim.avchatkit.common.log.LogUtil;
import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * Entry of the video calls: keeps the options the application gives, places outgoing calls and
 * opens the call screen for incoming ones.
 */
public class AVChatKit {
    private static final String TAG = "AVChatKit";

    private static AVChatOptions avChatOptions;

    public static void init(AVChatOptions options) {
        avChatOptions = options;
        AVChatManager.getInstance().observeIncomingCall(incomingCallObserver, true);
    }

    public static AVChatOptions getAvChatOptions() {
        return avChatOptions;
    }

    public static Context getContext() {
        return DemoCache.getContext();
    }

    /**
     * Opens the call screen, which calls receiverId; createLiveStream is the stream the server
     * made for this call.
     */
    public static void outgoingCall(Context context, CreateLiveStream createLiveStream, long receiverId, int callType, int source, String subTitle) {
        MyVideoChatActivity.outgoingCall(context, createLiveStream, receiverId, callType, source, subTitle);
    }

    /**
     * A call came in. Its extra is the caller's stream (the JSON the caller's doOutgoingCall sent);
     * while another call runs, or without a stream, the call is refused.
     */
    private static Observer<AVChatData> incomingCallObserver = new Observer<AVChatData>() {
        @Override
        public void onEvent(AVChatData data) {
            CreateLiveStream createLiveStream = null;
            try {
                if (!TextUtils.isEmpty(data.getExtra())) {
                    createLiveStream = new Gson().fromJson(data.getExtra(), CreateLiveStream.class);
                }
            } catch (Exception e) {
                LogUtil.i(TAG, "bad call extra: " + e.getMessage());
            }
            if (AVChatProfile.getInstance().isAVChatting() || createLiveStream == null || createLiveStream.getActor_info() == null) {
                AVChatManager.getInstance().hangUp2(data.getChatId(), null);
                return;
            }
            AVChatProfile.getInstance().launchIncomingCall(data, createLiveStream, MyVideoChatActivity.FROM_BROADCASTRECEIVER);
        }
    };
}
