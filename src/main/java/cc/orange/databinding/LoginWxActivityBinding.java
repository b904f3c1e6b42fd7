/*
 * Holds final references to ten views of the activity_longin_wx layout (four TextViews, five
 * ImageViews and one RelativeLayout) and offers static inflate and bind factories. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(), and all of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_longin_wx id. A
 * subclass supplies the views and the rebind cycle.
 */
package cc.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Callers obtain instances through inflate or bind; the concrete lookup lives in a subclass.
 */
public abstract class LoginWxActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView wxIconOne;

  @NonNull
  public final ImageView wxIconTwo;

  @NonNull
  public final ImageView wxIconThree;

  @NonNull
  public final ImageView wxIconFour;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextView loginButtonText;

  @NonNull
  public final ImageView wxLogoImage;

  /**
   * Only holds the view passed in; nothing here checks whether it is the layout's root.
   */
  @NonNull
  public final RelativeLayout loginRoot;

  /**
   * Argument order must match field order exactly, since the four wxIcon ImageView parameters in a
   * row can be swapped without a compile error.
   */
  protected LoginWxActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ImageView wxIconOne, ImageView wxIconTwo,
      ImageView wxIconThree, ImageView wxIconFour, TextView loginTitle, TextView loginButtonText,
      ImageView wxLogoImage, RelativeLayout loginRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.wxIconOne = wxIconOne;
    this.wxIconTwo = wxIconTwo;
    this.wxIconThree = wxIconThree;
    this.wxIconFour = wxIconFour;
    this.loginTitle = loginTitle;
    this.loginButtonText = loginButtonText;
    this.wxLogoImage = wxLogoImage;
    this.loginRoot = loginRoot;
  }

  @NonNull
  public static LoginWxActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new hierarchy to root; false leaves adding it to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LoginWxActivityBinding bind(@NonNull View view) {
    // Wraps views that already exist rather than inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginWxActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The activity_longin_wx id selects both the layout to inflate and the binding to create for
    // it.
    return ViewDataBinding.<LoginWxActivityBinding>inflateInternal(inflater, cc.orange.R.layout.activity_longin_wx, root, attachToRoot, component);
  }

  @NonNull
  public static LoginWxActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginWxActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag give a detached hierarchy whose root has no container layout
    // parameters yet.
    return ViewDataBinding.<LoginWxActivityBinding>inflateInternal(inflater, cc.orange.R.layout.activity_longin_wx, null, false, component);
  }

  @Deprecated
  public static LoginWxActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_longin_wx.
    return (LoginWxActivityBinding) ViewDataBinding.bind(component, view, cc.orange.R.layout.activity_longin_wx);
  }
}
