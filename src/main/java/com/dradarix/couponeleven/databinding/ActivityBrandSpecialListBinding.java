/*
 * Holds typed references to the views of the activity_brand_special_list layout: an app bar, a
 * title bar with close image and title text, shop logo and top banner images, a content TextView,
 * a goods RecyclerView and a plain View. Instances come from the static inflate and bind
 * factories, which go through ViewDataBinding and a concrete subclass that passes the views to the
 * protected constructor. The overloads without a component argument pass DataBindingUtil's default
 * component and forward to the deprecated overloads.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dradarix.couponeleven.R;

public abstract class ActivityBrandSpecialListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShopLogo;

  @NonNull
  public final ImageView ivTopBanner;

  /**
   * The RecyclerView arrives without an adapter or layout manager from this class, so the caller
   * must set both before items appear.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewXian;

  protected ActivityBrandSpecialListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarlayout, ConstraintLayout clTitle, ImageView ivClose,
      ImageView ivShopLogo, ImageView ivTopBanner, RecyclerView rvGoods, TextView tvContent,
      TextView tvTitle, View viewXian) {
    // ViewDataBinding stores the component, root and observed-field count first, then the views
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.ivShopLogo = ivShopLogo;
    this.ivTopBanner = ivTopBanner;
    this.rvGoods = rvGoods;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewXian = viewXian;
  }

  @NonNull
  public static ActivityBrandSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters. With true, the view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrandSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_brand_special_list and returns the binding mapped to that layout
    // id, typed as this class.
    return ViewDataBinding.<ActivityBrandSpecialListBinding>inflateInternal(inflater, R.layout.activity_brand_special_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrandSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrandSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached and without parent layout parameters, so the
    // caller attaches it.
    return ViewDataBinding.<ActivityBrandSpecialListBinding>inflateInternal(inflater, R.layout.activity_brand_special_list, null, false, component);
  }

  public static ActivityBrandSpecialListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrandSpecialListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an inflated view. The cast assumes the view came from
    // activity_brand_special_list.
    return (ActivityBrandSpecialListBinding)bind(component, view, R.layout.activity_brand_special_list);
  }
}
