/*
 * Binds CashOutActivity's nine view fields from the inflated layout and wires four click sources
 * to its onViewClicked. Every lookup goes through findRequiredView, so a missing id fails
 * injection with the quoted field description. tvCashOutAll gets a listener but no field: the
 * activity can react to its clicks but cannot reach the view itself. reset nulls the nine fields
 * and leaves the listeners in place.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.account.view.CoustomButton;
import cn.net.welrono.user.R;

public class CashOutActivity$$ViewInjector<T extends CashOutActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itplus_return, "field 'itplusReturn' and method 'onViewClicked'");
    // castView casts to each field's declared type, so the view behind each id must be compatible
    // with it.
    target.itplusReturn = finder.castView(view, R.id.itplus_return, "field 'itplusReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvAmount = finder.castView(finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'"), R.id.tvAmount, "field 'tvAmount'");
    target.etMoney = finder.castView(finder.findRequiredView(source, R.id.etMoney, "field 'etMoney'"), R.id.etMoney, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.btnCashOut, "field 'btnCashOut' and method 'onViewClicked'");
    // The field is the app's CoustomButton type, so the layout must hold that class, or a subclass
    // of it, under btnCashOut.
    target.btnCashOut = finder.castView(view, R.id.btnCashOut, "field 'btnCashOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSetAccount, "field 'tvSetAccount' and method 'onViewClicked'");
    target.tvSetAccount = finder.castView(view, R.id.tvSetAccount, "field 'tvSetAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The Alipay account and name labels are bound as fields only. The activity fills them from
    // the stored user in onStart.
    target.tvAlipayAccount = finder.castView(finder.findRequiredView(source, R.id.tvAlipayAccount, "field 'tvAlipayAccount'"), R.id.tvAlipayAccount, "field 'tvAlipayAccount'");
    target.tvAlipayName = finder.castView(finder.findRequiredView(source, R.id.tvAlipayName, "field 'tvAlipayName'"), R.id.tvAlipayName, "field 'tvAlipayName'");
    target.itplusTopText = finder.castView(finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'"), R.id.itplus_top_text, "field 'itplusTopText'");
    target.tvCashRule = finder.castView(finder.findRequiredView(source, R.id.tvCashRule, "field 'tvCashRule'"), R.id.tvCashRule, "field 'tvCashRule'");
    // This is a listener-only binding. The description names just the method, because no field
    // receives this view.
    view = finder.findRequiredView(source, R.id.tvCashOutAll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Nulls the same nine fields that inject assigned; tvCashOutAll has no field to clear.
   */
  @Override public void reset(T target) {
    target.itplusReturn = null;
    target.tvAmount = null;
    target.etMoney = null;
    target.btnCashOut = null;
    target.tvSetAccount = null;
    target.tvAlipayAccount = null;
    target.tvAlipayName = null;
    target.itplusTopText = null;
    target.tvCashRule = null;
  }
}
