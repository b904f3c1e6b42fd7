/*
 * Binds MeFragment's widget fields to views in an inflated layout and routes taps on those views
 * back to the fragment. inject looks up each required view by its resource ID inside source
 * through the ButterKnife finder, casts it to the field's type and stores it on target. For
 * clickable views it also installs a debouncing listener that calls target.onViewClicked with the
 * tapped view. reset undoes the field half by nulling the stored fields. inject must run on a
 * hierarchy that contains all thirty IDs before the fragment reads its fields, and reset belongs
 * after that hierarchy is torn down.
 */
package cn.net.welrono.user.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

/**
 * T is bounded by MeFragment so that its fields and onViewClicked are reachable; they must stay
 * non-private there because this injector, in the same package, writes them directly.
 */
public class MeFragment$$ViewInjector<T extends cn.net.welrono.user.view.fragment.MeFragment> implements ButterKnife.Injector<T> {
    /**
     * Lookups run one after another and each throws if its ID is missing, so a layout lacking one
     * ID stops injection midway with only the earlier fields set; source is the root view
     * MeFragment passes to ButterKnife.inject, and finder decides how to search it.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description only feeds the error message raised when the view is absent or
        // has the wrong type, naming which field or method needed it.
        view = finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'");
        target.itplusTopText = finder.castView(view, R.id.itplus_top_text, "field 'itplusTopText'");
        view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.ivGuestHead, "field 'ivGuestHead'");
        target.ivGuestHead = finder.castView(view, R.id.ivGuestHead, "field 'ivGuestHead'");
        view = finder.findRequiredView(source, R.id.ivMemberType, "field 'ivMemberType'");
        target.ivMemberType = finder.castView(view, R.id.ivMemberType, "field 'ivMemberType'");
        view = finder.findRequiredView(source, R.id.itplus_return, "field 'itplus_return'");
        target.itplus_return = finder.castView(view, R.id.itplus_return, "field 'itplus_return'");
        // One lookup serves both the field and the click binding, so the same view object is
        // stored in ivRight and given the listener below.
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        // DebouncingOnClickListener turns clicks off after delivering one and turns them back on
        // at the next main-thread pass, so a double tap on any of these bound views opens only one
        // screen.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              // target is captured from inject's final parameter, and the tapped view is passed on
              // so onViewClicked can branch on its ID, which lets all sixteen listeners share one
              // handler.
              target.onViewClicked(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvSign, "field 'tvSign'");
        target.tvSign = finder.castView(view, R.id.tvSign, "field 'tvSign'");
        view = finder.findRequiredView(source, R.id.tvFollowNum, "field 'tvFollowNum' and method 'onViewClicked'");
        target.tvFollowNum = finder.castView(view, R.id.tvFollowNum, "field 'tvFollowNum'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onViewClicked(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.tvFansNum, "field 'tvFansNum' and method 'onViewClicked'");
        target.tvFansNum = finder.castView(view, R.id.tvFansNum, "field 'tvFansNum'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onViewClicked(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.tvFriendNum, "field 'tvFriendNum' and method 'onViewClicked'");
        target.tvFriendNum = finder.castView(view, R.id.tvFriendNum, "field 'tvFriendNum'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onViewClicked(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.tvZuan, "field 'tvZuan'");
        target.tvZuan = finder.castView(view, R.id.tvZuan, "field 'tvZuan'");
        view = finder.findRequiredView(source, R.id.tvChatZuan, "field 'tvChatZuan'");
        target.tvChatZuan = finder.castView(view, R.id.tvChatZuan, "field 'tvChatZuan'");
        view = finder.findRequiredView(source, R.id.tvIsMember, "field 'tvIsMember'");
        target.tvIsMember = finder.castView(view, R.id.tvIsMember, "field 'tvIsMember'");
        view = finder.findRequiredView(source, R.id.llLogin, "field 'llLogin' and method 'onViewClicked'");
        target.llLogin = finder.castView(view, R.id.llLogin, "field 'llLogin'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onViewClicked(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.llUnLogin, "field 'llUnLogin'");
        target.llUnLogin = finder.castView(view, R.id.llUnLogin, "field 'llUnLogin'");
        view = finder.findRequiredView(source, R.id.llLeastGuest, "field 'llLeastGuest' and method 'onViewClicked'");
        target.llLeastGuest = finder.castView(view, R.id.llLeastGuest, "field 'llLeastGuest'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onViewClicked(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
        target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
        view = finder.findRequiredView(source, R.id.tvShareLine, "field 'tvShareLine'");
        target.tvShareLine = finder.castView(view, R.id.tvShareLine, "field 'tvShareLine'");
        view = finder.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onViewClicked'");
        target.llShare = finder.castView(view, R.id.llShare, "field 'llShare'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onViewClicked(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_guest_name, "field 'tvGuestName'");
        target.tvGuestName = finder.castView(view, R.id.tv_guest_name, "field 'tvGuestName'");
        // From here on the views carry only a click binding: nothing is stored on target, so reset
        // has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.tvLogin, "method 'onViewClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onViewClicked(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.llMemeberRight, "method 'onViewClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onViewClicked(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.llUserIdentity, "method 'onViewClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onViewClicked(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.llData, "method 'onViewClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onViewClicked(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.llGrade, "method 'onViewClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onViewClicked(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.llZuanshi, "method 'onViewClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onViewClicked(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.llChatZuan, "method 'onViewClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onViewClicked(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.llMember, "method 'onViewClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onViewClicked(clicked);
            }
          });
        view = finder.findRequiredView(source, R.id.llSetup, "method 'onViewClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onViewClicked(clicked);
            }
          });
    }

    /**
     * Clears the twenty-one fields inject assigned, so the fragment stops holding the destroyed
     * views; the click listeners stay on those views and are not removed here. MeFragment calls
     * this through ButterKnife.reset in onDestroyView, and after that any field read before the
     * next inject yields null.
     */
    @Override public void reset(T target) {
        target.itplusTopText = null;
        target.ivHead = null;
        target.ivGuestHead = null;
        target.ivMemberType = null;
        target.itplus_return = null;
        target.ivRight = null;
        target.tvName = null;
        target.tvSign = null;
        target.tvFollowNum = null;
        target.tvFansNum = null;
        target.tvFriendNum = null;
        target.tvZuan = null;
        target.tvChatZuan = null;
        target.tvIsMember = null;
        target.llLogin = null;
        target.llUnLogin = null;
        target.llLeastGuest = null;
        target.gridview = null;
        target.tvShareLine = null;
        target.llShare = null;
        target.tvGuestName = null;
    }
}
