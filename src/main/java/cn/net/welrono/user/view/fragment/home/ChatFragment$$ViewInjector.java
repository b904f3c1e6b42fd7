/*
 * Binds ChatFragment's rlvList, xRefreshView and tvNoData fields to their views by id, with each
 * view required to be present. reset sets all three fields back to null.
 */
package cn.net.welrono.user.view.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;

public class ChatFragment$$ViewInjector<T extends ChatFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_list, "field 'rlvList'");
    target.rlvList = finder.castView(view, R.id.rlv_list, "field 'rlvList'");
    view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
  }

  /**
   * Clears exactly the fields that inject filled, so none of them keeps a detached view.
   */
  @Override public void reset(T target) {
    target.rlvList = null;
    target.xRefreshView = null;
    target.tvNoData = null;
  }
}
