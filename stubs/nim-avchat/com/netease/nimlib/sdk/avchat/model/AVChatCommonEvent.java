// Stand-in for the NetEase NIM AVChat SDK (com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent), written from its callers.
package com.netease.nimlib.sdk.avchat.model;

/** A call event such as the peer hanging up: which call. */
public class AVChatCommonEvent {
    private long chatId;

    public AVChatCommonEvent(long chatId) {
        this.chatId = chatId;
    }

    public long getChatId() {
        return chatId;
    }
}
