/*
 * Binds the views of a MyVideoChatActivity layout to its fields, wires two click handlers, and
 * clears the fields again on reset. inject looks up each id under source through the finder, casts
 * the view to the field's type, and stores it on target. The hang-up and follow icons also get a
 * listener that forwards to target.onViewClicked. reset nulls the same eleven fields that inject
 * sets, so the activity holds no view references afterwards.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class MyVideoChatActivity$$ViewInjector<T extends MyVideoChatActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView is the required-view lookup, and the description string names the field
        // in the error it raises when the id is not in the layout.
        target.actorName = finder.castView(finder.findRequiredView(source, R.id.actor_name, "field 'actorName'"), R.id.actor_name, "field 'actorName'");
        target.coin = finder.castView(finder.findRequiredView(source, R.id.coin, "field 'coin'"), R.id.coin, "field 'coin'");
        target.tvSubTitle = finder.castView(finder.findRequiredView(source, R.id.tvSubTitle, "field 'tvSubTitle'"), R.id.tvSubTitle, "field 'tvSubTitle'");
        View view;
        // One lookup serves both the field and the click handler, which is why the description
        // names both the field and the method.
        view = finder.findRequiredView(source, R.id.ivHangUp, "field 'ivHangUp' and method 'onViewClicked'");
        target.ivHangUp = finder.castView(view, R.id.ivHangUp, "field 'ivHangUp'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
        // hang-up reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivHead = finder.castView(finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'"), R.id.ivHead, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.ivAttention, "field 'ivAttention' and method 'onViewClicked'");
        target.ivAttention = finder.castView(view, R.id.ivAttention, "field 'ivAttention'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // outCallLayout, surfaceRoot and videoRoot are plain View fields, so they are stored
        // without a cast.
        target.outCallLayout = finder.findRequiredView(source, R.id.outCallLayout, "field 'outCallLayout'");
        target.videoBg = finder.castView(finder.findRequiredView(source, R.id.videoBg, "field 'videoBg'"), R.id.videoBg, "field 'videoBg'");
        target.imageBg = finder.castView(finder.findRequiredView(source, R.id.imageBg, "field 'imageBg'"), R.id.imageBg, "field 'imageBg'");
        target.surfaceRoot = finder.findRequiredView(source, R.id.avchat_surface_layout, "field 'surfaceRoot'");
        target.videoRoot = finder.findRequiredView(source, R.id.avchat_video_layout, "field 'videoRoot'");
    }

    @Override
    public void reset(T target) {
        // These are the same eleven fields that inject fills, cleared in the same order.
        target.actorName = null;
        target.coin = null;
        target.tvSubTitle = null;
        target.ivHangUp = null;
        target.ivHead = null;
        target.ivAttention = null;
        target.outCallLayout = null;
        target.videoBg = null;
        target.imageBg = null;
        target.surfaceRoot = null;
        target.videoRoot = null;
    }
}
