package cn.net.welrono.user.avchat;

import cn.net.welrono.models.CreateLiveStream;
import cn.net.welrono.user.view.activity.MyVideoChatActivity;

import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * Whether a call screen is open, so a second call can be refused.
 */
public class AVChatProfile {
    private static final AVChatProfile INSTANCE = new AVChatProfile();

    private boolean isAVChatting = false;

    public static AVChatProfile getInstance() {
        return INSTANCE;
    }

    public boolean isAVChatting() {
        return isAVChatting;
    }

    public void setAVChatting(boolean chatting) {
        isAVChatting = chatting;
    }

    /** Called by the call screen once it is up. */
    public void activityLaunched() {
        isAVChatting = true;
    }

    /** Opens the call screen for a call that came in. */
    public void launchIncomingCall(AVChatData data, CreateLiveStream createLiveStream, int source) {
        isAVChatting = true;
        MyVideoChatActivity.incomingCall(AVChatKit.getContext(), data, createLiveStream, source);
    }
}
