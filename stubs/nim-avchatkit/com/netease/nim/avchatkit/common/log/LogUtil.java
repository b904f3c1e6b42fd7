// Stand-in for NetEase AVChatKit (com.netease.nim.avchatkit.common.log.LogUtil), written from its callers.
package com.netease.nim.avchatkit.common.log;

import android.util.Log;

/** Logging of the call screens, to the Android log. */
public class LogUtil {
    private LogUtil() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
