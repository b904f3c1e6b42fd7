/*
 * Gives typed, final references to the 23 named views of the fragment_msg layout, plus static
 * factories that either inflate that layout or wrap a hierarchy already built from it. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with the fragment_msg layout id, and
 * each bind overload ends in ViewDataBinding.bind. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(). The protected constructor assigns every field
 * once, so a subclass has to find all the views before calling it.
 */
package cc.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract because finding the views and running the rebind cycle are left to a subclass such as
 * FragmentMsgBindingImpl; callers get instances from inflate or bind.
 */
public abstract class FragmentMsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeText32Num;

  @NonNull
  public final TextView homeText33Num;

  @NonNull
  public final TextView homeText3Num;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final LinearLayout llNone;

  @NonNull
  public final RelativeLayout msgFragRel1;

  @NonNull
  public final ImageView msgImg4;

  @NonNull
  public final ImageView msgImg42;

  @NonNull
  public final ImageView msgImg43;

  @NonNull
  public final RecyclerView msgRecycler;

  @NonNull
  public final TextView msgText1;

  @NonNull
  public final TextView msgText12;

  @NonNull
  public final TextView msgText13;

  @NonNull
  public final TextView msgText2;

  @NonNull
  public final TextView msgText22;

  @NonNull
  public final TextView msgText23;

  @NonNull
  public final TextView msgText3;

  @NonNull
  public final TextView msgText32;

  @NonNull
  public final TextView msgText33;

  @NonNull
  public final RelativeLayout msgsTitleSq1;

  @NonNull
  public final RelativeLayout msgsTitleSq2;

  @NonNull
  public final RelativeLayout msgsTitleSq3;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Views are matched to fields by position only, so swapping two TextView arguments at the call
   * site still compiles but points both fields at the wrong widgets. _localFieldCount goes to the
   * superclass unchanged.
   */
  protected FragmentMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeText32Num, TextView homeText33Num, TextView homeText3Num, TextView homeTitle,
      LinearLayout llNone, RelativeLayout msgFragRel1, ImageView msgImg4, ImageView msgImg42,
      ImageView msgImg43, RecyclerView msgRecycler, TextView msgText1, TextView msgText12,
      TextView msgText13, TextView msgText2, TextView msgText22, TextView msgText23,
      TextView msgText3, TextView msgText32, TextView msgText33, RelativeLayout msgsTitleSq1,
      RelativeLayout msgsTitleSq2, RelativeLayout msgsTitleSq3, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeText32Num = homeText32Num;
    this.homeText33Num = homeText33Num;
    this.homeText3Num = homeText3Num;
    this.homeTitle = homeTitle;
    this.llNone = llNone;
    this.msgFragRel1 = msgFragRel1;
    this.msgImg4 = msgImg4;
    this.msgImg42 = msgImg42;
    this.msgImg43 = msgImg43;
    this.msgRecycler = msgRecycler;
    this.msgText1 = msgText1;
    this.msgText12 = msgText12;
    this.msgText13 = msgText13;
    this.msgText2 = msgText2;
    this.msgText22 = msgText22;
    this.msgText23 = msgText23;
    this.msgText3 = msgText3;
    this.msgText32 = msgText32;
    this.msgText33 = msgText33;
    this.msgsTitleSq1 = msgsTitleSq1;
    this.msgsTitleSq2 = msgsTitleSq2;
    this.msgsTitleSq3 = msgsTitleSq3;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only provides
    // layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMsgBinding bind(@NonNull View view) {
    // No views are inflated; the existing hierarchy under view is wrapped.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMsgBinding>inflateInternal(inflater, cc.orange.R.layout.fragment_msg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters from a container until the
    // caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag make this overload return a detached hierarchy; component is
    // passed through as is.
    return ViewDataBinding.<FragmentMsgBinding>inflateInternal(inflater, cc.orange.R.layout.fragment_msg, null, false, component);
  }

  @Deprecated
  public static FragmentMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_msg; the layout id selects which binding
    // the lookup builds.
    return (FragmentMsgBinding) ViewDataBinding.bind(component, view, cc.orange.R.layout.fragment_msg);
  }
}
