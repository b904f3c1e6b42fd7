/*
 * Binds the activity's views once its layout is set: inject looks up each required view by id,
 * casts it into the matching target field and wires the back button to the activity's click
 * handler, while reset clears those fields again.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;

public class LeastGuestActivity$$ViewInjector<T extends cn.net.welrono.user.view.activity.LeastGuestActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent, so a layout
        // lacking any of these four ids cannot be injected.
        view = finder.findRequiredView(source, R.id.itplus_return, "field 'itplusReturn' and method 'onViewClicked'");
        target.itplusReturn = finder.castView(view, R.id.itplus_return, "field 'itplusReturn'");
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view
                    ) {
                        target.onViewClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'");
        target.itplusTopText = finder.castView(view, R.id.itplus_top_text, "field 'itplusTopText'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
        target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
    }

    /**
     * Nulls all four fields so the target no longer holds view references after unbinding.
     */
    @Override public void reset(T target) {
        target.itplusReturn = null;
        target.itplusTopText = null;
        target.recyclerView = null;
        target.xRefreshView = null;
    }
}
