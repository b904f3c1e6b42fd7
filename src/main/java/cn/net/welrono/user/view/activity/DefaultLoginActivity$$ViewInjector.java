/*
 * Connects the guest setup screen's views to DefaultLoginActivity through ButterKnife. inject
 * finds six views by id, stores them in the activity's fields and then attaches debounced click
 * listeners. The two sex choices, the look button and the login link forward to onViewClicked,
 * while the user agreement and privacy policy links forward to onViewClicked1, so each handler
 * switches on its own set of ids. reset clears the six stored fields and leaves the listeners on
 * the views. Every lookup is required, so inject needs the layout with all these ids to be set
 * first.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class DefaultLoginActivity$$ViewInjector<T extends DefaultLoginActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field is found and cast in one step. A missing id, or a view of the wrong type,
        // stops inject with an error that names the quoted field.
        target.ivBoy = finder.castView(finder.findRequiredView(source, R.id.ivBoy, "field 'ivBoy'"), R.id.ivBoy, "field 'ivBoy'");
        target.tvBoy = finder.castView(finder.findRequiredView(source, R.id.tvBoy, "field 'tvBoy'"), R.id.tvBoy, "field 'tvBoy'");
        target.ivGirl = finder.castView(finder.findRequiredView(source, R.id.ivGirl, "field 'ivGirl'"), R.id.ivGirl, "field 'ivGirl'");
        target.tvGirl = finder.castView(finder.findRequiredView(source, R.id.tvGirl, "field 'tvGirl'"), R.id.tvGirl, "field 'tvGirl'");
        target.etName = finder.castView(finder.findRequiredView(source, R.id.etName, "field 'etName'"), R.id.etName, "field 'etName'");
        target.etAge = finder.castView(finder.findRequiredView(source, R.id.etAge, "field 'etAge'"), R.id.etAge, "field 'etAge'");
        ((android.view.View) finder.findRequiredView(source, R.id.llBoy, "method 'onViewClicked'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        // The clicked view is passed through so onViewClicked can tell llBoy,
                        // llGirl, btnLook and tvLogin apart by id.
                        target.onViewClicked(clickedView);
                    }
                });
        ((android.view.View) finder.findRequiredView(source, R.id.llGirl, "method 'onViewClicked'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
        ((android.view.View) finder.findRequiredView(source, R.id.btnLook, "method 'onViewClicked'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
        ((android.view.View) finder.findRequiredView(source, R.id.tvLogin, "method 'onViewClicked'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
        ((android.view.View) finder.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked1'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        // The two legal links go to the separate handler onViewClicked1 rather
                        // than to onViewClicked.
                        target.onViewClicked1(clickedView);
                    }
                });
        ((android.view.View) finder.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked1'"))
                .setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onViewClicked1(clickedView);
                    }
                });
    }

    /**
     * Clears the views stored by inject; the click listeners are not removed.
     */
    @Override public void reset(T target) {
        target.ivBoy = null;
        target.tvBoy = null;
        target.ivGirl = null;
        target.tvGirl = null;
        target.etName = null;
        target.etAge = null;
    }
}
