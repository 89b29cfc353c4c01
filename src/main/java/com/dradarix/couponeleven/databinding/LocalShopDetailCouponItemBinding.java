/*
 * Gives the shop detail coupon item a typed handle to its RecyclerView and the static ways to
 * inflate or bind the layout. Default-component overloads add
 * DataBindingUtil.getDefaultComponent() and forward. The component-taking ones call into
 * ViewDataBinding with this layout's id and cast to this type, whose constructor has already
 * stored mRecyclerView.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradarix.couponeleven.R;

/**
 * Typed handles to the views of R.layout.local_shop_detail_coupon_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class LocalShopDetailCouponItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected LocalShopDetailCouponItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mRecyclerView) {
    // The base class is set up before the field is assigned, because Java requires super to come
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
  }

  @NonNull
  public static LocalShopDetailCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalShopDetailCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocalShopDetailCouponItemBinding>inflateInternal(inflater, R.layout.local_shop_detail_coupon_item, root, attachToRoot, component);
  }

  @NonNull
  public static LocalShopDetailCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalShopDetailCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and not attached, so the caller adds the returned root where it needs it.
    return ViewDataBinding.<LocalShopDetailCouponItemBinding>inflateInternal(inflater, R.layout.local_shop_detail_coupon_item, null, false, component);
  }

  @NonNull
  public static LocalShopDetailCouponItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalShopDetailCouponItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from this layout; the RecyclerView field then points into that view's
    // tree.
    return (LocalShopDetailCouponItemBinding)bind(component, view, R.layout.local_shop_detail_coupon_item);
  }
}
