/*
 * Holds typed references to the views of the activity_local_shops layout and one bindable
 * PageTipBean. Its static factories either inflate that layout or attach to a view that is already
 * inflated. Every factory ends in ViewDataBinding.inflateInternal or bind with the layout id, and
 * that call builds the concrete subclass. The subclass constructor fills these final fields once,
 * so callers can read them as soon as a factory returns. Calling setPageTipBean is what later
 * drives the visibility, text and image updates in the bound views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dradarix.couponeleven.R;
import com.dradarix.couponeleven.data.bean.PageTipBean;
import com.dradarix.couponeleven.ui.view.BannerView;

/**
 * Abstract, so instances come from the static factories, which hand back the subclass that
 * supplies setPageTipBean and the rebinding logic.
 */
public abstract class ActivityLocalShopsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLocalAddress;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final ConstraintLayout clViewPager;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final AppBarLayout mAppBar;

  @NonNull
  public final BannerView mBanner;

  @NonNull
  public final BannerView mBotBanner;

  @NonNull
  public final View mGuideLine3;

  @NonNull
  public final Guideline mGuideLineImg;

  @NonNull
  public final Guideline mGuideLineLeft;

  @NonNull
  public final Guideline mGuideLineLeft1;

  @NonNull
  public final Guideline mGuideLineLeft2;

  @NonNull
  public final Guideline mGuideLineRight;

  @NonNull
  public final Guideline mGuideLineRight1;

  @NonNull
  public final Guideline mGuideLineRight2;

  @NonNull
  public final Guideline mGuideLineText;

  @NonNull
  public final View mIndicatorLeft;

  @NonNull
  public final View mIndicatorRight;

  @NonNull
  public final View mMoreView;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Filled from slot 0 of the mapped bindings. The subclass clears its tag together with the other
   * views it writes to.
   */
  @NonNull
  public final TwinklingRefreshLayout mRefreshLayout;

  @NonNull
  public final ImageView mTabLayout;

  @NonNull
  public final ViewPager mTypeViewPager;

  @NonNull
  public final View mView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMore;

  @Bindable
  protected PageTipBean mPageTipBean;

  /**
   * Only stores references. The subclass passes 0 for _localFieldCount because the bean is read as
   * a plain object and no field of it is observed.
   */
  protected ActivityLocalShopsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLocalAddress, ConstraintLayout clSearchBar, ConstraintLayout clToolBar,
      ConstraintLayout clViewPager, ImageView ivBack, ImageView ivImage, ImageView ivLocation,
      ImageView ivMore, ImageView ivSearch, AppBarLayout mAppBar, BannerView mBanner,
      BannerView mBotBanner, View mGuideLine3, Guideline mGuideLineImg, Guideline mGuideLineLeft,
      Guideline mGuideLineLeft1, Guideline mGuideLineLeft2, Guideline mGuideLineRight,
      Guideline mGuideLineRight1, Guideline mGuideLineRight2, Guideline mGuideLineText,
      View mIndicatorLeft, View mIndicatorRight, View mMoreView, RecyclerView mRecyclerView,
      TwinklingRefreshLayout mRefreshLayout, ImageView mTabLayout, ViewPager mTypeViewPager,
      View mView, TextView tvLocation, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLocalAddress = clLocalAddress;
    this.clSearchBar = clSearchBar;
    this.clToolBar = clToolBar;
    this.clViewPager = clViewPager;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivLocation = ivLocation;
    this.ivMore = ivMore;
    this.ivSearch = ivSearch;
    this.mAppBar = mAppBar;
    this.mBanner = mBanner;
    this.mBotBanner = mBotBanner;
    this.mGuideLine3 = mGuideLine3;
    this.mGuideLineImg = mGuideLineImg;
    this.mGuideLineLeft = mGuideLineLeft;
    this.mGuideLineLeft1 = mGuideLineLeft1;
    this.mGuideLineLeft2 = mGuideLineLeft2;
    this.mGuideLineRight = mGuideLineRight;
    this.mGuideLineRight1 = mGuideLineRight1;
    this.mGuideLineRight2 = mGuideLineRight2;
    this.mGuideLineText = mGuideLineText;
    this.mIndicatorLeft = mIndicatorLeft;
    this.mIndicatorRight = mIndicatorRight;
    this.mMoreView = mMoreView;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mTabLayout = mTabLayout;
    this.mTypeViewPager = mTypeViewPager;
    this.mView = mView;
    this.tvLocation = tvLocation;
    this.tvMore = tvMore;
  }

  /**
   * The subclass stores the bean, raises its dirty bit and schedules a rebind. Null is accepted
   * and leads the dependent views to their status-0 state.
   */
  public abstract void setPageTipBean(@Nullable PageTipBean pageTipBean);

  @Nullable
  public PageTipBean getPageTipBean() {
    return mPageTipBean;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params,
   * and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityLocalShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that the overload above delegates to. It passes the layout id so the base
   * class builds the matching binding class.
   */
  @NonNull
  @Deprecated
  public static ActivityLocalShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocalShopsBinding>inflateInternal(inflater, R.layout.activity_local_shops, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, as needed for setContentView or when the parent is
   * chosen later.
   */
  @NonNull
  public static ActivityLocalShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLocalShopsBinding>inflateInternal(inflater, R.layout.activity_local_shops, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_local_shops, using the default component.
   */
  public static ActivityLocalShopsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base-class lookup by layout id returns the base type, which is cast back to this class
   * here.
   */
  @Deprecated
  public static ActivityLocalShopsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLocalShopsBinding)bind(component, view, R.layout.activity_local_shops);
  }
}
