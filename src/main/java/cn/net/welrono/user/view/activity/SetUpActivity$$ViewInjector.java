/*
 * Binds the settings screen's views and click handlers to a SetUpActivity instance using
 * ButterKnife's Finder. `inject` looks up each view by resource id, casts it into the activity's
 * package-private fields, and wraps click handling in DebouncingOnClickListener, which drops rapid
 * repeat taps. Eight rows call `onViewClicked`, and the agreement and privacy rows call
 * `onViewClicked1`, so every id wired here must have a case in the matching switch in
 * SetUpActivity. `reset` undoes only the field assignments.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class SetUpActivity$$ViewInjector<T extends cn.net.welrono.user.view.activity.SetUpActivity> implements ButterKnife.Injector<T> {
  /**
   * `source` is whatever the Finder searches, here the activity itself. `findRequiredView` throws
   * with the quoted description if an id is absent from the inflated layout, so a layout change
   * that drops one of these ids fails on inject, not on first use.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local `view` keeps the looked-up instance so the same object gets both the field cast
    // and the listener, without a second lookup.
    view = finder.findRequiredView(source, R.id.itplus_return, "field 'itplusReturn' and method 'onViewClicked'");
    target.itplusReturn = finder.castView(view, R.id.itplus_return, "field 'itplusReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
        target.onViewClicked(view);
      }
    });
    // Fields bound without a listener are only read or updated by the activity, such as the title,
    // cache size, pay-password state and version labels.
    target.itplusTopText = finder.castView(finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'"), R.id.itplus_top_text, "field 'itplusTopText'");
    target.tvCash = finder.castView(finder.findRequiredView(source, R.id.tvCash, "field 'tvCash'"), R.id.tvCash, "field 'tvCash'");
    view = finder.findRequiredView(source, R.id.tvLoginChange, "field 'tvLoginChange' and method 'onViewClicked'");
    target.tvLoginChange = finder.castView(view, R.id.tvLoginChange, "field 'tvLoginChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
        target.onViewClicked(view);
      }
    });
    target.tvSetState = finder.castView(finder.findRequiredView(source, R.id.tvSetState, "field 'tvSetState'"), R.id.tvSetState, "field 'tvSetState'");
    // No `castView` is needed here because the target field is declared as plain View, so the
    // found view is assigned directly.
    target.tvSetPassword = finder.findRequiredView(source, R.id.tvSetPassword, "field 'tvSetPassword'");
    view = finder.findRequiredView(source, R.id.llSetPassword, "field 'llSetPassword' and method 'onViewClicked'");
    target.llSetPassword = finder.castView(view, R.id.llSetPassword, "field 'llSetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
        target.onViewClicked(view);
      }
    });
    target.tvVersion = finder.castView(finder.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'"), R.id.tvVersion, "field 'tvVersion'");
    // The rows from here on have no backing field. Their only link to the activity is the
    // listener, so the activity can't reach them after inject.
    view = finder.findRequiredView(source, R.id.llStatement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llAboutUs, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llUsing, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llClearCash, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llActivity, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
        target.onViewClicked(view);
      }
    });
    // The agreement and privacy rows go to the separate handler `onViewClicked1`, which branches
    // on these two ids only.
    view = finder.findRequiredView(source, R.id.llAgreement, "method 'onViewClicked1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
        target.onViewClicked1(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llPrivacy, "method 'onViewClicked1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
        target.onViewClicked1(view);
      }
    });
  }

  /**
   * Only the eight field references are cleared; the listeners stay attached to the views and
   * still hold `target`.
   */
  @Override public void reset(T target) {
    target.itplusReturn = null;
    target.itplusTopText = null;
    target.tvCash = null;
    target.tvLoginChange = null;
    target.tvSetState = null;
    target.tvSetPassword = null;
    target.llSetPassword = null;
    target.tvVersion = null;
  }
}
