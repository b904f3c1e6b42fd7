/*
 * Binds FriendsFragment's recyclerView field to the view with id recyclerView. findRequiredView
 * requires that view to exist, and reset sets the field back to null.
 */
package cn.net.welrono.user.view.fragment.fans;

import android.view.View;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;

public class FriendsFragment$$ViewInjector<T extends FriendsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
  }
}
