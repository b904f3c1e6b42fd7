// Stand-in for the NetEase NIM AVChat SDK (com.netease.nimlib.sdk.avchat.model.AVChatControlEvent), written from its callers.
package com.netease.nimlib.sdk.avchat.model;

/** A control message of the peer: 1/2 audio on/off, 3/4 video on/off. */
public class AVChatControlEvent extends AVChatCommonEvent {
    private byte controlCommand;

    public AVChatControlEvent(long chatId, byte controlCommand) {
        super(chatId);
        this.controlCommand = controlCommand;
    }

    public byte getControlCommand() {
        return controlCommand;
    }
}
