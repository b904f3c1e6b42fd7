/*
 * Binds the views of BindMobileActivity's layout to its package-private fields and routes clicks
 * on three of them to its one onViewClicked handler. ButterKnife.inject calls inject once, after
 * setContentView, and inject looks up each id in source. reset clears the same six fields. The
 * activity depends on this order, because initViewData reads tvSendCode, tvMainBtn and both edit
 * texts right after injection.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class BindMobileActivity$$ViewInjector<T extends BindMobileActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails injection with the quoted description if the id is missing from the
    // inflated layout, so every view listed here must exist.
    view = finder.findRequiredView(source, R.id.itplus_return, "field 'itplusReturn' and method 'onViewClicked'");
    target.itplusReturn = finder.castView(view, R.id.itplus_return, "field 'itplusReturn'");
    // The same view is stored in the field and also given a listener. The debouncing wrapper
    // absorbs rapid repeat taps before they reach onViewClicked, which tells the three click
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.itplusTopText = finder.castView(finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'"), R.id.itplus_top_text, "field 'itplusTopText'");
    // tvSendCode clicks also reach onViewClicked, which sends the code through SendCodePresenter.
    view = finder.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = finder.castView(view, R.id.tvSendCode, "field 'tvSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The two edit texts get fields only and no listener. Their input is read later, by
    // bindPhoneData and by the main-button presenter.
    target.etMobile = finder.castView(finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'"), R.id.etMobile, "field 'etMobile'");
    target.etMobileCode = finder.castView(finder.findRequiredView(source, R.id.etMobileCode, "field 'etMobileCode'"), R.id.etMobileCode, "field 'etMobileCode'");
    view = finder.findRequiredView(source, R.id.tvMainBtn, "field 'tvMainBtn' and method 'onViewClicked'");
    target.tvMainBtn = finder.castView(view, R.id.tvMainBtn, "field 'tvMainBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the fields are cleared here; listeners already set on the views stay attached.
   */
  @Override public void reset(T target) {
    target.itplusReturn = null;
    target.itplusTopText = null;
    target.tvSendCode = null;
    target.etMobile = null;
    target.etMobileCode = null;
    target.tvMainBtn = null;
  }
}
