// Stand-in for SmartRefreshLayout 1.x's RefreshState (no registry serves 1.x).
package com.scwang.smartrefresh.layout.constant;

/** States of a refresh layout. */
public enum RefreshState {
    None, PullDownToRefresh, Refreshing
}
