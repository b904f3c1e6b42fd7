/*
 * Binds VideoFragment's tvNoData and recyclerView fields to views by id, failing if either is
 * missing, and nulls both in reset so later callbacks can tell the view is gone.
 */
package cn.net.welrono.user.view.fragment.actor;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;

public class VideoFragment$$ViewInjector<T extends VideoFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvNoData = finder.castView(finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'"), R.id.tvNoData, "field 'tvNoData'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void reset(T target) {
    target.tvNoData = null;
    target.recyclerView = null;
  }
}
