// Stand-in for NetEase AVChatKit (com.netease.nim.avchatkit.config.AVChatOptions), written from its callers.
package com.netease.nim.avchatkit.config;

import android.app.Activity;
import android.content.Context;

/** Settings of the call kit: the screen a missed-call notice opens, its icon, and what logging out means. */
public class AVChatOptions {
    public Class<? extends Activity> entranceActivity;
    public int notificationIconRes;

    /** Called when the account went offline for good during a call; the app overrides it. */
    public void logout(Context context) {
    }
}
