/*
 * Binds the comment detail screen's views for ButterKnife. inject finds the title text and the
 * list by id and stores them in the activity's fields. It then gives four views a debounced click
 * listener, and each listener forwards to the activity's single onViewClicked handler, which tells
 * the views apart by id. reset clears only the two stored fields and leaves the listeners on the
 * views. Every lookup is required, so the layout holding all these ids must be set before inject
 * runs.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class CommentDetailActivity$$ViewInjector<T extends CommentDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // castView converts the found view to the field's declared type. The quoted field name is
        // only used in the error message when the id is absent or the view has the wrong type.
        target.itplusTopText = finder.castView(finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'"), R.id.itplus_top_text, "field 'itplusTopText'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        ((android.view.View) finder.findRequiredView(source, R.id.itplus_return, "method 'onViewClicked'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        // The clicked view is passed through so onViewClicked can switch on its
                        // id.
                        target.onViewClicked(clickedView);
                    }
                });
        ((android.view.View) finder.findRequiredView(source, R.id.llLike, "method 'onViewClicked'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
        ((android.view.View) finder.findRequiredView(source, R.id.llComment, "method 'onViewClicked'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
        ((android.view.View) finder.findRequiredView(source, R.id.llDelete, "method 'onViewClicked'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
    }

    /**
     * Only the two view fields are cleared; the click listeners set in inject stay attached to the
     * views.
     */
    @Override public void reset(T target) {
        target.itplusTopText = null;
        target.recyclerView = null;
    }
}
