/*
 * Gives typed access to ten views of the fragment_video_vip layout, plus a bindable click
 * listener. There are five ConstraintLayout rows, four TextViews and one plain View. The
 * implementation finds the views, passes them to the constructor, and implements setListener,
 * which stores into mListener and reapplies the listener on its next binding pass. getListener
 * only returns that stored field. The static factories either inflate a new tree or wrap an
 * existing one, and both end in ViewDataBinding resolving the implementation for this layout id.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Typed handles to the views of R.layout.fragment_video_vip that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class FragmentVideoVipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clIqiyi;

  @NonNull
  public final ConstraintLayout clManguo;

  @NonNull
  public final ConstraintLayout clSouhu;

  @NonNull
  public final ConstraintLayout clTencent;

  @NonNull
  public final ConstraintLayout clYouku;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivConfirmBindBtn;

  @NonNull
  public final TextView tvOneMonth;

  @NonNull
  public final TextView tvSixMonth;

  @NonNull
  public final TextView tvThreeMonth;

  /**
   * With tvOneMonth, tvThreeMonth and tvSixMonth, one of the four TextViews that the
   * implementation gives the shared listener.
   */
  @NonNull
  public final TextView tvTwelveMonth;

  /**
   * One click listener for every clickable view of the layout; its onClick tells them apart by
   * id. It stays null until setListener runs.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected FragmentVideoVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clIqiyi, ConstraintLayout clManguo, ConstraintLayout clSouhu,
      ConstraintLayout clTencent, ConstraintLayout clYouku, View ivConfirmBindBtn,
      TextView tvOneMonth, TextView tvSixMonth, TextView tvThreeMonth, TextView tvTwelveMonth) {
    // _localFieldCount tells ViewDataBinding how many observable fields the implementation tracks,
    // and the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clIqiyi = clIqiyi;
    this.clManguo = clManguo;
    this.clSouhu = clSouhu;
    this.clTencent = clTencent;
    this.clYouku = clYouku;
    this.ivConfirmBindBtn = ivConfirmBindBtn;
    this.tvOneMonth = tvOneMonth;
    this.tvSixMonth = tvSixMonth;
    this.tvThreeMonth = tvThreeMonth;
    this.tvTwelveMonth = tvTwelveMonth;
  }

  /**
   * The implementation writes the value into mListener and sets a dirty bit, so the views only
   * receive it during the next executeBindings.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    // Returns whatever was last set, or null before any setListener call.
    return mListener;
  }

  @NonNull
  public static FragmentVideoVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the view tree for this layout id and returns the binding that wraps it.
    return ViewDataBinding.<FragmentVideoVipBinding>inflateInternal(inflater, R.layout.fragment_video_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view is detached and has no container layout params.
    return ViewDataBinding.<FragmentVideoVipBinding>inflateInternal(inflater, R.layout.fragment_video_vip, null, false, component);
  }

  @NonNull
  public static FragmentVideoVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from this layout and casts the generic result to this type.
    return (FragmentVideoVipBinding)bind(component, view, R.layout.fragment_video_vip);
  }
}
