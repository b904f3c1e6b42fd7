/*
 * Binds the toolbar and four summary labels of the invite-income screen to the target's fields.
 * Two container views get debounced click listeners that forward to onViewClicked but are not
 * stored. reset nulls only the five stored fields.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class InviteIncomeActivity$$ViewInjector<T extends InviteIncomeActivity> implements ButterKnife.Injector<T> {
	/**
	 * Each lookup fails with the quoted description if the id is missing from the layout, and this
	 * includes the two click-only containers.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
		target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
		view = finder.findRequiredView(source, R.id.tv_cash_out_amount, "field 'tvCashOutAmount'");
		target.tvCashOutAmount = finder.castView(view, R.id.tv_cash_out_amount, "field 'tvCashOutAmount'");
		view = finder.findRequiredView(source, R.id.tv_cash_out_total_amount, "field 'tvCashOutTotalAmount'");
		target.tvCashOutTotalAmount = finder.castView(view, R.id.tv_cash_out_total_amount, "field 'tvCashOutTotalAmount'");
		view = finder.findRequiredView(source, R.id.tv_count_invite, "field 'tvCountInvite'");
		target.tvCountInvite = finder.castView(view, R.id.tv_count_invite, "field 'tvCountInvite'");
		view = finder.findRequiredView(source, R.id.tv_amount_income, "field 'tvAmountIncome'");
		target.tvAmountIncome = finder.castView(view, R.id.tv_amount_income, "field 'tvAmountIncome'");
		// The two containers have only a listener and no field; onViewClicked tells them apart by
		// view id.
		view = finder.findRequiredView(source, R.id.cl_invite_income, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			// Debouncing drops a repeated tap that arrives before the first one is handled, so one
			// detail screen opens per tap burst.
			@Override public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		view = finder.findRequiredView(source, R.id.cl_invite_cash_out, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
	}

	/**
	 * The click listeners remain on the views; only the field references are cleared.
	 */
	@Override public void reset(T target) {
		target.mToolbar = null;
		target.tvCashOutAmount = null;
		target.tvCashOutTotalAmount = null;
		target.tvCountInvite = null;
		target.tvAmountIncome = null;
	}
}
