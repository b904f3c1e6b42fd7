/*
 * Exposes the eighteen named views of activity_info_set as final fields, including three switches
 * and a CircleImageView, and provides static inflate and bind factories for that layout. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). They resolve to the
 * component-taking variants, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the activity_info_set id. A subclass must locate all eighteen views to pass to the
 * protected constructor.
 */
package cc.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.orange.utils.CircleImageView;

/**
 * Leaves view lookup and the rebind cycle to a subclass such as InfoSetActivityBindingImpl.
 */
public abstract class InfoSetActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout discItemRel1;

  @NonNull
  public final RelativeLayout discItemRel2;

  @NonNull
  public final RelativeLayout discItemRel3;

  @NonNull
  public final TextView discItemText1;

  @NonNull
  public final TextView discItemText5;

  /**
   * Declared as cc.orange.utils.CircleImageView, so the view handed in must be of that class and
   * not a plain ImageView.
   */
  @NonNull
  public final CircleImageView discoveImg1;

  /**
   * Typed as a TextView, so calls that need an image view API will not compile against it.
   */
  @NonNull
  public final TextView discoveImg2;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final RelativeLayout homeTitleRel;

  @NonNull
  public final ImageView infosetImg3;

  @NonNull
  public final RelativeLayout infosetRel1;

  @NonNull
  public final RelativeLayout infosetRel2;

  @NonNull
  public final RelativeLayout infosetRel3;

  @NonNull
  public final RelativeLayout infosetRel4;

  @NonNull
  public final RelativeLayout infosetRel5;

  /**
   * These fields only expose the switches; this class attaches no listeners and sets no checked
   * state.
   */
  @NonNull
  public final Switch infosetSwitch1;

  @NonNull
  public final Switch infosetSwitch2;

  @NonNull
  public final Switch infosetSwitch3;

  /**
   * Fields are filled strictly by argument position. The five infosetRel arguments share one type,
   * so putting them out of order would go unnoticed by the compiler.
   */
  protected InfoSetActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout discItemRel1, RelativeLayout discItemRel2, RelativeLayout discItemRel3,
      TextView discItemText1, TextView discItemText5, CircleImageView discoveImg1,
      TextView discoveImg2, TextView homeTitle, RelativeLayout homeTitleRel, ImageView infosetImg3,
      RelativeLayout infosetRel1, RelativeLayout infosetRel2, RelativeLayout infosetRel3,
      RelativeLayout infosetRel4, RelativeLayout infosetRel5, Switch infosetSwitch1,
      Switch infosetSwitch2, Switch infosetSwitch3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discItemRel1 = discItemRel1;
    this.discItemRel2 = discItemRel2;
    this.discItemRel3 = discItemRel3;
    this.discItemText1 = discItemText1;
    this.discItemText5 = discItemText5;
    this.discoveImg1 = discoveImg1;
    this.discoveImg2 = discoveImg2;
    this.homeTitle = homeTitle;
    this.homeTitleRel = homeTitleRel;
    this.infosetImg3 = infosetImg3;
    this.infosetRel1 = infosetRel1;
    this.infosetRel2 = infosetRel2;
    this.infosetRel3 = infosetRel3;
    this.infosetRel4 = infosetRel4;
    this.infosetRel5 = infosetRel5;
    this.infosetSwitch1 = infosetSwitch1;
    this.infosetSwitch2 = infosetSwitch2;
    this.infosetSwitch3 = infosetSwitch3;
  }

  @NonNull
  public static InfoSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the result is already a child of root or still needs adding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static InfoSetActivityBinding bind(@NonNull View view) {
    // Wraps an existing activity_info_set hierarchy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing this layout id is what ties the inflated views to this binding type.
    return ViewDataBinding.<InfoSetActivityBinding>inflateInternal(inflater, cc.orange.R.layout.activity_info_set, root, attachToRoot, component);
  }

  @NonNull
  public static InfoSetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters stay unset until the caller
    // attaches it.
    return ViewDataBinding.<InfoSetActivityBinding>inflateInternal(inflater, cc.orange.R.layout.activity_info_set, null, false, component);
  }

  @Deprecated
  public static InfoSetActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's hierarchy came from activity_info_set.
    return (InfoSetActivityBinding) ViewDataBinding.bind(component, view, cc.orange.R.layout.activity_info_set);
  }
}
