// Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (no registry serves 1.x).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** The user pulled the layout down far enough. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
