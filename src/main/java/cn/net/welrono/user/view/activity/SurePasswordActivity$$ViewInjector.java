/*
 * Binds the confirm-password screen for SurePasswordActivity: the return icon, title, grid
 * password input and confirm button. `inject` assigns the fields and routes both clickable views
 * to `onViewClicked` through debounced listeners, and `reset` clears the four field references.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class SurePasswordActivity$$ViewInjector<T extends cn.net.welrono.user.view.activity.SurePasswordActivity> implements ButterKnife.Injector<T> {
  /**
   * `findRequiredView` throws with the given description if an id is missing from the layout, so
   * the activity must call inject after `setContentView`.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itplus_return, "field 'itplusReturn' and method 'onViewClicked'");
    target.itplusReturn = finder.castView(view, R.id.itplus_return, "field 'itplusReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
        target.onViewClicked(view);
      }
    });
    target.itplusTopText = finder.castView(finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'"), R.id.itplus_top_text, "field 'itplusTopText'");
    target.pswView = finder.castView(finder.findRequiredView(source, R.id.pswView, "field 'pswView'"), R.id.pswView, "field 'pswView'");
    view = finder.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btnSure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Listeners set in inject stay on the views; only the fields are nulled.
   */
  @Override public void reset(T target) {
    target.itplusReturn = null;
    target.itplusTopText = null;
    target.pswView = null;
    target.btnSure = null;
  }
}
