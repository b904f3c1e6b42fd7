// Stand-in for XUpdate's XUpdate entry (no registry serves XUpdate): compile-only, nothing downloads.
package com.xuexiang.xupdate;

import android.content.Context;

public final class XUpdate {
    private XUpdate() {
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder();
    }
}
