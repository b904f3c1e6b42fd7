/*
 * Binds RechargeZuanActivity's views. inject looks up each required view in source by resource id
 * and casts it into the matching activity field. It also attaches debounced click listeners to the
 * return and charge-detail views, and both forward to onViewClicked, which tells them apart by id.
 * inject must run before the activity reads any of these fields.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class RechargeZuanActivity$$ViewInjector<T extends cn.net.welrono.user.view.activity.RechargeZuanActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'");
    target.itplusTopText = finder.castView(view, R.id.itplus_top_text, "field 'itplusTopText'");
    view = finder.findRequiredView(source, R.id.tvMemberDiamonds, "field 'tvMemberDiamonds'");
    target.tvMemberDiamonds = finder.castView(view, R.id.tvMemberDiamonds, "field 'tvMemberDiamonds'");
    view = finder.findRequiredView(source, R.id.isLoading, "field 'isLoading'");
    target.isLoading = finder.castView(view, R.id.isLoading, "field 'isLoading'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.limitListview, "field 'limitListview'");
    target.limitListview = finder.castView(view, R.id.limitListview, "field 'limitListview'");
    // The return and charge-detail views are bound only for clicks, so no field holds them and
    // reset has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.itplus_return, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tvChargeDetail, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onViewClicked(view);
        }
      });
  }

  @Override public void reset(T target) {
    target.itplusTopText = null;
    target.tvMemberDiamonds = null;
    target.isLoading = null;
    target.listview = null;
    target.limitListview = null;
  }
}
