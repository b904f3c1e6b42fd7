package cn.net.welrono.user;

import android.content.Context;

/**
 * Holds the application Context for code that has none at hand (the video-call classes).
 */
public class DemoCache {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        DemoCache.context = context.getApplicationContext();
    }
}
