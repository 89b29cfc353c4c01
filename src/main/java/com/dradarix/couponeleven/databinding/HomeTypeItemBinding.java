/*
 * Exposes six typed, non-null views of R.layout.home_type_item: two image views, two text views
 * and two plain views. Static factories inflate that layout or bind an already inflated view.
 * Calls that omit the component use DataBindingUtil.getDefaultComponent() and go through the
 * deprecated overloads, which alone name the layout id. A subclass finds the views and supplies
 * them through the protected constructor in the order of its parameters.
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
 * Typed handles to the views of R.layout.home_type_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class HomeTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTypeImage1;

  @NonNull
  public final ImageView ivTypeImage2;

  /**
   * mBotView and mTopView are plain Views, so only View methods such as visibility apply without a
   * cast.
   */
  @NonNull
  public final View mBotView;

  @NonNull
  public final View mTopView;

  @NonNull
  public final TextView tvSortType1;

  @NonNull
  public final TextView tvSortType2;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected HomeTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTypeImage1, ImageView ivTypeImage2, View mBotView, View mTopView,
      TextView tvSortType1, TextView tvSortType2) {
    // _localFieldCount tells the superclass how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTypeImage1 = ivTypeImage1;
    this.ivTypeImage2 = ivTypeImage2;
    this.mBotView = mBotView;
    this.mTopView = mTopView;
    this.tvSortType1 = tvSortType1;
    this.tvSortType2 = tvSortType2;
  }

  @NonNull
  public static HomeTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the caller adds the view.
    return ViewDataBinding.<HomeTypeItemBinding>inflateInternal(inflater, R.layout.home_type_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is detached and has no layout params from a
    // container.
    return ViewDataBinding.<HomeTypeItemBinding>inflateInternal(inflater, R.layout.home_type_item, null, false, component);
  }

  @NonNull
  public static HomeTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for a view inflated from R.layout.home_type_item.
    return (HomeTypeItemBinding)bind(component, view, R.layout.home_type_item);
  }
}
