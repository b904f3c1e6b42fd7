// Stand-in for the NetEase NIM AVChat SDK (com.netease.nimlib.sdk.avchat.constant.AVChatEventType), written from its callers.
package com.netease.nimlib.sdk.avchat.constant;

/** How the callee answered a call. */
public enum AVChatEventType {
    CALLEE_ACK_AGREE,
    CALLEE_ACK_REJECT,
    CALLEE_ACK_BUSY
}
