// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (no registry serves 1.x).
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A layout that can be pulled down to refresh. */
public interface RefreshLayout {
    RefreshState getState();
}
