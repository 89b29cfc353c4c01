/*
 * Exposes 11 views of R.layout.good_list_item and creates the binding either by inflating or by
 * attaching to an existing view. The handles are one LinearLayout, one plain View, two ImageViews
 * and seven TextViews. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the @Deprecated overloads, so all of them end in
 * inflateInternal or the base bind for this layout.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Typed handles to the views of R.layout.good_list_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class GoodListItemBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout, so its orientation and children can be changed without a cast.
   */
  @NonNull
  public final LinearLayout choicenessRvitmLlq1;

  /**
   * Only View methods are available here unless the caller casts.
   */
  @NonNull
  public final View clGoodContainer;

  @NonNull
  public final ImageView imagGoodstype;

  @NonNull
  public final ImageView ivGoodImage;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final TextView tvGoodSvipProfit;

  @NonNull
  public final TextView tvGoodVipProfit;

  @NonNull
  public final TextView tvGoodVolume;

  @NonNull
  public final TextView tvGoodtype;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected GoodListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout choicenessRvitmLlq1, View clGoodContainer, ImageView imagGoodstype,
      ImageView ivGoodImage, TextView tvCouponAmount, TextView tvGoodName, TextView tvGoodPrice,
      TextView tvGoodSvipProfit, TextView tvGoodVipProfit, TextView tvGoodVolume,
      TextView tvGoodtype) {
    // The local field count from the subclass is 0, so the base watches nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order follows the parameter list. Fields of the same type would still compile if
    // two arguments were swapped, so callers depend on the order.
    this.choicenessRvitmLlq1 = choicenessRvitmLlq1;
    this.clGoodContainer = clGoodContainer;
    this.imagGoodstype = imagGoodstype;
    this.ivGoodImage = ivGoodImage;
    this.tvCouponAmount = tvCouponAmount;
    this.tvGoodName = tvGoodName;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodSvipProfit = tvGoodSvipProfit;
    this.tvGoodVipProfit = tvGoodVipProfit;
    this.tvGoodVolume = tvGoodVolume;
    this.tvGoodtype = tvGoodtype;
  }

  @NonNull
  public static GoodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: root supplies layout parameters and
    // is the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the newly inflated good_list_item tree.
    return ViewDataBinding.<GoodListItemBinding>inflateInternal(inflater, R.layout.good_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static GoodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result still needs attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attachToRoot leave the root element's layout_ attributes without
    // LayoutParams.
    return ViewDataBinding.<GoodListItemBinding>inflateInternal(inflater, R.layout.good_list_item, null, false, component);
  }

  @NonNull
  public static GoodListItemBinding bind(@NonNull View view) {
    // For a view already inflated from good_list_item that has no binding yet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from a different layout makes this cast fail.
    return (GoodListItemBinding)bind(component, view, R.layout.good_list_item);
  }
}
