/*
 * Binds UserPrivilegeActivity's three text views and its two buttons from a layout source, with
 * the finder failing when any required id is missing. Both buttons send their clicks to the
 * activity's single onViewClicked method. inject has to run after the content view exists. reset
 * nulls only the field-bound views; the click listeners stay attached to the views themselves.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class UserPrivilegeActivity$$ViewInjector<T extends UserPrivilegeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'");
    target.itplusTopText = finder.castView(view, R.id.itplus_top_text, "field 'itplusTopText'");
    view = finder.findRequiredView(source, R.id.tvMemberType, "field 'tvMemberType'");
    target.tvMemberType = finder.castView(view, R.id.tvMemberType, "field 'tvMemberType'");
    view = finder.findRequiredView(source, R.id.tvMemberTime, "field 'tvMemberTime'");
    target.tvMemberTime = finder.castView(view, R.id.tvMemberTime, "field 'tvMemberTime'");
    view = finder.findRequiredView(source, R.id.itplus_return, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat taps, so each button delivers one click at a
    // time to onViewClicked, which tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btnRenew, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void reset(T target) {
    target.itplusTopText = null;
    target.tvMemberType = null;
    target.tvMemberTime = null;
  }
}
