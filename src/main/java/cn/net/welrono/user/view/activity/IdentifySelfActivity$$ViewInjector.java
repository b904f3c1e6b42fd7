/*
 * Binds the selfie verification screen's views to IdentifySelfActivity through ButterKnife. inject
 * stores six views by id. Four of them, the back view, the photo and video upload images and the
 * submit button, also get a debounced click listener that forwards to onViewClicked, where the
 * view id picks the action. The title text and the root layout are stored without listeners; the
 * activity hands the root layout to its upload presenter. reset clears all six fields. Every
 * lookup is required, so the layout must provide each id before inject runs.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class IdentifySelfActivity$$ViewInjector<T extends IdentifySelfActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same view reference serves both the field and the listener, so each of these ids is
        // looked up only once.
        view = finder.findRequiredView(source, R.id.itplus_return, "field 'itplusReturn' and method 'onViewClicked'");
        target.itplusReturn = finder.castView(view, R.id.itplus_return, "field 'itplusReturn'");
        ((android.view.View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.ivUploadPhoto, "field 'ivUploadPhoto' and method 'onViewClicked'");
        target.ivUploadPhoto = finder.castView(view, R.id.ivUploadPhoto, "field 'ivUploadPhoto'");
        ((android.view.View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.ivUploadVideo, "field 'ivUploadVideo' and method 'onViewClicked'");
        target.ivUploadVideo = finder.castView(view, R.id.ivUploadVideo, "field 'ivUploadVideo'");
        ((android.view.View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = finder.castView(view, R.id.submit, "field 'submit'");
        ((android.view.View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
        target.itplusTopText = finder.castView(finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'"), R.id.itplus_top_text, "field 'itplusTopText'");
        // initData reads llRoot when it builds the upload presenter, so this field must be set
        // before onCreate calls initData.
        target.llRoot = finder.castView(finder.findRequiredView(source, R.id.llRoot, "field 'llRoot'"), R.id.llRoot, "field 'llRoot'");
    }

    /**
     * Listeners set by inject remain on the views after the fields are cleared.
     */
    @Override public void reset(T target) {
        target.itplusReturn = null;
        target.ivUploadPhoto = null;
        target.ivUploadVideo = null;
        target.submit = null;
        target.itplusTopText = null;
        target.llRoot = null;
    }
}
