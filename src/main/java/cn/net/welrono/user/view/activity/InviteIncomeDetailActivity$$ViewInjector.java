/*
 * Binds the toolbar, tab layout, two summary labels and the pager of the invite-detail screen to
 * the target's fields. It attaches no listeners, and reset nulls the same five fields.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;

import com.google.android.material.tabs.TabLayout;

public class InviteIncomeDetailActivity$$ViewInjector<T extends InviteIncomeDetailActivity> implements ButterKnife.Injector<T> {
	/**
	 * Each lookup fails with the quoted description if the layout lacks the id.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
		target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
		view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
		target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
		view = finder.findRequiredView(source, R.id.tv_count_invite, "field 'tvCountInvite'");
		target.tvCountInvite = finder.castView(view, R.id.tv_count_invite, "field 'tvCountInvite'");
		view = finder.findRequiredView(source, R.id.tv_amount_income, "field 'tvAmountIncome'");
		target.tvAmountIncome = finder.castView(view, R.id.tv_amount_income, "field 'tvAmountIncome'");
		view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
		target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
	}

	/**
	 * Clears all five bound fields.
	 */
	@Override public void reset(T target) {
		target.mToolbar = null;
		target.tabLayout = null;
		target.tvCountInvite = null;
		target.tvAmountIncome = null;
		target.viewpager = null;
	}
}
