/*
 * Declares the five typed, non-null views, one image and four text, that R.layout.home_list_item
 * exposes, plus factories that produce a binding for that layout. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and defer to the deprecated overloads. Those
 * inflate through ViewDataBinding.inflateInternal or wrap an existing view through bind. The
 * concrete subclass casts the views it finds and passes them in through the protected constructor.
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
 * Typed handles to the views of R.layout.home_list_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class HomeListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoodImage;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodPlatform;

  @NonNull
  public final TextView tvOriginalPrice;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected HomeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoodImage, TextView tvCouponPrice, TextView tvGoodName, TextView tvGoodPlatform,
      TextView tvOriginalPrice) {
    // The subclass shown passes 0 for _localFieldCount, as it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoodImage = ivGoodImage;
    this.tvCouponPrice = tvCouponPrice;
    this.tvGoodName = tvGoodName;
    this.tvGoodPlatform = tvGoodPlatform;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  @NonNull
  public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout params.
    return ViewDataBinding.<HomeListItemBinding>inflateInternal(inflater, R.layout.home_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is returned detached and the caller must add it somewhere.
    return ViewDataBinding.<HomeListItemBinding>inflateInternal(inflater, R.layout.home_list_item, null, false, component);
  }

  @NonNull
  public static HomeListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from R.layout.home_list_item; otherwise the cast cannot hold.
    return (HomeListItemBinding)bind(component, view, R.layout.home_list_item);
  }
}
