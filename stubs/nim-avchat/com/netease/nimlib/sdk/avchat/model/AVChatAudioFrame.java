// Stand-in for the NetEase NIM AVChat SDK (com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame), written from its callers.
package com.netease.nimlib.sdk.avchat.model;

/** One media frame handed to the state observer's filter; no media flows here. */
public class AVChatAudioFrame {
}
