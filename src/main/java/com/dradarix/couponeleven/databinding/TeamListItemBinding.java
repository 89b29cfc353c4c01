/*
 * Gives typed access to an ImageView and four TextViews in R.layout.team_list_item, either by
 * inflating that layout or by attaching to a view already inflated from it. Each factory without a
 * component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload taking one. That overload passes the layout id to ViewDataBinding, and the concrete
 * subclass supplies all five views to the protected constructor, which stores them in the final
 * fields.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Typed handles to the views of R.layout.team_list_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class TeamListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final TextView tvUserGrade;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhoneNum;

  @NonNull
  public final TextView tvUserRegisterDate;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected TeamListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserImage, TextView tvUserGrade, TextView tvUserName, TextView tvUserPhoneNum,
      TextView tvUserRegisterDate) {
    // Initialises the base class before the five fields; _localFieldCount is the observed-field
    // count the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Constructor arguments arrive in the same order as the fields, so swapping two TextView
    // parameters would silently bind the wrong views without a compile error.
    this.ivUserImage = ivUserImage;
    this.tvUserGrade = tvUserGrade;
    this.tvUserName = tvUserName;
    this.tvUserPhoneNum = tvUserPhoneNum;
    this.tvUserRegisterDate = tvUserRegisterDate;
  }

  @NonNull
  public static TeamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the tree is added to root; if false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeamListItemBinding>inflateInternal(inflater, R.layout.team_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TeamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and parentless, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TeamListItemBinding>inflateInternal(inflater, R.layout.team_list_item, null, false, component);
  }

  @NonNull
  public static TeamListItemBinding bind(@NonNull View view) {
    // Only a view inflated from R.layout.team_list_item is valid, given the overload's cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TeamListItemBinding)bind(component, view, R.layout.team_list_item);
  }
}
