/*
 * Binds the chat coin package screen into a MyMealActivity. Three views send their clicks to the
 * same onViewClicked(View): the return arrow, the exchange button and the bill link. That method
 * tells them apart by view id. Six fields are bound and then cleared again in reset.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class MyMealActivity$$ViewInjector<T extends MyMealActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The return arrow is both a field and a click source, so it is fetched once and the same View
    // gets the listener.
    view = finder.findRequiredView(source, R.id.itplus_return, "field 'itplusReturn' and method 'onViewClicked'");
    target.itplusReturn = finder.castView(view, R.id.itplus_return, "field 'itplusReturn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // Passes the clicked View through so onViewClicked can branch on its id.
        @Override public void doClick(
          View view
        ) {
          target.onViewClicked(view);
        }
      });
    target.itplusTopText = finder.castView(finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'"), R.id.itplus_top_text, "field 'itplusTopText'");
    target.tvZuan = finder.castView(finder.findRequiredView(source, R.id.tvZuan, "field 'tvZuan'"), R.id.tvZuan, "field 'tvZuan'");
    target.gridview = finder.castView(finder.findRequiredView(source, R.id.gridview, "field 'gridview'"), R.id.gridview, "field 'gridview'");
    // The same local variable is reused for the exchange button, which is likewise a field plus a
    // click source.
    view = finder.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = finder.castView(view, R.id.tvChange, "field 'tvChange'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onViewClicked(view);
        }
      });
    target.isLoading = finder.castView(finder.findRequiredView(source, R.id.isLoading, "field 'isLoading'"), R.id.isLoading, "field 'isLoading'");
    // tvChargeDetail is bound for its click only and has no field, which is why reset does not
    // touch it.
    view = finder.findRequiredView(source, R.id.tvChargeDetail, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onViewClicked(view);
        }
      });
  }

  /**
   * Nulls the six fields that inject assigned.
   */
  @Override public void reset(T target) {
    target.itplusReturn = null;
    target.itplusTopText = null;
    target.tvZuan = null;
    target.gridview = null;
    target.tvChange = null;
    target.isLoading = null;
  }
}
