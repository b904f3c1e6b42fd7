/*
 * Binds the chat-coin bill screen's views to fields of a MyChatCoinBillActivity and routes three
 * of them to its single click handler. inject looks up each view by resource id, casts it to the
 * field's type and stores it. The return icon, the expense tab and the charge tab get listeners
 * that all call onViewClicked, which tells them apart by id. reset later drops the stored
 * references.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;

public class MyChatCoinBillActivity$$ViewInjector<T extends MyChatCoinBillActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required: if the layout lacks one of these ids, ButterKnife fails here with
   * the quoted field or method text in its message, so the layout and this list must change
   * together.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itplus_return, "field 'itplusReturn' and method 'onViewClicked'");
    target.itplusReturn = finder.castView(view, R.id.itplus_return, "field 'itplusReturn'");
    // The debouncing listener drops a tap that arrives right after another, so a double tap on
    // return or on a tab calls onViewClicked only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'");
    target.itplusTopText = finder.castView(view, R.id.itplus_top_text, "field 'itplusTopText'");
    view = finder.findRequiredView(source, R.id.tvZuan, "field 'tvZuan'");
    target.tvZuan = finder.castView(view, R.id.tvZuan, "field 'tvZuan'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tvMonthExpend, "field 'tvMonthExpend'");
    target.tvMonthExpend = finder.castView(view, R.id.tvMonthExpend, "field 'tvMonthExpend'");
    view = finder.findRequiredView(source, R.id.expendText, "field 'expendText'");
    target.expendText = finder.castView(view, R.id.expendText, "field 'expendText'");
    view = finder.findRequiredView(source, R.id.chargeText, "field 'chargeText'");
    target.chargeText = finder.castView(view, R.id.chargeText, "field 'chargeText'");
    view = finder.findRequiredView(source, R.id.tvNodata, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNodata, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.selectDate, "field 'selectDate'");
    target.selectDate = finder.castView(view, R.id.selectDate, "field 'selectDate'");
    view = finder.findRequiredView(source, R.id.llListView, "field 'llListView'");
    target.llListView = finder.castView(view, R.id.llListView, "field 'llListView'");
    view = finder.findRequiredView(source, R.id.xrefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshView, "field 'xRefreshView'");
    // The two tab containers are looked up only to attach listeners and are never stored, so reset
    // has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.llExpend, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.llCharge, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onViewClicked(view);
        }
      });
  }

  /**
   * Nulls each stored view field; the click listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.itplusReturn = null;
    target.itplusTopText = null;
    target.tvZuan = null;
    target.tvDate = null;
    target.tvMonthExpend = null;
    target.expendText = null;
    target.chargeText = null;
    target.tvNoData = null;
    target.selectDate = null;
    target.llListView = null;
    target.xRefreshView = null;
  }
}
