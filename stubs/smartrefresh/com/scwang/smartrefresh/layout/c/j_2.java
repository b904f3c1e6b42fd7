// Stand-in for SmartRefreshLayout 1.x's RefreshLayout, under the obfuscated name its callers use (no registry serves 1.x).
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.d.b_2;

/** A layout that can be pulled down to refresh. */
public interface j_2 {
    b_2 getState();
}
