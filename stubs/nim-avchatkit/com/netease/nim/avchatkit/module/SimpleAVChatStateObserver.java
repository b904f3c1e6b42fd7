// Stand-in for NetEase AVChatKit (com.netease.nim.avchatkit.module.SimpleAVChatStateObserver), written from its callers.
package com.netease.nim.avchatkit.module;

import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

/** AVChatStateObserver with empty callbacks (frames pass the filters), to override the ones wanted. */
public class SimpleAVChatStateObserver implements AVChatStateObserver {
    @Override
    public void onLowStorageSpaceWarning(long availableSize) {
    }

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
    }

    @Override
    public void onUserJoined(String account) {
    }

    @Override
    public void onUserLeave(String account, int event) {
    }

    @Override
    public void onCallEstablished() {
    }

    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        return true;
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return true;
    }
}
