/*
 * Exposes ten views of R.layout.local_shop_list_item as public final fields: two typed only as
 * View, one ImageView and seven TextViews. It also supplies static factories that return the
 * concrete binding for that layout. Factory calls without a component argument go to deprecated
 * overloads with DataBindingUtil.getDefaultComponent(). Those overloads hand the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result. A caller inflates
 * or binds once, then works with the views through these fields.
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
 * Typed handles to the views of R.layout.local_shop_list_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class LocalShopListItemBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View clCouponContainer;

  @NonNull
  public final View clDiscountContainer;

  @NonNull
  public final ImageView ivLocalShop;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponGetPeopleNum;

  @NonNull
  public final TextView tvCouponRetainNum;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvLocalShop;

  @NonNull
  public final TextView tvShopDistance;

  @NonNull
  public final TextView tvShopTag;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected LocalShopListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clCouponContainer, View clDiscountContainer, ImageView ivLocalShop, TextView tvCoupon,
      TextView tvCouponGetPeopleNum, TextView tvCouponRetainNum, TextView tvDiscount,
      TextView tvLocalShop, TextView tvShopDistance, TextView tvShopTag) {
    // The ten view arguments arrive by position; swapping two of the same type would still compile
    // but point a field at the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCouponContainer = clCouponContainer;
    this.clDiscountContainer = clDiscountContainer;
    this.ivLocalShop = ivLocalShop;
    this.tvCoupon = tvCoupon;
    this.tvCouponGetPeopleNum = tvCouponGetPeopleNum;
    this.tvCouponRetainNum = tvCouponRetainNum;
    this.tvDiscount = tvDiscount;
    this.tvLocalShop = tvLocalShop;
    this.tvShopDistance = tvShopDistance;
    this.tvShopTag = tvShopTag;
  }

  @NonNull
  public static LocalShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns the app-wide component if one was set,
    // otherwise null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocalShopListItemBinding>inflateInternal(inflater, R.layout.local_shop_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LocalShopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<LocalShopListItemBinding>inflateInternal(inflater, R.layout.local_shop_list_item, null, false, component);
  }

  @NonNull
  public static LocalShopListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalShopListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding obtained for view is not of this type.
    return (LocalShopListItemBinding)bind(component, view, R.layout.local_shop_list_item);
  }
}
