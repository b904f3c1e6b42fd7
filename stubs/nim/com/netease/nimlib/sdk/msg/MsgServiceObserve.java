// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.msg.MsgServiceObserve), written from its callers.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

public interface MsgServiceObserve {
    /** register true adds the observer, false removes it; it hears the notifications for the logged-in account. */
    void observeCustomNotification(Observer<CustomNotification> observer, boolean register);
}
