/*
 * Binds the toolbar, two amount labels and the records list of the cash-out detail screen to the
 * target's fields. No click listeners are attached, and reset nulls the same four fields.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;

public class InviteCashOutDetailActivity$$ViewInjector<T extends InviteCashOutDetailActivity> implements ButterKnife.Injector<T> {
	/**
	 * Each lookup fails with the quoted description if the layout lacks the id.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
		target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
		view = finder.findRequiredView(source, R.id.tv_cash_out_amount, "field 'tvCashOutAmount'");
		target.tvCashOutAmount = finder.castView(view, R.id.tv_cash_out_amount, "field 'tvCashOutAmount'");
		view = finder.findRequiredView(source, R.id.tv_cash_out_total_amount, "field 'tvCashOutTotalAmount'");
		target.tvCashOutTotalAmount = finder.castView(view, R.id.tv_cash_out_total_amount, "field 'tvCashOutTotalAmount'");
		view = finder.findRequiredView(source, R.id.rlv_invite, "field 'rlvInvite'");
		target.rlvInvite = finder.castView(view, R.id.rlv_invite, "field 'rlvInvite'");
	}

	/**
	 * Clears the four fields so the views are no longer referenced through the target.
	 */
	@Override public void reset(T target) {
		target.mToolbar = null;
		target.tvCashOutAmount = null;
		target.tvCashOutTotalAmount = null;
		target.rlvInvite = null;
	}
}
