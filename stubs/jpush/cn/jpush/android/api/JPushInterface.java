// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface), written from its callers: no push cloud.
package cn.jpush.android.api;

import android.content.Context;

/** Push service entry. No push cloud is reachable here, so no device registers and no message arrives. */
public class JPushInterface {
    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
