/*
 * Callbacks for a paging list: the first page is attached, a page is released on detach, and a
 * page is settled on after scrolling.
 */
package cn.net.welrono.user.video;

import android.view.View;

public interface OnViewPagerListener {
    //初始化
    void onInitComplete(View itemView);

    //释放，isNext判断是上滑还是下滑
    void onPageRelease(boolean isNext, int position,View itemView);

    //选择
    void onPageSelected(int position, boolean isBottom, View itemView);
}
