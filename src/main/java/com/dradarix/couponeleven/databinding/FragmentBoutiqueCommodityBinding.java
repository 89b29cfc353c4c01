/*
 * Declares the typed view holder for the fragment_boutique_commodity layout. It exposes a
 * SmartRefreshLayout, a RecyclerView, and three views whose names carry "error": a LinearLayout,
 * an ImageView and a TextView. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which creates the implementation and hands the found views to the protected
 * constructor. Overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads that accept one.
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

public abstract class FragmentBoutiqueCommodityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView boutiqueCommodityErrorimag;

  @NonNull
  public final TextView boutiqueCommodityErrormsg;

  @NonNull
  public final LinearLayout boutiqueCommodityLlerror;

  @NonNull
  public final RecyclerView boutiqueCommodityRv;

  @NonNull
  public final SmartRefreshLayout boutiqueCommoditySmart;

  /**
   * Parameter order is alphabetical by field name, not by slot. The implementation passes slots 3,
   * 4, 2, 1 and 0 in that order, so the root SmartRefreshLayout arrives last. Each parameter has a
   * different type here, so a swap would fail to compile.
   */
  protected FragmentBoutiqueCommodityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView boutiqueCommodityErrorimag, TextView boutiqueCommodityErrormsg,
      LinearLayout boutiqueCommodityLlerror, RecyclerView boutiqueCommodityRv,
      SmartRefreshLayout boutiqueCommoditySmart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boutiqueCommodityErrorimag = boutiqueCommodityErrorimag;
    this.boutiqueCommodityErrormsg = boutiqueCommodityErrormsg;
    this.boutiqueCommodityLlerror = boutiqueCommodityLlerror;
    this.boutiqueCommodityRv = boutiqueCommodityRv;
    this.boutiqueCommoditySmart = boutiqueCommoditySmart;
  }

  /**
   * root provides layout parameters. attachToRoot decides whether the inflated view is also added
   * to root.
   */
  @NonNull
  public static FragmentBoutiqueCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoutiqueCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBoutiqueCommodityBinding>inflateInternal(inflater, R.layout.fragment_boutique_commodity, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the caller must attach the returned root
   * view itself.
   */
  @NonNull
  public static FragmentBoutiqueCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoutiqueCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBoutiqueCommodityBinding>inflateInternal(inflater, R.layout.fragment_boutique_commodity, null, false, component);
  }

  /**
   * Builds the binding around a view that is already inflated, using the default component.
   */
  public static FragmentBoutiqueCommodityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBoutiqueCommodityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to produce for the view. The result
    // is then narrowed to this type.
    return (FragmentBoutiqueCommodityBinding)bind(component, view, R.layout.fragment_boutique_commodity);
  }
}
