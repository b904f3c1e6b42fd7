/*
 * Binds UserIdentifyActivity's return image and title text to its fields, and sends taps on the
 * return image and three verification rows to target.onViewClicked through debouncing listeners.
 * This lets one switch in the activity handle them by id. Only the two stored fields are cleared
 * by reset; the rows are bound for clicks alone.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class UserIdentifyActivity$$ViewInjector<T extends cn.net.welrono.user.view.activity.UserIdentifyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The return image is both stored and clickable, which is why its description names a field
    // and a method.
    view = finder.findRequiredView(source, R.id.itplus_return, "field 'itplusReturn' and method 'onViewClicked'");
    target.itplusReturn = finder.castView(view, R.id.itplus_return, "field 'itplusReturn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'");
    target.itplusTopText = finder.castView(view, R.id.itplus_top_text, "field 'itplusTopText'");
    // The three rows are bound for clicks only, so the activity holds no fields for them and reset
    // skips them.
    view = finder.findRequiredView(source, R.id.tvBindPhone, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tvIdentifyName, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tvTakePhoto, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
  }

  /**
   * Clears only the two fields; listeners remain attached to the views.
   */
  @Override public void reset(T target) {
    target.itplusReturn = null;
    target.itplusTopText = null;
  }
}
