/*
 * Holds the nineteen referenced views of the activity_local_shop_pay layout. These are two
 * EditTexts, two ImageViews, nine TextViews covering the shop name, coupon, amounts and pay
 * action, two plain View fields and four Guidelines. The inflate overloads create the layout and
 * bind wraps an existing root. Both paths resolve to a subclass built by ViewDataBinding, which
 * passes each view to the protected constructor once. The fields are final, so the references stay
 * fixed for the lifetime of the binding.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

public abstract class ActivityLocalShopPayBinding extends ViewDataBinding {
  /**
   * These are the only editable views here; unlike the TextViews below, user typing can change
   * their text, not only code.
   */
  public final EditText etReduceMoney;

  public final EditText etTotalMoney;

  public final ImageView ivDiscountCoupon;

  public final ImageView ivInputMoney;

  /**
   * mBottomView and mToolBarContainer are typed as plain View, so only View methods are reachable
   * through them without a cast.
   */
  public final View mBottomView;

  public final Guideline mGuideLineBtnTop;

  public final Guideline mGuideLineLeft;

  public final Guideline mGuideLineMoneyTop;

  public final Guideline mGuideLineRight;

  public final View mToolBarContainer;

  public final TextView tvDiscountCoupon;

  public final TextView tvDiscountCouponMoney;

  public final TextView tvInputMoney;

  public final TextView tvLocalShopName;

  public final TextView tvPay;

  public final TextView tvPayMoney;

  public final TextView tvPayMoneyLogo;

  public final TextView tvPayMoneyTitle;

  public final TextView tvTotalMoney;

  /**
   * Takes nineteen views plus the base arguments. The order must match the subclass call exactly,
   * since many parameters share a type and a swap would compile without error.
   */
  protected ActivityLocalShopPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etReduceMoney, EditText etTotalMoney, ImageView ivDiscountCoupon,
      ImageView ivInputMoney, View mBottomView, Guideline mGuideLineBtnTop,
      Guideline mGuideLineLeft, Guideline mGuideLineMoneyTop, Guideline mGuideLineRight,
      View mToolBarContainer, TextView tvDiscountCoupon, TextView tvDiscountCouponMoney,
      TextView tvInputMoney, TextView tvLocalShopName, TextView tvPay, TextView tvPayMoney,
      TextView tvPayMoneyLogo, TextView tvPayMoneyTitle, TextView tvTotalMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etReduceMoney = etReduceMoney;
    this.etTotalMoney = etTotalMoney;
    this.ivDiscountCoupon = ivDiscountCoupon;
    this.ivInputMoney = ivInputMoney;
    this.mBottomView = mBottomView;
    this.mGuideLineBtnTop = mGuideLineBtnTop;
    this.mGuideLineLeft = mGuideLineLeft;
    this.mGuideLineMoneyTop = mGuideLineMoneyTop;
    this.mGuideLineRight = mGuideLineRight;
    this.mToolBarContainer = mToolBarContainer;
    this.tvDiscountCoupon = tvDiscountCoupon;
    this.tvDiscountCouponMoney = tvDiscountCouponMoney;
    this.tvInputMoney = tvInputMoney;
    this.tvLocalShopName = tvLocalShopName;
    this.tvPay = tvPay;
    this.tvPayMoney = tvPayMoney;
    this.tvPayMoneyLogo = tvPayMoneyLogo;
    this.tvPayMoneyTitle = tvPayMoneyTitle;
    this.tvTotalMoney = tvTotalMoney;
  }

  /**
   * Delegates with DataBindingUtil's default component. root may be null, in which case no parent
   * layout parameters apply.
   */
  @NonNull
  public static ActivityLocalShopPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocalShopPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocalShopPayBinding>inflateInternal(inflater, R.layout.activity_local_shop_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocalShopPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path taking an explicit component. It inflates without a parent and unattached.
   */
  @Deprecated
  @NonNull
  public static ActivityLocalShopPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLocalShopPayBinding>inflateInternal(inflater, R.layout.activity_local_shop_pay, null, false, component);
  }

  public static ActivityLocalShopPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a root already inflated from activity_local_shop_pay and casts the base result to this
   * binding type.
   */
  @Deprecated
  public static ActivityLocalShopPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLocalShopPayBinding)bind(component, view, R.layout.activity_local_shop_pay);
  }
}
