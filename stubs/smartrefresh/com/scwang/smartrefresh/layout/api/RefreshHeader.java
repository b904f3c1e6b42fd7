// Stand-in for SmartRefreshLayout 1.x's RefreshHeader (no registry serves 1.x).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** The header shown above the content while pulling and refreshing. */
public interface RefreshHeader {
    View getView();

    /** Told of every state change of its layout. */
    void onStateChanged(RefreshState state);
}
