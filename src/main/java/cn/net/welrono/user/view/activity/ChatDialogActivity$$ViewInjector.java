/*
 * Binds the views of the incoming-call screen to the activity's fields and connects its two call
 * buttons to the activity's click handler. inject looks up each view by id in the source, casts it
 * to the field's type and assigns it. reset clears those fields again.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;

public class ChatDialogActivity$$ViewInjector<T extends cn.net.welrono.user.view.activity.ChatDialogActivity>
        implements ButterKnife.Injector<T> {


    /**
     * Each findRequiredView call fails if the id is absent, and the quoted text names the field or
     * method in that failure. The hang-up and answer buttons get no field, only a debouncing
     * listener that passes the clicked view to onViewClicked, which tells them apart by id.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.actor_name, "field 'actorName'");
        target.actorName = finder.castView(view, R.id.actor_name, "field 'actorName'");
        view = finder.findRequiredView(source, R.id.coin, "field 'coin'");
        target.coin = finder.castView(view, R.id.coin, "field 'coin'");
        view = finder.findRequiredView(source, R.id.imageBg, "field 'imageBg'");
        target.imageBg = finder.castView(view, R.id.imageBg, "field 'imageBg'");
        view = finder.findRequiredView(source, R.id.videoBg, "field 'videoBg'");
        target.videoBg = finder.castView(view, R.id.videoBg, "field 'videoBg'");
        view = finder.findRequiredView(source, R.id.ivHangUp, "method 'onViewClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.ivHangOn, "method 'onViewClicked'");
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
     * Only the five fields are cleared; the click listeners set in inject stay on their views.
     */
    @Override public void reset(T target) {
        target.ivHead = null;
        target.actorName = null;
        target.coin = null;
        target.imageBg = null;
        target.videoBg = null;
    }
}
