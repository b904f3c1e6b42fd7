/*
 * Binds the real-name verification screen's views to the target activity and sends four taps to
 * its one onViewClicked handler. inject looks up each id in the source view tree, casts it, stores
 * it in the matching field and, where needed, attaches a click listener. reset later clears the
 * stored fields.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class IdetifyNameActivity$$ViewInjector<T extends IdetifyNameActivity> implements ButterKnife.Injector<T> {
	/**
	 * Each findRequiredView call fails with the quoted description if the id is absent from the
	 * inflated layout, so the layout must contain all six ids plus the two card panels.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.itplus_return, "field 'itplusReturn' and method 'onViewClicked'");
		target.itplusReturn = finder.castView(view, R.id.itplus_return, "field 'itplusReturn'");
		// The debouncing listener ignores a second click that arrives before the first one has
		// been handled, so a double tap on back or submit reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		view = finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'");
		target.itplusTopText = finder.castView(view, R.id.itplus_top_text, "field 'itplusTopText'");
		view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
		target.etName = finder.castView(view, R.id.etName, "field 'etName'");
		view = finder.findRequiredView(source, R.id.etIdNumber, "field 'etIdNumber'");
		target.etIdNumber = finder.castView(view, R.id.etIdNumber, "field 'etIdNumber'");
		view = finder.findRequiredView(source, R.id.tvMainBtn, "field 'tvMainBtn' and method 'onViewClicked'");
		target.tvMainBtn = finder.castView(view, R.id.tvMainBtn, "field 'tvMainBtn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		view = finder.findRequiredView(source, R.id.rlRoot, "field 'rlRoot'");
		target.rlRoot = finder.castView(view, R.id.rlRoot, "field 'rlRoot'");
		// The card panels get only a click listener and no field, which is why reset has nothing
		// to clear for them.
		view = finder.findRequiredView(source, R.id.llCardUp, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		view = finder.findRequiredView(source, R.id.llCardDown, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
	}

	/**
	 * Only the six stored fields are nulled; listeners already set on the views stay attached.
	 */
	@Override public void reset(T target) {
		target.itplusReturn = null;
		target.itplusTopText = null;
		target.etName = null;
		target.etIdNumber = null;
		target.tvMainBtn = null;
		target.rlRoot = null;
	}
}
