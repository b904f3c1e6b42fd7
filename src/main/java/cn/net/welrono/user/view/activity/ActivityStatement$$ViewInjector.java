/*
 * Binds ActivityStatement's title text and sends clicks from the back view and the get-mobile view
 * to the activity's onViewClicked(View), which branches on the clicked id. Only the title is a
 * field, so reset nulls just that one.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class ActivityStatement$$ViewInjector<T extends ActivityStatement> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.itplusTopText = finder.castView(finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'"), R.id.itplus_top_text, "field 'itplusTopText'");
    ((View)finder.findRequiredView(source, R.id.itplus_return, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.tvGetMobile, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void reset(T target) {
    target.itplusTopText = null;
  }
}
