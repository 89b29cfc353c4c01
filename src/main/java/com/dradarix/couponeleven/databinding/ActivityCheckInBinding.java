/*
 * Declares the abstract binding for layout activity_check_in, holding fifty public final view
 * references. By type these are twenty Guidelines, ten TextViews, nine ImageViews, six plain
 * Views, three ConstraintLayouts, one AppBarLayout and one RecyclerView. The protected constructor
 * takes every view in a fixed positional order and stores each in its like-named field exactly
 * once. Static inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.activity_check_in, and the bind overloads pass the same layout id to the library's
 * bind. Overloads without a component argument forward DataBindingUtil.getDefaultComponent() to
 * the deprecated variant that takes one.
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

/**
 * Callers get views directly from these fields; no setter exists, so the set of views and their
 * types is fixed by this class.
 */
public abstract class ActivityCheckInBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCheckInBtn;

  @NonNull
  public final ImageView ivBack;

  /**
   * Seven ImageView fields numbered 1 to 7 follow; they share one type, so mixing them up in the
   * constructor call would compile without error.
   */
  @NonNull
  public final ImageView ivCheckInImage1;

  @NonNull
  public final ImageView ivCheckInImage2;

  @NonNull
  public final ImageView ivCheckInImage3;

  @NonNull
  public final ImageView ivCheckInImage4;

  @NonNull
  public final ImageView ivCheckInImage5;

  @NonNull
  public final ImageView ivCheckInImage6;

  @NonNull
  public final ImageView ivCheckInImage7;

  /**
   * This field is typed ConstraintLayout rather than ImageView, so ImageView-only calls on it do
   * not compile.
   */
  @NonNull
  public final ConstraintLayout ivRank;

  @NonNull
  public final ImageView ivSlogan;

  @NonNull
  public final AppBarLayout mAppBar1;

  /**
   * Twenty Guideline fields start here; being the same type, they all depend on the caller passing
   * arguments in the declared order.
   */
  @NonNull
  public final Guideline mGuideLine1;

  @NonNull
  public final Guideline mGuideLine2;

  @NonNull
  public final Guideline mGuideLineImageTop;

  @NonNull
  public final Guideline mGuideLineLeft;

  @NonNull
  public final Guideline mGuideLineLeft1;

  @NonNull
  public final Guideline mGuideLineLeft2;

  @NonNull
  public final Guideline mGuideLineLeft3;

  @NonNull
  public final Guideline mGuideLineLeft4;

  @NonNull
  public final Guideline mGuideLineLeft5;

  @NonNull
  public final Guideline mGuideLineLeft6;

  @NonNull
  public final Guideline mGuideLineLeft7;

  @NonNull
  public final Guideline mGuideLineNumLeft;

  @NonNull
  public final Guideline mGuideLineNumRight;

  @NonNull
  public final Guideline mGuideLineRankListTop;

  @NonNull
  public final Guideline mGuideLineRankTextTop;

  @NonNull
  public final Guideline mGuideLineRight;

  @NonNull
  public final Guideline mGuideLineTextTop;

  @NonNull
  public final Guideline mGuideLineTop1;

  @NonNull
  public final Guideline mGuideLineTop2;

  @NonNull
  public final Guideline mGuideLineTop3;

  /**
   * Six plain View fields numbered 1 to 6 follow, typed only as View, so callers get no
   * subclass-specific methods without a cast.
   */
  @NonNull
  public final View mIndicatorView1;

  @NonNull
  public final View mIndicatorView2;

  @NonNull
  public final View mIndicatorView3;

  @NonNull
  public final View mIndicatorView4;

  @NonNull
  public final View mIndicatorView5;

  @NonNull
  public final View mIndicatorView6;

  /**
   * This RecyclerView is the only list container held by this binding, and it has no adapter from
   * anything in this class.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Here mToolBarContainer is typed ConstraintLayout, so it offers ConstraintLayout methods
   * without a cast.
   */
  @NonNull
  public final ConstraintLayout mToolBarContainer;

  @NonNull
  public final TextView tvCheckIn;

  /**
   * Seven TextView fields numbered 1 to 7 sit alongside tvCheckIn, tvCheckInNum and
   * tvToolBarTitle, all of the same type.
   */
  @NonNull
  public final TextView tvCheckIn1;

  @NonNull
  public final TextView tvCheckIn2;

  @NonNull
  public final TextView tvCheckIn3;

  @NonNull
  public final TextView tvCheckIn4;

  @NonNull
  public final TextView tvCheckIn5;

  @NonNull
  public final TextView tvCheckIn6;

  @NonNull
  public final TextView tvCheckIn7;

  @NonNull
  public final TextView tvCheckInNum;

  @NonNull
  public final TextView tvToolBarTitle;

  /**
   * The fifty view parameters are matched to fields purely by position, so a subclass must supply
   * them in this exact order; any two of the same type can be swapped without a compile error.
   */
  protected ActivityCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCheckInBtn, ImageView ivBack, ImageView ivCheckInImage1,
      ImageView ivCheckInImage2, ImageView ivCheckInImage3, ImageView ivCheckInImage4,
      ImageView ivCheckInImage5, ImageView ivCheckInImage6, ImageView ivCheckInImage7,
      ConstraintLayout ivRank, ImageView ivSlogan, AppBarLayout mAppBar1, Guideline mGuideLine1,
      Guideline mGuideLine2, Guideline mGuideLineImageTop, Guideline mGuideLineLeft,
      Guideline mGuideLineLeft1, Guideline mGuideLineLeft2, Guideline mGuideLineLeft3,
      Guideline mGuideLineLeft4, Guideline mGuideLineLeft5, Guideline mGuideLineLeft6,
      Guideline mGuideLineLeft7, Guideline mGuideLineNumLeft, Guideline mGuideLineNumRight,
      Guideline mGuideLineRankListTop, Guideline mGuideLineRankTextTop,
      Guideline mGuideLineRight, Guideline mGuideLineTextTop, Guideline mGuideLineTop1,
      Guideline mGuideLineTop2, Guideline mGuideLineTop3, View mIndicatorView1,
      View mIndicatorView2, View mIndicatorView3, View mIndicatorView4, View mIndicatorView5,
      View mIndicatorView6, RecyclerView mRecyclerView, ConstraintLayout mToolBarContainer,
      TextView tvCheckIn, TextView tvCheckIn1, TextView tvCheckIn2, TextView tvCheckIn3,
      TextView tvCheckIn4, TextView tvCheckIn5, TextView tvCheckIn6, TextView tvCheckIn7,
      TextView tvCheckInNum, TextView tvToolBarTitle) {
    // The superclass is set up before any field is assigned, so the root and local field count
    // exist before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCheckInBtn = clCheckInBtn;
    this.ivBack = ivBack;
    this.ivCheckInImage1 = ivCheckInImage1;
    this.ivCheckInImage2 = ivCheckInImage2;
    this.ivCheckInImage3 = ivCheckInImage3;
    this.ivCheckInImage4 = ivCheckInImage4;
    this.ivCheckInImage5 = ivCheckInImage5;
    this.ivCheckInImage6 = ivCheckInImage6;
    this.ivCheckInImage7 = ivCheckInImage7;
    this.ivRank = ivRank;
    this.ivSlogan = ivSlogan;
    this.mAppBar1 = mAppBar1;
    this.mGuideLine1 = mGuideLine1;
    this.mGuideLine2 = mGuideLine2;
    this.mGuideLineImageTop = mGuideLineImageTop;
    this.mGuideLineLeft = mGuideLineLeft;
    this.mGuideLineLeft1 = mGuideLineLeft1;
    this.mGuideLineLeft2 = mGuideLineLeft2;
    this.mGuideLineLeft3 = mGuideLineLeft3;
    this.mGuideLineLeft4 = mGuideLineLeft4;
    this.mGuideLineLeft5 = mGuideLineLeft5;
    this.mGuideLineLeft6 = mGuideLineLeft6;
    this.mGuideLineLeft7 = mGuideLineLeft7;
    this.mGuideLineNumLeft = mGuideLineNumLeft;
    this.mGuideLineNumRight = mGuideLineNumRight;
    this.mGuideLineRankListTop = mGuideLineRankListTop;
    this.mGuideLineRankTextTop = mGuideLineRankTextTop;
    this.mGuideLineRight = mGuideLineRight;
    this.mGuideLineTextTop = mGuideLineTextTop;
    this.mGuideLineTop1 = mGuideLineTop1;
    this.mGuideLineTop2 = mGuideLineTop2;
    this.mGuideLineTop3 = mGuideLineTop3;
    this.mIndicatorView1 = mIndicatorView1;
    this.mIndicatorView2 = mIndicatorView2;
    this.mIndicatorView3 = mIndicatorView3;
    this.mIndicatorView4 = mIndicatorView4;
    this.mIndicatorView5 = mIndicatorView5;
    this.mIndicatorView6 = mIndicatorView6;
    this.mRecyclerView = mRecyclerView;
    this.mToolBarContainer = mToolBarContainer;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckIn1 = tvCheckIn1;
    this.tvCheckIn2 = tvCheckIn2;
    this.tvCheckIn3 = tvCheckIn3;
    this.tvCheckIn4 = tvCheckIn4;
    this.tvCheckIn5 = tvCheckIn5;
    this.tvCheckIn6 = tvCheckIn6;
    this.tvCheckIn7 = tvCheckIn7;
    this.tvCheckInNum = tvCheckInNum;
    this.tvToolBarTitle = tvToolBarTitle;
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards the default component so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent is passed on for layout parameters and, when attachToParent is true, as the
    // container that receives the inflated root.
    return ViewDataBinding.<ActivityCheckInBinding>inflateInternal(inflater, R.layout.activity_check_in, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which supplies no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root stays detached from any container.
    return ViewDataBinding.<ActivityCheckInBinding>inflateInternal(inflater, R.layout.activity_check_in, null, false, component);
  }

  public static ActivityCheckInBinding bind(@NonNull View view) {
    // Forwards the default component to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckInBinding bind(@NonNull View view, @Nullable Object component) {
    // The library is given layout id activity_check_in to build the matching binding, and the
    // result is cast to this abstract type.
    return (ActivityCheckInBinding)bind(component, view, R.layout.activity_check_in);
  }
}
