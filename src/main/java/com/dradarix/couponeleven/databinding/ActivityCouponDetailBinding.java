/*
 * Holds direct references to the views of the coupon detail layout, plus static factories that
 * either inflate that layout or attach to a view already inflated from it. Each inflate or bind
 * overload without a component argument fetches DataBindingUtil.getDefaultComponent() and
 * delegates to its deprecated sibling. That sibling passes R.layout.activity_coupon_detail to the
 * ViewDataBinding helpers, which return the concrete subclass. The subclass constructor finds
 * every view and hands it to the protected constructor here, after which the public final fields
 * stay fixed for the life of the binding.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Abstract so that callers work with the fixed set of view fields, while a subclass supplies view
 * lookup and the rebind cycle.
 */
public abstract class ActivityCouponDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShareCoupon;

  @NonNull
  public final ImageView ivShopPic;

  /**
   * Twelve Guideline fields follow, from mGuideLineBtnTop through mGuideLineTop in name order;
   * they draw nothing themselves, so changing one only moves the views constrained to it.
   */
  @NonNull
  public final Guideline mGuideLineBtnTop;

  @NonNull
  public final Guideline mGuideLineConditionTop;

  @NonNull
  public final Guideline mGuideLineCouponDetailTop;

  @NonNull
  public final Guideline mGuideLineCouponTop;

  @NonNull
  public final Guideline mGuideLineImageTop;

  @NonNull
  public final Guideline mGuideLineLeft;

  @NonNull
  public final Guideline mGuideLineLeft1;

  @NonNull
  public final Guideline mGuideLineNameTop;

  @NonNull
  public final Guideline mGuideLineRight;

  @NonNull
  public final Guideline mGuideLineRight1;

  @NonNull
  public final Guideline mGuideLineTipTop;

  @NonNull
  public final Guideline mGuideLineTop;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View mShareCouponView;

  /**
   * The TextView fields carry no text from this class; nothing here writes to them, so callers set
   * their content.
   */
  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvConditionTitle;

  @NonNull
  public final TextView tvCouponInfo;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvDeadlineTitle;

  @NonNull
  public final TextView tvGetCard;

  @NonNull
  public final TextView tvShareCoupon;

  @NonNull
  public final TextView tvShopName;

  /**
   * Parameters follow field name order rather than layout order, and a subclass must pass the
   * views in exactly this sequence; _localFieldCount sizes the table of observable fields the base
   * class tracks.
   */
  protected ActivityCouponDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivShareCoupon, ImageView ivShopPic,
      Guideline mGuideLineBtnTop, Guideline mGuideLineConditionTop,
      Guideline mGuideLineCouponDetailTop, Guideline mGuideLineCouponTop,
      Guideline mGuideLineImageTop, Guideline mGuideLineLeft, Guideline mGuideLineLeft1,
      Guideline mGuideLineNameTop, Guideline mGuideLineRight, Guideline mGuideLineRight1,
      Guideline mGuideLineTipTop, Guideline mGuideLineTop, View mShareCouponView, TextView tvCondition,
      TextView tvConditionTitle, TextView tvCouponInfo, TextView tvDeadline, TextView tvDeadlineTitle,
      TextView tvGetCard, TextView tvShareCoupon, TextView tvShopName) {
    // The base constructor runs before any assignment below, so the view fields are still unset
    // while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivShareCoupon = ivShareCoupon;
    this.ivShopPic = ivShopPic;
    this.mGuideLineBtnTop = mGuideLineBtnTop;
    this.mGuideLineConditionTop = mGuideLineConditionTop;
    this.mGuideLineCouponDetailTop = mGuideLineCouponDetailTop;
    this.mGuideLineCouponTop = mGuideLineCouponTop;
    this.mGuideLineImageTop = mGuideLineImageTop;
    this.mGuideLineLeft = mGuideLineLeft;
    this.mGuideLineLeft1 = mGuideLineLeft1;
    this.mGuideLineNameTop = mGuideLineNameTop;
    this.mGuideLineRight = mGuideLineRight;
    this.mGuideLineRight1 = mGuideLineRight1;
    this.mGuideLineTipTop = mGuideLineTipTop;
    this.mGuideLineTop = mGuideLineTop;
    this.mShareCouponView = mShareCouponView;
    this.tvCondition = tvCondition;
    this.tvConditionTitle = tvConditionTitle;
    this.tvCouponInfo = tvCouponInfo;
    this.tvDeadline = tvDeadline;
    this.tvDeadlineTitle = tvDeadlineTitle;
    this.tvGetCard = tvGetCard;
    this.tvShareCoupon = tvShareCoupon;
    this.tvShopName = tvShopName;
  }

  /**
   * Uses the process-wide default component; following LayoutInflater rules, root supplies layout
   * params for the inflated root even when attachToRoot is false.
   */
  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.activity_coupon_detail and returns the binding built for
    // it, typed by the explicit type argument.
    return ViewDataBinding.<ActivityCouponDetailBinding>inflateInternal(inflater, R.layout.activity_coupon_detail, root, attachToRoot, bindingComponent);
  }

  /**
   * Suited to content that is set later, for example with setContentView, since no parent is
   * involved.
   */
  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the inflated root detached, without layout
    // params from any parent.
    return ViewDataBinding.<ActivityCouponDetailBinding>inflateInternal(inflater, R.layout.activity_coupon_detail, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from activity_coupon_detail; the layout id passed further down
   * selects which binding is built for it.
   */
  public static ActivityCouponDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityCouponDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The inherited three-argument bind returns ViewDataBinding, so the result is cast to this
    // type.
    return (ActivityCouponDetailBinding)bind(bindingComponent, view, R.layout.activity_coupon_detail);
  }
}
