// Stand-in for SmartRefreshLayout 1.x's RefreshState, under the obfuscated name its callers use (no registry serves 1.x).
package com.scwang.smartrefresh.layout.d;

/** States of a refresh layout. */
public enum b_2 {
    None, PullDownToRefresh, Refreshing
}
