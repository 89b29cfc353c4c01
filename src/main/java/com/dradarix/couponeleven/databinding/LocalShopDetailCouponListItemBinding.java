/*
 * Exposes the three text views of the shop detail coupon list item, plus the static entry points
 * that inflate the layout or bind an existing view to it. Default-component overloads supply
 * DataBindingUtil.getDefaultComponent() and forward. The component-taking ones pass this layout's
 * id to ViewDataBinding and cast the result, whose constructor has assigned all three fields.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Typed handles to the views of R.layout.local_shop_detail_coupon_list_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class LocalShopDetailCouponListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCouponStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected LocalShopDetailCouponListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvCouponStatus, TextView tvTitle) {
    // Each parameter goes straight into the field of the same name. All three share one type, so
    // swapping arguments at the call site would misassign the views without any error.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvCouponStatus = tvCouponStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LocalShopDetailCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalShopDetailCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the binding for the inflated
    // layout is returned either way.
    return ViewDataBinding.<LocalShopDetailCouponListItemBinding>inflateInternal(inflater, R.layout.local_shop_detail_coupon_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LocalShopDetailCouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalShopDetailCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the root comes back detached.
    return ViewDataBinding.<LocalShopDetailCouponListItemBinding>inflateInternal(inflater, R.layout.local_shop_detail_coupon_list_item, null, false, component);
  }

  @NonNull
  public static LocalShopDetailCouponListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalShopDetailCouponListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the three fields then point into that view.
    return (LocalShopDetailCouponListItemBinding)bind(component, view, R.layout.local_shop_detail_coupon_list_item);
  }
}
