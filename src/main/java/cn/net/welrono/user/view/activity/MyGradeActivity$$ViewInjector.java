/*
 * Binds the member-level screen's views into a MyGradeActivity and wires its return arrow to close
 * the screen. Each view is found by its resource id with ButterKnife's Finder and cast to the type
 * of its field. inject has to run after the activity's layout is set, because a required view that
 * cannot be found makes the lookup throw. The quoted description is what the error message names
 * when a view is missing or the cast fails. reset sets every bound field to null so the activity
 * stops holding view references once it is unbound.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class MyGradeActivity$$ViewInjector<T extends MyGradeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The return arrow serves as both a field and a click source, so it is looked up once and the
    // same View is reused for the listener.
    view = finder.findRequiredView(source, R.id.itplus_return, "field 'itplusReturn' and method 'onViewClicked'");
    target.itplusReturn = finder.castView(view, R.id.itplus_return, "field 'itplusReturn'");
    // DebouncingOnClickListener ignores repeat clicks until the main thread has handled the first
    // one, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onViewClicked();
        }
      });
    // The remaining views are bound to fields only and get no listeners.
    target.itplusTopText = finder.castView(finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'"), R.id.itplus_top_text, "field 'itplusTopText'");
    target.ivCurrentLevel = finder.castView(finder.findRequiredView(source, R.id.ivCurrentLevel, "field 'ivCurrentLevel'"), R.id.ivCurrentLevel, "field 'ivCurrentLevel'");
    target.ivSecondHead = finder.castView(finder.findRequiredView(source, R.id.ivSecondHead, "field 'ivSecondHead'"), R.id.ivSecondHead, "field 'ivSecondHead'");
    target.ivNextLevel = finder.castView(finder.findRequiredView(source, R.id.ivNextLevel, "field 'ivNextLevel'"), R.id.ivNextLevel, "field 'ivNextLevel'");
    target.tvCurrentName = finder.castView(finder.findRequiredView(source, R.id.tvCurrentName, "field 'tvCurrentName'"), R.id.tvCurrentName, "field 'tvCurrentName'");
    target.progressView = finder.castView(finder.findRequiredView(source, R.id.progressView, "field 'progressView'"), R.id.progressView, "field 'progressView'");
    target.tvNextName = finder.castView(finder.findRequiredView(source, R.id.tvNextName, "field 'tvNextName'"), R.id.tvNextName, "field 'tvNextName'");
    target.tvTips = finder.castView(finder.findRequiredView(source, R.id.tvTips, "field 'tvTips'"), R.id.tvTips, "field 'tvTips'");
    target.tvLoading = finder.castView(finder.findRequiredView(source, R.id.tvLoading, "field 'tvLoading'"), R.id.tvLoading, "field 'tvLoading'");
  }

  /**
   * Clears exactly the ten fields that inject set, in the same order.
   */
  @Override public void reset(T target) {
    target.itplusReturn = null;
    target.itplusTopText = null;
    target.ivCurrentLevel = null;
    target.ivSecondHead = null;
    target.ivNextLevel = null;
    target.tvCurrentName = null;
    target.progressView = null;
    target.tvNextName = null;
    target.tvTips = null;
    target.tvLoading = null;
  }
}
