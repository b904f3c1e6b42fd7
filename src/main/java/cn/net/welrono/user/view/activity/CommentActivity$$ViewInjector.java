/*
 * Binds the rating screen's header bar, actor summary, rating bar, tag layout and buttons to
 * CommentActivity's fields, and wires its click handlers. inject finds each view by id in the
 * source, casts it to the matching field's type and assigns it. The return arrow, the submit
 * button and the report row also get a debouncing click listener that forwards to onViewClicked.
 * reset sets every field it assigned back to null.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;

public class CommentActivity$$ViewInjector<T extends cn.net.welrono.user.view.activity.CommentActivity>
        implements ButterKnife.Injector<T> {


    /**
     * The quoted text in each lookup names the field, the method or both that need the view, and
     * appears in the failure if the id is missing. Every id listed must exist in the inflated
     * layout.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The return arrow is both a field and a click target, so the same found view is cast and
        // assigned and then given the listener.
        view = finder.findRequiredView(source, R.id.itplus_return, "field 'itplusReturn' and method 'onViewClicked'");
        target.itplusReturn = finder.castView(view, R.id.itplus_return, "field 'itplusReturn'");
        // The debouncing listener ignores further clicks until the current one has been handled,
        // then passes the view to onViewClicked.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
        // Header bar views: the text and image slots on both sides, the title, the divider line
        // and the bar itself.
        view = finder.findRequiredView(source, R.id.itplus_left_textview, "field 'itplusLeftTextview'");
        target.itplusLeftTextview = finder.castView(view, R.id.itplus_left_textview, "field 'itplusLeftTextview'");
        view = finder.findRequiredView(source, R.id.itplus_left_imageview, "field 'itplusLeftImageview'");
        target.itplusLeftImageview = finder.castView(view, R.id.itplus_left_imageview, "field 'itplusLeftImageview'");
        view = finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'");
        target.itplusTopText = finder.castView(view, R.id.itplus_top_text, "field 'itplusTopText'");
        view = finder.findRequiredView(source, R.id.itplus_right_imageview, "field 'itplusRightImageview'");
        target.itplusRightImageview = finder.castView(view, R.id.itplus_right_imageview, "field 'itplusRightImageview'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.itplus_right_textview, "field 'itplusRightTextview'");
        target.itplusRightTextview = finder.castView(view, R.id.itplus_right_textview, "field 'itplusRightTextview'");
        view = finder.findRequiredView(source, R.id.itplus_right_image, "field 'itplusRightImage'");
        target.itplusRightImage = finder.castView(view, R.id.itplus_right_image, "field 'itplusRightImage'");
        view = finder.findRequiredView(source, R.id.itplus_line, "field 'itplusLine'");
        target.itplusLine = finder.castView(view, R.id.itplus_line, "field 'itplusLine'");
        view = finder.findRequiredView(source, R.id.itplus_head_bar, "field 'itplusHeadBar'");
        target.itplusHeadBar = finder.castView(view, R.id.itplus_head_bar, "field 'itplusHeadBar'");
        // Actor summary views: avatar, name, signature, call minutes and cost, gift count and gift
        // cost.
        view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvSign, "field 'tvSign'");
        target.tvSign = finder.castView(view, R.id.tvSign, "field 'tvSign'");
        view = finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'");
        target.tvMobile = finder.castView(view, R.id.tvMobile, "field 'tvMobile'");
        view = finder.findRequiredView(source, R.id.tvMobileCount, "field 'tvMobileCount'");
        target.tvMobileCount = finder.castView(view, R.id.tvMobileCount, "field 'tvMobileCount'");
        view = finder.findRequiredView(source, R.id.tvGift, "field 'tvGift'");
        target.tvGift = finder.castView(view, R.id.tvGift, "field 'tvGift'");
        view = finder.findRequiredView(source, R.id.tvGitCount, "field 'tvGitCount'");
        target.tvGitCount = finder.castView(view, R.id.tvGitCount, "field 'tvGitCount'");
        // ratingbar and tagFlowLayout are the two inputs the submit handler checks.
        view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
        target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
        view = finder.findRequiredView(source, R.id.tagFlowLayout, "field 'tagFlowLayout'");
        target.tagFlowLayout = finder.castView(view, R.id.tagFlowLayout, "field 'tagFlowLayout'");
        // Submit, like the return arrow, is assigned as a field and also wired to onViewClicked.
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.tvLoading, "field 'tvLoading'");
        target.tvLoading = finder.castView(view, R.id.tvLoading, "field 'tvLoading'");
        // The report row gets no field; it is only a click target, so reset does not touch it.
        view = finder.findRequiredView(source, R.id.llReport, "method 'onViewClicked'");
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
     * The listeners stay on their views; only the references held by the activity are dropped.
     */
    @Override public void reset(T target) {
        target.itplusReturn = null;
        target.itplusLeftTextview = null;
        target.itplusLeftImageview = null;
        target.itplusTopText = null;
        target.itplusRightImageview = null;
        target.ivRight = null;
        target.itplusRightTextview = null;
        target.itplusRightImage = null;
        target.itplusLine = null;
        target.itplusHeadBar = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvSign = null;
        target.tvMobile = null;
        target.tvMobileCount = null;
        target.tvGift = null;
        target.tvGitCount = null;
        target.ratingbar = null;
        target.tagFlowLayout = null;
        target.tvSubmit = null;
        target.tvLoading = null;
    }
}
