/*
 * Binds NearByFragment's list, refresh container and empty-state label, and sends taps on the
 * search view to the no-argument onViewClicked. findRequiredView fails with the quoted description
 * if an id is missing. reset clears only the three fields and leaves the click listener in place.
 */
package cn.net.welrono.user.view.fragment.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class NearByFragment$$ViewInjector<T extends NearByFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
      target.xRefreshView = finder.castView(finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'"), R.id.xRefreshView, "field 'xRefreshView'");
      target.tvNoData = finder.castView(finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'"), R.id.tvNoData, "field 'tvNoData'");
      View view;
      view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked();
        }
      });
  }

  @Override public void reset(T target) {
      target.listview = null;
      target.xRefreshView = null;
      target.tvNoData = null;
  }
}
