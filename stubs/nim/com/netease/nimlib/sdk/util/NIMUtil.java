// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.util.NIMUtil), written from its callers.
package com.netease.nimlib.sdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class NIMUtil {
    private NIMUtil() {
    }

    /** True when this process is the app's main process (named like the package); true too when the name can't be learnt. */
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid() && process.processName != null) {
                    return process.processName.equals(context.getPackageName());
                }
            }
        }
        return true;
    }
}
