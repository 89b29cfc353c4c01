/*
 * Exposes seven views of R.layout.good_list_item_no_coupon: one ImageView and six TextViews. The
 * binding comes either from inflating the layout or from attaching to a view already built from
 * it. Overloads without a component argument use DataBindingUtil.getDefaultComponent() and forward
 * to the @Deprecated overloads, which call inflateInternal or the base bind with this layout's id.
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
 * Typed handles to the views of R.layout.good_list_item_no_coupon that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class GoodListItemNoCouponBinding extends ViewDataBinding {
  /**
   * The only image handle in this layout.
   */
  @NonNull
  public final ImageView ivGoodImage;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodOriginalPrice;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final TextView tvGoodSvipProfit;

  @NonNull
  public final TextView tvGoodVipProfit;

  @NonNull
  public final TextView tvGoodVolume;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected GoodListItemNoCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoodImage, TextView tvGoodName, TextView tvGoodOriginalPrice,
      TextView tvGoodPrice, TextView tvGoodSvipProfit, TextView tvGoodVipProfit,
      TextView tvGoodVolume) {
    // The subclass passes 0, so the base keeps no observed-field table entries.
    super(_bindingComponent, _root, _localFieldCount);
    // The TextView parameters share a type, so the order of the arguments alone decides which view
    // each field gets.
    this.ivGoodImage = ivGoodImage;
    this.tvGoodName = tvGoodName;
    this.tvGoodOriginalPrice = tvGoodOriginalPrice;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodSvipProfit = tvGoodSvipProfit;
    this.tvGoodVipProfit = tvGoodVipProfit;
    this.tvGoodVolume = tvGoodVolume;
  }

  @NonNull
  public static GoodListItemNoCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands root and attachToRoot to the four-argument overload unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodListItemNoCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates good_list_item_no_coupon. If attachToRoot is true, root becomes the new tree's
    // parent.
    return ViewDataBinding.<GoodListItemNoCouponBinding>inflateInternal(inflater, R.layout.good_list_item_no_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static GoodListItemNoCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodListItemNoCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root element's layout_ attributes produce no LayoutParams.
    return ViewDataBinding.<GoodListItemNoCouponBinding>inflateInternal(inflater, R.layout.good_list_item_no_coupon, null, false, component);
  }

  @NonNull
  public static GoodListItemNoCouponBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodListItemNoCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from good_list_item_no_coupon for this cast to succeed.
    return (GoodListItemNoCouponBinding)bind(component, view, R.layout.good_list_item_no_coupon);
  }
}
