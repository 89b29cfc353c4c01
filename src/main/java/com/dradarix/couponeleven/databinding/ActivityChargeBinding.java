/*
 * Declares the abstract binding for layout activity_charge, with twelve public final view
 * references that the protected constructor fills exactly once. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_charge, and the bind overloads pass the
 * same layout id to the library's bind. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 * ActivityChargeBindingImpl supplies the views by constructor position after mapping the inflated
 * tree.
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
import androidx.viewpager.widget.ViewPager;

import com.dradarix.couponeleven.R;

/**
 * Callers read views straight from these fields; because they are final, a reference cannot be
 * swapped after construction.
 */
public abstract class ActivityChargeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTabLayout;

  @NonNull
  public final ImageView ivPhoneMoney;

  @NonNull
  public final ImageView ivVideoVip;

  @NonNull
  public final Guideline mGuideLineLeft;

  @NonNull
  public final Guideline mGuideLineRight;

  @NonNull
  public final Guideline mGuideLineTextLeft;

  @NonNull
  public final Guideline mGuideLineTextRight;

  @NonNull
  public final Guideline mGuideLineTextTop;

  @NonNull
  public final View mToolBarContainer;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final TextView tvPhoneMoney;

  @NonNull
  public final TextView tvVideoVip;

  /**
   * Each view parameter is stored in the field of the same name, so a caller must pass views in
   * exactly this order. Swapping two of the five Guideline arguments would still compile but put
   * each guideline in the other's field.
   */
  protected ActivityChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTabLayout, ImageView ivPhoneMoney, ImageView ivVideoVip,
      Guideline mGuideLineLeft, Guideline mGuideLineRight, Guideline mGuideLineTextLeft,
      Guideline mGuideLineTextRight, Guideline mGuideLineTextTop, View mToolBarContainer,
      ViewPager mViewPager, TextView tvPhoneMoney, TextView tvVideoVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTabLayout = clTabLayout;
    this.ivPhoneMoney = ivPhoneMoney;
    this.ivVideoVip = ivVideoVip;
    this.mGuideLineLeft = mGuideLineLeft;
    this.mGuideLineRight = mGuideLineRight;
    this.mGuideLineTextLeft = mGuideLineTextLeft;
    this.mGuideLineTextRight = mGuideLineTextRight;
    this.mGuideLineTextTop = mGuideLineTextTop;
    this.mToolBarContainer = mToolBarContainer;
    this.mViewPager = mViewPager;
    this.tvPhoneMoney = tvPhoneMoney;
    this.tvVideoVip = tvVideoVip;
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards the default component so callers that never set one need not pass an argument.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent is handed on for layout parameters and, when attachToParent is true, as the
    // container the inflated root joins.
    return ViewDataBinding.<ActivityChargeBinding>inflateInternal(inflater, R.layout.activity_charge, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and false, so the returned root is not attached to any container.
    return ViewDataBinding.<ActivityChargeBinding>inflateInternal(inflater, R.layout.activity_charge, null, false, component);
  }

  public static ActivityChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library is given the layout id activity_charge to build the matching binding, and the
    // result is cast to this abstract type.
    return (ActivityChargeBinding)bind(component, view, R.layout.activity_charge);
  }
}
