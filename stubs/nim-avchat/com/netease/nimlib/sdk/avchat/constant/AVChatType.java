// Stand-in for the NetEase NIM AVChat SDK (com.netease.nimlib.sdk.avchat.constant.AVChatType), written from its callers.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO(1),
    VIDEO(2);

    private final int value;

    AVChatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
