/*
 * Declares the typed view holder for the fragment_brand_special layout. It holds a
 * SmartRefreshLayout, a RecyclerView named rvGoods, and llerror with its ImageView and TextView.
 * The static inflate and bind methods give the layout id to ViewDataBinding, which builds the
 * implementation and passes the found views to the protected constructor. Each overload without a
 * component looks up DataBindingUtil's default component and calls the deprecated overload that
 * takes one.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradarix.couponeleven.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentBrandSpecialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivErrorimag;

  @NonNull
  public final LinearLayout llerror;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final SmartRefreshLayout smartrefresh;

  @NonNull
  public final TextView tvErrormsg;

  /**
   * Parameters are ordered by field name. The implementation passes slots 3, 2, 1, 0 and 4 to
   * match, so the SmartRefreshLayout root arrives fourth. The types all differ, so a misordered
   * call would not compile.
   */
  protected FragmentBrandSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivErrorimag, LinearLayout llerror, RecyclerView rvGoods,
      SmartRefreshLayout smartrefresh, TextView tvErrormsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivErrorimag = ivErrorimag;
    this.llerror = llerror;
    this.rvGoods = rvGoods;
    this.smartrefresh = smartrefresh;
    this.tvErrormsg = tvErrormsg;
  }

  /**
   * When attachToRoot is false, root still supplies layout parameters but does not adopt the view.
   */
  @NonNull
  public static FragmentBrandSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBrandSpecialBinding>inflateInternal(inflater, R.layout.fragment_brand_special, root, attachToRoot, component);
  }

  /**
   * Uses no parent at all, so the returned root has no layout parameters from a container.
   */
  @NonNull
  public static FragmentBrandSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBrandSpecialBinding>inflateInternal(inflater, R.layout.fragment_brand_special, null, false, component);
  }

  /**
   * Wraps an existing view with the default component instead of inflating.
   */
  public static FragmentBrandSpecialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandSpecialBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for the fragment_brand_special layout id.
    return (FragmentBrandSpecialBinding)bind(component, view, R.layout.fragment_brand_special);
  }
}
