// Stand-in for SmartRefreshLayout 1.x's OnRefreshListener, under the obfuscated name its callers use (no registry serves 1.x).
package com.scwang.smartrefresh.layout.h;

import com.scwang.smartrefresh.layout.c.j_2;

/** onRefresh: the user pulled the layout down far enough. */
public interface d_2 {
    void a(j_2 refreshLayout);
}
