/*
 * Exposes the native-life fragment's views as public final fields and creates bindings for the
 * fragment_nativelife layout. Callers either inflate the layout through one of the inflate
 * overloads or wrap an already inflated view with bind. The overloads without a component argument
 * fill in DataBindingUtil's default component and delegate to the deprecated forms, which pass the
 * layout id to ViewDataBinding. The constructor is protected, so a subclass supplies every view,
 * already cast, after walking the layout.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dradarix.couponeleven.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentNativelifeBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineCent;

  @NonNull
  public final AppBarLayout nativelifefragAppbarlayout;

  @NonNull
  public final View nativelifefragCityxian;

  @NonNull
  public final CollapsingToolbarLayout nativelifefragCollapsingToolbarLayout;

  @NonNull
  public final LinearLayout nativelifefragLlsousuo;

  @NonNull
  public final MagicIndicator nativelifefragTablayout;

  @NonNull
  public final Toolbar nativelifefragToolbar;

  @NonNull
  public final TextView nativelifefragTvweather;

  @NonNull
  public final ViewPager nativelifefragViewpager;

  /**
   * Stores each view once, and the fields never change afterwards; _localFieldCount tells the base
   * class how many observable fields it must track.
   */
  protected FragmentNativelifeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineCent, AppBarLayout nativelifefragAppbarlayout,
      View nativelifefragCityxian, CollapsingToolbarLayout nativelifefragCollapsingToolbarLayout,
      LinearLayout nativelifefragLlsousuo, MagicIndicator nativelifefragTablayout,
      Toolbar nativelifefragToolbar, TextView nativelifefragTvweather, ViewPager nativelifefragViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineCent = guidelineCent;
    this.nativelifefragAppbarlayout = nativelifefragAppbarlayout;
    this.nativelifefragCityxian = nativelifefragCityxian;
    this.nativelifefragCollapsingToolbarLayout = nativelifefragCollapsingToolbarLayout;
    this.nativelifefragLlsousuo = nativelifefragLlsousuo;
    this.nativelifefragTablayout = nativelifefragTablayout;
    this.nativelifefragToolbar = nativelifefragToolbar;
    this.nativelifefragTvweather = nativelifefragTvweather;
    this.nativelifefragViewpager = nativelifefragViewpager;
  }

  @NonNull
  public static FragmentNativelifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component set globally through DataBindingUtil
    // still applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static FragmentNativelifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_nativelife and returns its binding; when attachToRoot is false, root only
    // supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<FragmentNativelifeBinding>inflateInternal(inflater, R.layout.fragment_nativelife, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNativelifeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view is detached and its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated. Use {@link #inflate(LayoutInflater)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static FragmentNativelifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentNativelifeBinding>inflateInternal(inflater, R.layout.fragment_nativelife, null, false, component);
  }

  @NonNull
  public static FragmentNativelifeBinding bind(@NonNull View view) {
    // Used when the view tree already exists, for example a view inflated elsewhere, rather than
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated. Use {@link #bind(View)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static FragmentNativelifeBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for fragment_nativelife on view and casts it; the cast relies on view
    // having come from that layout.
    return (FragmentNativelifeBinding)bind(component, view, R.layout.fragment_nativelife);
  }
}
