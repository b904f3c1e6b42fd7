/*
 * Binds the search screen's views into a SearchActorActivity. inject looks up each required view
 * by id, stores it in the matching target field, and routes taps on the cancel text to
 * onViewClicked; reset clears the same three fields.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class SearchActorActivity$$ViewInjector<T extends SearchActorActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // The debouncing listener drops rapid repeat taps, so closing runs once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.rlv_list, "field 'rlvList'");
    target.rlvList = finder.castView(view, R.id.rlv_list, "field 'rlvList'");
  }

  @Override public void reset(T target) {
    target.etSearch = null;
    target.tvCancel = null;
    target.rlvList = null;
  }
}
