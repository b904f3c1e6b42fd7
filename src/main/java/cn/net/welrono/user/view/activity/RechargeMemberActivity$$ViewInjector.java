/*
 * Binds the recharge-member screen's views to a RechargeMemberActivity. inject looks up seven
 * views by id in the source, casts each into its field, and routes clicks on the return button to
 * onViewClicked. reset nulls the same fields.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class RechargeMemberActivity$$ViewInjector<T extends RechargeMemberActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the given description in its message, when the id is absent,
    // so each view listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.itplus_return, "field 'itplusReturn' and method 'onViewClicked'");
    target.itplusReturn = finder.castView(view, R.id.itplus_return, "field 'itplusReturn'");
    // Butter Knife's debouncing listener drops further clicks until the main thread re-enables it,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    target.itplusTopText = finder.castView(finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'"), R.id.itplus_top_text, "field 'itplusTopText'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    target.isLoading = finder.castView(finder.findRequiredView(source, R.id.isLoading, "field 'isLoading'"), R.id.isLoading, "field 'isLoading'");
    target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.mHeaderImage = finder.castView(finder.findRequiredView(source, R.id.mHeaderImage, "field 'mHeaderImage'"), R.id.mHeaderImage, "field 'mHeaderImage'");
    target.marquee = finder.castView(finder.findRequiredView(source, R.id.marquee, "field 'marquee'"), R.id.marquee, "field 'marquee'");
  }

  /**
   * Clears exactly the seven fields that inject sets.
   */
  @Override public void reset(T target) {
    target.itplusReturn = null;
    target.itplusTopText = null;
    target.tvTime = null;
    target.isLoading = null;
    target.listview = null;
    target.mHeaderImage = null;
    target.marquee = null;
  }
}
