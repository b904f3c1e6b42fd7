// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.msg.MsgService), written from its callers.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.CustomNotification;

public interface MsgService {
    /** Hands a notification to the account named by its session id (here: only the account logged in on this device). */
    void sendCustomNotification(CustomNotification notification);
}
