/*
 * Exposes the views of the activity_newteam layout as public final fields and creates a binding
 * either by inflating that layout or by attaching to a view tree already inflated from it. Each
 * overload without a component argument fetches DataBindingUtil.getDefaultComponent() and
 * delegates to the deprecated overload that takes one, which passes the layout id to
 * ViewDataBinding. A concrete subclass hands the found views to the protected constructor, so
 * every field is set exactly once.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dradarix.couponeleven.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract, so callers get instances only through the static inflate and bind methods, which
 * return the concrete subclass registered for R.layout.activity_newteam.
 */
public abstract class ActivityNewteamBinding extends ViewDataBinding {
  @NonNull
  public final EditText basetitleEdit;

  @NonNull
  public final ImageView basetitleImagDelete;

  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final LinearLayout llpp;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final ImageView newteamIvClose;

  @NonNull
  public final AppBarLayout newteamMAppBar;

  @NonNull
  public final MagicIndicator newteamMTabLayout;

  @NonNull
  public final ViewPager newteamMViewPager;

  @NonNull
  public final TextView newteamTvAllNumber;

  @NonNull
  public final TextView newteamTvTj;

  @NonNull
  public final TextView newteamTvTjName;

  @NonNull
  public final TextView newteamTvZs;

  @NonNull
  public final TextView tv;

  /**
   * The subclass must pass the views in exactly this parameter order, since several share a type
   * and a swapped argument would still compile. The first three arguments go straight to
   * ViewDataBinding; _localFieldCount sizes its table of observed fields.
   */
  protected ActivityNewteamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText basetitleEdit, ImageView basetitleImagDelete, ConstraintLayout clToolBar,
      LinearLayout llpp, Toolbar mToolBar, ImageView newteamIvClose, AppBarLayout newteamMAppBar,
      MagicIndicator newteamMTabLayout, ViewPager newteamMViewPager, TextView newteamTvAllNumber,
      TextView newteamTvTj, TextView newteamTvTjName, TextView newteamTvZs, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basetitleEdit = basetitleEdit;
    this.basetitleImagDelete = basetitleImagDelete;
    this.clToolBar = clToolBar;
    this.llpp = llpp;
    this.mToolBar = mToolBar;
    this.newteamIvClose = newteamIvClose;
    this.newteamMAppBar = newteamMAppBar;
    this.newteamMTabLayout = newteamMTabLayout;
    this.newteamMViewPager = newteamMViewPager;
    this.newteamTvAllNumber = newteamTvAllNumber;
    this.newteamTvTj = newteamTvTj;
    this.newteamTvTjName = newteamTvTjName;
    this.newteamTvZs = newteamTvZs;
    this.tv = tv;
  }

  @NonNull
  public static ActivityNewteamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewteamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityNewteamBinding>inflateInternal(inflater, R.layout.activity_newteam, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewteamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached and the caller must attach it, for
    // example with setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewteamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewteamBinding>inflateInternal(inflater, R.layout.activity_newteam, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated instead of inflating a new one; view should be the root
   * of an activity_newteam tree.
   */
  public static ActivityNewteamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewteamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding registered for this layout id is an
    // ActivityNewteamBinding.
    return (ActivityNewteamBinding)bind(component, view, R.layout.activity_newteam);
  }
}
