/*
 * Binds AccountSettingActivity's back image, title, two edit texts and confirm button. Clicks on
 * both the back image and the button go to the single onViewClicked(View) handler, which tells
 * them apart by id. reset nulls the same five fields.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class AccountSettingActivity$$ViewInjector<T extends AccountSettingActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is looked up once and reused both for the field cast and for the listener, so the
    // stored field and the listened-to view are the same object.
    view = finder.findRequiredView(source, R.id.itplus_return, "field 'itplusReturn' and method 'onViewClicked'");
    target.itplusReturn = finder.castView(view, R.id.itplus_return, "field 'itplusReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itplusTopText = finder.castView(finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'"), R.id.itplus_top_text, "field 'itplusTopText'");
    target.etAccount = finder.castView(finder.findRequiredView(source, R.id.etAccount, "field 'etAccount'"), R.id.etAccount, "field 'etAccount'");
    // The field etFullName is bound to the etNickName id, so the layout's nickname input is what
    // supplies the full name.
    target.etFullName = finder.castView(finder.findRequiredView(source, R.id.etNickName, "field 'etFullName'"), R.id.etNickName, "field 'etFullName'");
    view = finder.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btnSure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void reset(T target) {
    target.itplusReturn = null;
    target.itplusTopText = null;
    target.etAccount = null;
    target.etFullName = null;
    target.btnSure = null;
  }
}
