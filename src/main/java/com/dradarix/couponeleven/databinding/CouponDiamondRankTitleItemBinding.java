/*
 * Exposes the five Guidelines of the coupon_diamond_rank_title_item layout as final fields; it has
 * no image or text fields, so it gives no access to other views. Instances come through inflate or
 * bind, which hand off to ViewDataBinding to build the concrete subclass that fills the fields.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

public abstract class CouponDiamondRankTitleItemBinding extends ViewDataBinding {
  /**
   * Each is a positioning line with no content, and is a field only because it carries an id in
   * the layout.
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
   * Assigns by position; because all five share the Guideline type, swapped arguments would
   * compile and bind the wrong lines.
   */
  protected CouponDiamondRankTitleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline mGuideLineInfoLeft, Guideline mGuideLineLeft,
      Guideline mGuideLineNumLeft, Guideline mGuideLineRankLeft, Guideline mGuideLineRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mGuideLineInfoLeft = mGuideLineInfoLeft;
    this.mGuideLineLeft = mGuideLineLeft;
    this.mGuideLineNumLeft = mGuideLineNumLeft;
    this.mGuideLineRankLeft = mGuideLineRankLeft;
    this.mGuideLineRight = mGuideLineRight;
  }

  /**
   * Uses the default component; attachToRoot decides whether the tree is added to root or root
   * only supplies layout parameters.
   */
  @NonNull
  public static CouponDiamondRankTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponDiamondRankTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.coupon_diamond_rank_title_item and returns the binding built for it.
    return ViewDataBinding.<CouponDiamondRankTitleItemBinding>inflateInternal(inflater, R.layout.coupon_diamond_rank_title_item, root, attachToRoot, component);
  }

  /**
   * No parent, so no layout parameters come from a container.
   */
  @NonNull
  public static CouponDiamondRankTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponDiamondRankTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponDiamondRankTitleItemBinding>inflateInternal(inflater, R.layout.coupon_diamond_rank_title_item, null, false, component);
  }

  /**
   * The view must be a root inflated from coupon_diamond_rank_title_item.
   */
  public static CouponDiamondRankTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponDiamondRankTitleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result to this type, reusing the given tree.
    return (CouponDiamondRankTitleItemBinding)bind(component, view, R.layout.coupon_diamond_rank_title_item);
  }
}
