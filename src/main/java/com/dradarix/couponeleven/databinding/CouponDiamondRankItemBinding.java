/*
 * Holds typed references to the views of the coupon_diamond_rank_item layout: two ImageViews, five
 * Guidelines and three TextViews. Instances come only from the static inflate and bind methods,
 * which hand off to ViewDataBinding and return the concrete subclass after it has set every final
 * field. The binding carries no variables, so callers fill the image and text views themselves.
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

public abstract class CouponDiamondRankItemBinding extends ViewDataBinding {
  /**
   * The binding never sets these images; whatever they show comes from the layout or from caller
   * code.
   */
  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final ImageView ivUserRank;

  /**
   * Positioning lines used only as constraint anchors, exposed because they carry ids.
   */
  @NonNull
  public final Guideline mGuideLineInfoLeft;

  @NonNull
  public final Guideline mGuideLineLeft;

  @NonNull
  public final Guideline mGuideLineNumLeft;

  @NonNull
  public final Guideline mGuideLineRankLeft;

  @NonNull
  public final Guideline mGuideLineRight;

  /**
   * TextViews whose text the binding never writes.
   */
  @NonNull
  public final TextView tvCouponForce;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRank;

  /**
   * Assigns by position, so the subclass must pass views in exactly this order; same-typed
   * arguments that are swapped would compile but bind the wrong view.
   */
  protected CouponDiamondRankItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivUserImage, ImageView ivUserRank,
      Guideline mGuideLineInfoLeft, Guideline mGuideLineLeft, Guideline mGuideLineNumLeft,
      Guideline mGuideLineRankLeft, Guideline mGuideLineRight, TextView tvCouponForce,
      TextView tvUserName, TextView tvUserRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserImage = ivUserImage;
    this.ivUserRank = ivUserRank;
    this.mGuideLineInfoLeft = mGuideLineInfoLeft;
    this.mGuideLineLeft = mGuideLineLeft;
    this.mGuideLineNumLeft = mGuideLineNumLeft;
    this.mGuideLineRankLeft = mGuideLineRankLeft;
    this.mGuideLineRight = mGuideLineRight;
    this.tvCouponForce = tvCouponForce;
    this.tvUserName = tvUserName;
    this.tvUserRank = tvUserRank;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static CouponDiamondRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponDiamondRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.coupon_diamond_rank_item and returns the binding built for it.
    return ViewDataBinding.<CouponDiamondRankItemBinding>inflateInternal(inflater, R.layout.coupon_diamond_rank_item, root, attachToRoot, component);
  }

  /**
   * No parent, so the item gets no layout parameters from a container and must be added by the
   * caller.
   */
  @NonNull
  public static CouponDiamondRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponDiamondRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponDiamondRankItemBinding>inflateInternal(inflater, R.layout.coupon_diamond_rank_item, null, false, component);
  }

  /**
   * The view must be a root inflated from coupon_diamond_rank_item.
   */
  public static CouponDiamondRankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponDiamondRankItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponDiamondRankItemBinding)bind(component, view, R.layout.coupon_diamond_rank_item);
  }
}
