/*
 * Exposes the views of the coupon money screen: a toolbar container with back button and title, an
 * image and text pair with an introduction, and a refresh layout around a RecyclerView. The layout
 * mirrors the coupon force binding with money views in place of diamond views. The overloads
 * without a component argument fetch DataBindingUtil.getDefaultComponent() and delegate to
 * deprecated siblings, which pass R.layout.activity_coupon_money to the ViewDataBinding helpers.
 * The concrete binding they return hands each located view to the protected constructor, which
 * fixes the public final fields.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dradarix.couponeleven.R;

public abstract class ActivityCouponMoneyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCouponMoney;

  /**
   * Seven Guideline fields, mGuideLine1 through mGuideLineTop, only anchor constraints for other
   * views.
   */
  @NonNull
  public final Guideline mGuideLine1;

  @NonNull
  public final Guideline mGuideLine2;

  @NonNull
  public final Guideline mGuideLineIntroduceTop;

  @NonNull
  public final Guideline mGuideLineLeft;

  @NonNull
  public final Guideline mGuideLineRight;

  @NonNull
  public final Guideline mGuideLineTablayoutTop;

  @NonNull
  public final Guideline mGuideLineTop;

  /**
   * Set up by the caller: this class gives the list no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * No refresh listener is attached here, so pull-to-refresh does nothing until the caller
   * registers one.
   */
  @NonNull
  public final TwinklingRefreshLayout mRefreshLayout;

  @NonNull
  public final ConstraintLayout mToolBarContainer;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvCouponMoneyIntroduce;

  @NonNull
  public final TextView tvToolBarTitle;

  /**
   * A subclass must pass the views in this parameter order, which follows field names rather than
   * their place in the layout.
   */
  protected ActivityCouponMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivCouponMoney, Guideline mGuideLine1, Guideline mGuideLine2,
      Guideline mGuideLineIntroduceTop, Guideline mGuideLineLeft, Guideline mGuideLineRight,
      Guideline mGuideLineTablayoutTop, Guideline mGuideLineTop, RecyclerView mRecyclerView,
      TwinklingRefreshLayout mRefreshLayout, ConstraintLayout mToolBarContainer,
      TextView tvCouponMoney, TextView tvCouponMoneyIntroduce, TextView tvToolBarTitle) {
    // Runs before any field is assigned, so the fields are unset while the base constructor
    // executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCouponMoney = ivCouponMoney;
    this.mGuideLine1 = mGuideLine1;
    this.mGuideLine2 = mGuideLine2;
    this.mGuideLineIntroduceTop = mGuideLineIntroduceTop;
    this.mGuideLineLeft = mGuideLineLeft;
    this.mGuideLineRight = mGuideLineRight;
    this.mGuideLineTablayoutTop = mGuideLineTablayoutTop;
    this.mGuideLineTop = mGuideLineTop;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mToolBarContainer = mToolBarContainer;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponMoneyIntroduce = tvCouponMoneyIntroduce;
    this.tvToolBarTitle = tvToolBarTitle;
  }

  /**
   * The parent provides layout params for the inflated root even when it is not attached.
   */
  @NonNull
  public static ActivityCouponMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityCouponMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.activity_coupon_money and returns the binding created for
    // that layout.
    return ViewDataBinding.<ActivityCouponMoneyBinding>inflateInternal(inflater, R.layout.activity_coupon_money, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, leaving the root detached for the caller to place.
   */
  @NonNull
  public static ActivityCouponMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityCouponMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false for attachment, so only the component differs from the other
    // detached overload.
    return ViewDataBinding.<ActivityCouponMoneyBinding>inflateInternal(inflater, R.layout.activity_coupon_money, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from activity_coupon_money rather than inflating again.
   */
  public static ActivityCouponMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityCouponMoneyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The inherited bind returns ViewDataBinding, so the cast narrows it to this type.
    return (ActivityCouponMoneyBinding)bind(bindingComponent, view, R.layout.activity_coupon_money);
  }
}
