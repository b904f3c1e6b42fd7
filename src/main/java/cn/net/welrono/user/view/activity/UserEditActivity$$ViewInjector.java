/*
 * Binds the profile-edit screen's views to UserEditActivity's fields and routes its taps to one
 * handler. inject looks up each view by resource id in source, casts it to the field's type and
 * assigns it directly to the target. That works because the activity's fields are package-visible
 * and this class sits in the same package. The head image, the return button and every ll row get
 * a DebouncingOnClickListener that forwards to target.onViewClicked, so a single switch on view id
 * in the activity handles all taps. inject must run after the layout is set, because lookups
 * search source; reset clears the stored fields again.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

/**
 * T is bounded by UserEditActivity, so the same binding also serves subclasses that keep these
 * fields.
 */
public class UserEditActivity$$ViewInjector<T extends cn.net.welrono.user.view.activity.UserEditActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object searched for views, here the activity. A missing required view fails the
   * whole injection, and the description string names the binding that failed.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before view is
    // reassigned to the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'");
    target.itplusTopText = finder.castView(view, R.id.itplus_top_text, "field 'itplusTopText'");
    // ivHead is both stored and made clickable, which is why its description names a field and a
    // method.
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap doesn't open two screens or dialogs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          // The tapped view is passed through unchanged, and onViewClicked picks the action from
          // its id.
          target.onViewClicked(view);
        }
      });
    // The tv fields only display values; their taps are not bound here but go through the matching
    // ll rows below.
    view = finder.findRequiredView(source, R.id.tvNickName, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tvNickName, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tvId, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tvId, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tvAge, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tvAge, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tvTall, "field 'tvTall'");
    target.tvTall = finder.castView(view, R.id.tvTall, "field 'tvTall'");
    view = finder.findRequiredView(source, R.id.tvWeight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tvWeight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tvSign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tvSign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tvJob, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tvJob, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.tvIncome, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tvIncome, "field 'tvIncome'");
    view = finder.findRequiredView(source, R.id.tvEmotion, "field 'tvEmotion'");
    target.tvEmotion = finder.castView(view, R.id.tvEmotion, "field 'tvEmotion'");
    // llRoot is kept as a field because the activity hands it to its photo-upload presenter.
    view = finder.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.llRoot, "field 'llRoot'");
    // tvBirthday gets no click binding here; the activity gives it to a date-picker presenter,
    // which fills it.
    view = finder.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tvBirthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.tvConstellation, "field 'tvConstellation'");
    target.tvConstellation = finder.castView(view, R.id.tvConstellation, "field 'tvConstellation'");
    view = finder.findRequiredView(source, R.id.tvEducation, "field 'tvEducation'");
    target.tvEducation = finder.castView(view, R.id.tvEducation, "field 'tvEducation'");
    // tvQQ, tvWechat and tvMobile show either stored contacts or a placeholder, depending on
    // membership.
    view = finder.findRequiredView(source, R.id.tvQQ, "field 'tvQQ'");
    target.tvQQ = finder.castView(view, R.id.tvQQ, "field 'tvQQ'");
    view = finder.findRequiredView(source, R.id.tvWechat, "field 'tvWechat'");
    target.tvWechat = finder.castView(view, R.id.tvWechat, "field 'tvWechat'");
    view = finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tvMobile, "field 'tvMobile'");
    // The return button is bound only for clicks and has no field, so reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.itplus_return, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    // Each ll row is click-only: no field stores it, and its id selects a case in onViewClicked.
    view = finder.findRequiredView(source, R.id.llNickName, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.llAge, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.llTall, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.llWeight, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.llSign, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.llCity, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.llJob, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.llIncome, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.llEmotion, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.llConstellation, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    // The QQ, WeChat and mobile rows land in cases that first check membership before opening an
    // editor.
    view = finder.findRequiredView(source, R.id.llQQ, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.llWeChat, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.llMobile, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.llEducation, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
  }

  /**
   * reset nulls only the stored fields and leaves click listeners on the views. After this call
   * the activity's view fields are null, so they must not be used again.
   */
  @Override public void reset(T target) {
    target.itplusTopText = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.tvId = null;
    target.tvAge = null;
    target.tvTall = null;
    target.tvWeight = null;
    target.tvSign = null;
    target.tvCity = null;
    target.tvJob = null;
    target.tvIncome = null;
    target.tvEmotion = null;
    target.llRoot = null;
    target.tvBirthday = null;
    target.tvConstellation = null;
    target.tvEducation = null;
    target.tvQQ = null;
    target.tvWechat = null;
    target.tvMobile = null;
  }
}
