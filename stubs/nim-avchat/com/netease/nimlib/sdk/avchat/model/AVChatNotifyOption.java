// Stand-in for the NetEase NIM AVChat SDK (com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption), written from its callers.
package com.netease.nimlib.sdk.avchat.model;

/** What a call invitation carries to the callee besides the call itself. */
public class AVChatNotifyOption {
    /** Free text the callee reads back as AVChatData.getExtra(). */
    public String extendMessage;
}
