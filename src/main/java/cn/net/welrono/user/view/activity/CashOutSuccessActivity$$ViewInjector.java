/*
 * Binds the title field of CashOutSuccessActivity and routes clicks on its back and finish views
 * to its onViewClicked. Those two views are bound for listeners only, so reset has only the title
 * field to clear.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class CashOutSuccessActivity$$ViewInjector<T extends CashOutSuccessActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.itplusTopText = finder.castView(finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'"), R.id.itplus_top_text, "field 'itplusTopText'");
    // Even a method-only binding needs the view to exist; otherwise injection fails with this
    // description.
    view = finder.findRequiredView(source, R.id.itplus_return, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnFinish, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override public void reset(T target) {
    target.itplusTopText = null;
  }
}
