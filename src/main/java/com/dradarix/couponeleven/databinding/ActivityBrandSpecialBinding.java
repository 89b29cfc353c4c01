/*
 * Holds typed references to the views of the activity_brand_special layout: an app bar, a title
 * bar with close image and title text, a top banner image, a MagicIndicator and a ViewPager. The
 * static inflate and bind factories create instances through ViewDataBinding, which builds a
 * concrete subclass that supplies the views to the protected constructor. The overloads without a
 * component argument pass DataBindingUtil's default component and forward to the deprecated
 * overloads.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dradarix.couponeleven.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityBrandSpecialBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopBanner;

  @NonNull
  public final MagicIndicator tablayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  protected ActivityBrandSpecialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarlayout, ConstraintLayout clTitle, ImageView ivClose,
      ImageView ivTopBanner, MagicIndicator tablayout, TextView tvTitle, ViewPager viewpager) {
    // ViewDataBinding must record the component, root and observed-field count before the views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.ivTopBanner = ivTopBanner;
    this.tablayout = tablayout;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityBrandSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters. With true, the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrandSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_brand_special and returns the binding registered for that layout,
    // cast to this class.
    return ViewDataBinding.<ActivityBrandSpecialBinding>inflateInternal(inflater, R.layout.activity_brand_special, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrandSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrandSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the view detached and without parent layout parameters, so the
    // caller adds it.
    return ViewDataBinding.<ActivityBrandSpecialBinding>inflateInternal(inflater, R.layout.activity_brand_special, null, false, component);
  }

  public static ActivityBrandSpecialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrandSpecialBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an inflated view. The cast holds only for views from
    // activity_brand_special.
    return (ActivityBrandSpecialBinding)bind(component, view, R.layout.activity_brand_special);
  }
}
