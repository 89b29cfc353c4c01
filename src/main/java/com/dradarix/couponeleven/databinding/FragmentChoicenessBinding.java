/*
 * Declares the typed view holder for the fragment_choiceness layout. It holds 31 views in final
 * public fields, among them an AppBarLayout, a CoordinatorLayout, a SmartRefreshLayout, two
 * RecyclerViews, a Banner, the app's MarqueeView, and several LinearLayout, TextView and plain
 * View entries. The static inflate and bind methods give the layout id to ViewDataBinding, which
 * builds the implementing class and passes the views it finds to the protected constructor.
 * Overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dradarix.couponeleven.R;
import com.dradarix.couponeleven.ui.view.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentChoicenessBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout choicenessAppbar;

  @NonNull
  public final CoordinatorLayout choicenessCoordinatorLayout;

  /**
   * The names ending in 1 to 5 form parallel sets of five: choicenessLlMS n, choicenessTvMs n,
   * choicenessTvMsType n and choicenessTvMsXian n. Code that handles one index usually touches the
   * view with the same number in each set.
   */
  @NonNull
  public final LinearLayout choicenessLlMS1;

  @NonNull
  public final LinearLayout choicenessLlMS2;

  @NonNull
  public final LinearLayout choicenessLlMS3;

  @NonNull
  public final LinearLayout choicenessLlMS4;

  @NonNull
  public final LinearLayout choicenessLlMS5;

  @NonNull
  public final LinearLayout choicenessLlTab;

  @NonNull
  public final LinearLayout choicenessLlXSJC;

  @NonNull
  public final Banner choicenessMBanner;

  /**
   * MarqueeView comes from the app's own ui.view package. Its behaviour is defined there, not by
   * this binding.
   */
  @NonNull
  public final MarqueeView choicenessMarqueeView;

  @NonNull
  public final RecyclerView choicenessRv;

  @NonNull
  public final RecyclerView choicenessShopRV;

  @NonNull
  public final SmartRefreshLayout choicenessSmartrefresh;

  @NonNull
  public final TextView choicenessTvMs1;

  @NonNull
  public final TextView choicenessTvMs2;

  @NonNull
  public final TextView choicenessTvMs3;

  @NonNull
  public final TextView choicenessTvMs4;

  @NonNull
  public final TextView choicenessTvMs5;

  @NonNull
  public final TextView choicenessTvMsType1;

  @NonNull
  public final TextView choicenessTvMsType2;

  @NonNull
  public final TextView choicenessTvMsType3;

  @NonNull
  public final TextView choicenessTvMsType4;

  @NonNull
  public final TextView choicenessTvMsType5;

  /**
   * These five fields are typed as plain View. Only View methods are available without a cast.
   */
  @NonNull
  public final View choicenessTvMsXian1;

  @NonNull
  public final View choicenessTvMsXian2;

  @NonNull
  public final View choicenessTvMsXian3;

  @NonNull
  public final View choicenessTvMsXian4;

  @NonNull
  public final View choicenessTvMsXian5;

  /**
   * llBBJ and viewXian sit outside the choiceness prefix but are filled the same way as the other
   * fields.
   */
  @NonNull
  public final LinearLayout llBBJ;

  @NonNull
  public final View viewXian;

  /**
   * Parameters follow the same alphabetical order as the fields. Several neighbouring parameters
   * share a type: six LinearLayouts from choicenessLlMS1 to choicenessLlXSJC, ten TextViews and
   * five Views in a row. A caller passing views by position must therefore keep this order
   * exactly, because a swap inside one of those runs compiles and wires the wrong view into a
   * field.
   */
  protected FragmentChoicenessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout choicenessAppbar, CoordinatorLayout choicenessCoordinatorLayout,
      LinearLayout choicenessLlMS1, LinearLayout choicenessLlMS2, LinearLayout choicenessLlMS3,
      LinearLayout choicenessLlMS4, LinearLayout choicenessLlMS5, LinearLayout choicenessLlTab,
      LinearLayout choicenessLlXSJC, Banner choicenessMBanner, MarqueeView choicenessMarqueeView,
      RecyclerView choicenessRv, RecyclerView choicenessShopRV,
      SmartRefreshLayout choicenessSmartrefresh, TextView choicenessTvMs1, TextView choicenessTvMs2,
      TextView choicenessTvMs3, TextView choicenessTvMs4, TextView choicenessTvMs5,
      TextView choicenessTvMsType1, TextView choicenessTvMsType2, TextView choicenessTvMsType3,
      TextView choicenessTvMsType4, TextView choicenessTvMsType5, View choicenessTvMsXian1,
      View choicenessTvMsXian2, View choicenessTvMsXian3, View choicenessTvMsXian4,
      View choicenessTvMsXian5, LinearLayout llBBJ, View viewXian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choicenessAppbar = choicenessAppbar;
    this.choicenessCoordinatorLayout = choicenessCoordinatorLayout;
    this.choicenessLlMS1 = choicenessLlMS1;
    this.choicenessLlMS2 = choicenessLlMS2;
    this.choicenessLlMS3 = choicenessLlMS3;
    this.choicenessLlMS4 = choicenessLlMS4;
    this.choicenessLlMS5 = choicenessLlMS5;
    this.choicenessLlTab = choicenessLlTab;
    this.choicenessLlXSJC = choicenessLlXSJC;
    this.choicenessMBanner = choicenessMBanner;
    this.choicenessMarqueeView = choicenessMarqueeView;
    this.choicenessRv = choicenessRv;
    this.choicenessShopRV = choicenessShopRV;
    this.choicenessSmartrefresh = choicenessSmartrefresh;
    this.choicenessTvMs1 = choicenessTvMs1;
    this.choicenessTvMs2 = choicenessTvMs2;
    this.choicenessTvMs3 = choicenessTvMs3;
    this.choicenessTvMs4 = choicenessTvMs4;
    this.choicenessTvMs5 = choicenessTvMs5;
    this.choicenessTvMsType1 = choicenessTvMsType1;
    this.choicenessTvMsType2 = choicenessTvMsType2;
    this.choicenessTvMsType3 = choicenessTvMsType3;
    this.choicenessTvMsType4 = choicenessTvMsType4;
    this.choicenessTvMsType5 = choicenessTvMsType5;
    this.choicenessTvMsXian1 = choicenessTvMsXian1;
    this.choicenessTvMsXian2 = choicenessTvMsXian2;
    this.choicenessTvMsXian3 = choicenessTvMsXian3;
    this.choicenessTvMsXian4 = choicenessTvMsXian4;
    this.choicenessTvMsXian5 = choicenessTvMsXian5;
    this.llBBJ = llBBJ;
    this.viewXian = viewXian;
  }

  /**
   * root gives the inflated view its layout parameters. With attachToRoot true, root also becomes
   * its parent.
   */
  @NonNull
  public static FragmentChoicenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoicenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChoicenessBinding>inflateInternal(inflater, R.layout.fragment_choiceness, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root to a container.
   */
  @NonNull
  public static FragmentChoicenessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoicenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChoicenessBinding>inflateInternal(inflater, R.layout.fragment_choiceness, null, false, component);
  }

  /**
   * Creates the binding for a view that already exists, using the default component, instead of
   * inflating a new one.
   */
  public static FragmentChoicenessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChoicenessBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fragment_choiceness layout id so ViewDataBinding can choose the right class. The
    // result is cast to this type.
    return (FragmentChoicenessBinding)bind(component, view, R.layout.fragment_choiceness);
  }
}
