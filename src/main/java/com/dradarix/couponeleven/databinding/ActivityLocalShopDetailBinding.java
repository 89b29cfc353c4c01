/*
 * Exposes the seventeen referenced views of the activity_local_shop_detail layout as public final
 * fields. These are an AppBarLayout with a toolbar container, a BannerView, a RecyclerView, a buy
 * container with its text, and a set of ConstraintLayout Guidelines used for positioning. The
 * static inflate overloads create the layout and bind wraps an existing root. Each route goes
 * through ViewDataBinding, which instantiates the concrete subclass and passes the views to the
 * protected constructor in the parameter order declared here.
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

import com.google.android.material.appbar.AppBarLayout;
import com.dradarix.couponeleven.R;
import com.dradarix.couponeleven.ui.view.BannerView;

public abstract class ActivityLocalShopDetailBinding extends ViewDataBinding {
  public final ConstraintLayout clLocalShopBuy;

  public final ConstraintLayout clToolBar;

  public final ImageView ivBack;

  public final AppBarLayout mAppBar;

  /**
   * BannerView is the app's own view class from its ui.view package, so its API is defined there,
   * not by the platform.
   */
  public final BannerView mBanner;

  public final Guideline mGuideLine2;

  /**
   * Unlike the other mGuideLine fields, this one is typed as a plain View, not a Guideline, so
   * only View methods are reachable through it.
   */
  public final View mGuideLine3;

  public final Guideline mGuideLineLeft;

  public final Guideline mGuideLineLeft1;

  public final Guideline mGuideLineLeft2;

  public final Guideline mGuideLineRight;

  public final Guideline mGuideLineRight1;

  public final Guideline mGuideLineRight2;

  public final RecyclerView mRecyclerView;

  public final View mView;

  public final TextView tvBuy;

  public final TextView tvToolBarTitle;

  /**
   * Parameters follow the field order above, not the layout's slot order, and several share a
   * type. A swapped pair would therefore compile but wire the wrong view.
   */
  protected ActivityLocalShopDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLocalShopBuy, ConstraintLayout clToolBar,
      ImageView ivBack, AppBarLayout mAppBar, BannerView mBanner, Guideline mGuideLine2,
      View mGuideLine3, Guideline mGuideLineLeft, Guideline mGuideLineLeft1,
      Guideline mGuideLineLeft2, Guideline mGuideLineRight, Guideline mGuideLineRight1,
      Guideline mGuideLineRight2, RecyclerView mRecyclerView, View mView, TextView tvBuy,
      TextView tvToolBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLocalShopBuy = clLocalShopBuy;
    this.clToolBar = clToolBar;
    this.ivBack = ivBack;
    this.mAppBar = mAppBar;
    this.mBanner = mBanner;
    this.mGuideLine2 = mGuideLine2;
    this.mGuideLine3 = mGuideLine3;
    this.mGuideLineLeft = mGuideLineLeft;
    this.mGuideLineLeft1 = mGuideLineLeft1;
    this.mGuideLineLeft2 = mGuideLineLeft2;
    this.mGuideLineRight = mGuideLineRight;
    this.mGuideLineRight1 = mGuideLineRight1;
    this.mGuideLineRight2 = mGuideLineRight2;
    this.mRecyclerView = mRecyclerView;
    this.mView = mView;
    this.tvBuy = tvBuy;
    this.tvToolBarTitle = tvToolBarTitle;
  }

  /**
   * Default-component overload. With attachToRoot true, the inflated tree is added to root at
   * once; with false, root only lends its layout parameters.
   */
  @NonNull
  public static ActivityLocalShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocalShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocalShopDetailBinding>inflateInternal(inflater, R.layout.activity_local_shop_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocalShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parent-less inflation path that the single-argument overload reaches, so no parent layout
   * parameters are applied.
   */
  @Deprecated
  @NonNull
  public static ActivityLocalShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLocalShopDetailBinding>inflateInternal(inflater, R.layout.activity_local_shop_detail, null, false, component);
  }

  public static ActivityLocalShopDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result, so the view must be the root of an activity_local_shop_detail
   * layout.
   */
  @Deprecated
  public static ActivityLocalShopDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLocalShopDetailBinding)bind(component, view, R.layout.activity_local_shop_detail);
  }
}
