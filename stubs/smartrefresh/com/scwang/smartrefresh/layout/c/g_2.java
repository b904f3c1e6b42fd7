// Stand-in for SmartRefreshLayout 1.x's RefreshHeader, under the obfuscated name its callers use (no registry serves 1.x).
package com.scwang.smartrefresh.layout.c;

import android.view.View;

import com.scwang.smartrefresh.layout.d.b_2;

/** The header shown above the content while pulling and refreshing. */
public interface g_2 {
    View getView();

    /** Told of every state change of its layout. */
    void onStateChanged(b_2 state);
}
