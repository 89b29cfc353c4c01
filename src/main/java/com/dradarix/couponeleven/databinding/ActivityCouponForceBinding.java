/*
 * Exposes the views of the coupon force screen, including a toolbar container, a refresh layout
 * wrapping a RecyclerView, and a group of text and image views. The factories mirror the other
 * bindings: the overloads without a component argument fetch DataBindingUtil.getDefaultComponent()
 * and delegate to deprecated siblings, which pass R.layout.activity_coupon_force to the
 * ViewDataBinding helpers. The concrete subclass returned by those helpers locates each view and
 * passes it to the protected constructor, which fixes the public final fields.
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

public abstract class ActivityCouponForceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCouponDiamond;

  /**
   * Seven Guideline fields, mGuideLine1 through mGuideLineTop, only position other views and show
   * nothing.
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
   * Exposed bare: this class sets no adapter, layout manager or refresh listener, so the caller
   * must configure the list and refresh behaviour.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TwinklingRefreshLayout mRefreshLayout;

  /**
   * Typed as ConstraintLayout, so its children and constraints can be changed without a cast.
   */
  @NonNull
  public final ConstraintLayout mToolBarContainer;

  @NonNull
  public final TextView tvCouponDiamond;

  @NonNull
  public final TextView tvCouponDiamondIntroduce;

  @NonNull
  public final TextView tvToolBarTitle;

  /**
   * The view parameters must arrive in this field name order; the subclass casts array slots to
   * match it.
   */
  protected ActivityCouponForceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivCouponDiamond, Guideline mGuideLine1, Guideline mGuideLine2,
      Guideline mGuideLineIntroduceTop, Guideline mGuideLineLeft, Guideline mGuideLineRight,
      Guideline mGuideLineTablayoutTop, Guideline mGuideLineTop, RecyclerView mRecyclerView,
      TwinklingRefreshLayout mRefreshLayout, ConstraintLayout mToolBarContainer,
      TextView tvCouponDiamond, TextView tvCouponDiamondIntroduce, TextView tvToolBarTitle) {
    // Runs before the assignments, so the view fields are unset during the base constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCouponDiamond = ivCouponDiamond;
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
    this.tvCouponDiamond = tvCouponDiamond;
    this.tvCouponDiamondIntroduce = tvCouponDiamondIntroduce;
    this.tvToolBarTitle = tvToolBarTitle;
  }

  /**
   * The parent lends layout params to the inflated root even when attachToRoot is false.
   */
  @NonNull
  public static ActivityCouponForceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityCouponForceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.activity_coupon_force and returns the matching binding.
    return ViewDataBinding.<ActivityCouponForceBinding>inflateInternal(inflater, R.layout.activity_coupon_force, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, leaving the root detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityCouponForceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityCouponForceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCouponForceBinding>inflateInternal(inflater, R.layout.activity_coupon_force, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from activity_coupon_force instead of inflating a new one.
   */
  public static ActivityCouponForceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityCouponForceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The inherited bind returns the base type, hence the cast.
    return (ActivityCouponForceBinding)bind(bindingComponent, view, R.layout.activity_coupon_force);
  }
}
