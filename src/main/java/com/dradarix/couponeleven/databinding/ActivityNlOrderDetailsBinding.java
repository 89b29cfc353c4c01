/*
 * Exposes the views of the activity_nl_order_details layout as public final fields: a set of
 * TextViews, two ImageViews and five plain View fields. Instances come from inflating that layout
 * or from binding to an existing tree inflated from it. The overloads without a component argument
 * use DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those
 * deprecated overloads pass R.layout.activity_nl_order_details to ViewDataBinding, which creates
 * the concrete subclass that fills the fields.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Abstract, so callers get instances only through the static inflate and bind methods, which
 * return the subclass registered for this layout id.
 */
public abstract class ActivityNlOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodspaySucceesTvBut;

  @NonNull
  public final TextView nlOrderDetailsGoodsPrice;

  @NonNull
  public final ImageView nlOrderDetailsIvEWM;

  @NonNull
  public final ImageView nlOrderDetailsIvGoods;

  @NonNull
  public final TextView nlOrderDetailsTvGoodsName;

  @NonNull
  public final TextView nlOrderDetailsTvGoodsNumber;

  @NonNull
  public final TextView nlOrderDetailsTvGoodsPrice;

  @NonNull
  public final TextView nlOrderDetailsTvOrderCode;

  @NonNull
  public final TextView nlOrderDetailsTvOrderTime;

  @NonNull
  public final TextView nlOrderDetailsTvShopName;

  @NonNull
  public final TextView nlOrderDetailsTvTK;

  @NonNull
  public final TextView nlOrderDetailsTvTime;

  /**
   * Typed as plain View, so only generic View methods are available on vXian through vXian4
   * without a cast.
   */
  @NonNull
  public final View vXian;

  @NonNull
  public final View vXian1;

  @NonNull
  public final View vXian2;

  @NonNull
  public final View vXian3;

  @NonNull
  public final View vXian4;

  /**
   * Callers must pass views in this exact order. Twelve consecutive TextView and ImageView
   * parameters make a swapped pair compile without error. The first three arguments go to
   * ViewDataBinding, and _localFieldCount sets how many observed fields it tracks.
   */
  protected ActivityNlOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goodspaySucceesTvBut, TextView nlOrderDetailsGoodsPrice, ImageView nlOrderDetailsIvEWM,
      ImageView nlOrderDetailsIvGoods, TextView nlOrderDetailsTvGoodsName,
      TextView nlOrderDetailsTvGoodsNumber, TextView nlOrderDetailsTvGoodsPrice,
      TextView nlOrderDetailsTvOrderCode, TextView nlOrderDetailsTvOrderTime,
      TextView nlOrderDetailsTvShopName, TextView nlOrderDetailsTvTK, TextView nlOrderDetailsTvTime,
      View vXian, View vXian1, View vXian2, View vXian3, View vXian4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodspaySucceesTvBut = goodspaySucceesTvBut;
    this.nlOrderDetailsGoodsPrice = nlOrderDetailsGoodsPrice;
    this.nlOrderDetailsIvEWM = nlOrderDetailsIvEWM;
    this.nlOrderDetailsIvGoods = nlOrderDetailsIvGoods;
    this.nlOrderDetailsTvGoodsName = nlOrderDetailsTvGoodsName;
    this.nlOrderDetailsTvGoodsNumber = nlOrderDetailsTvGoodsNumber;
    this.nlOrderDetailsTvGoodsPrice = nlOrderDetailsTvGoodsPrice;
    this.nlOrderDetailsTvOrderCode = nlOrderDetailsTvOrderCode;
    this.nlOrderDetailsTvOrderTime = nlOrderDetailsTvOrderTime;
    this.nlOrderDetailsTvShopName = nlOrderDetailsTvShopName;
    this.nlOrderDetailsTvTK = nlOrderDetailsTvTK;
    this.nlOrderDetailsTvTime = nlOrderDetailsTvTime;
    this.vXian = vXian;
    this.vXian1 = vXian1;
    this.vXian2 = vXian2;
    this.vXian3 = vXian3;
    this.vXian4 = vXian4;
  }

  @NonNull
  public static ActivityNlOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless the app has registered one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNlOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to resolve layout parameters and the new view
    // is not added to it.
    return ViewDataBinding.<ActivityNlOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_nl_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNlOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view comes back detached and must be attached by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNlOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null for root means layout_ attributes on the XML root element have no parent to
    // resolve against.
    return ViewDataBinding.<ActivityNlOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_nl_order_details, null, false, component);
  }

  /**
   * Binds an already inflated tree instead of inflating again; view should be the root of an
   * activity_nl_order_details tree.
   */
  public static ActivityNlOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNlOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding registered for this layout id is an
    // ActivityNlOrderDetailsBinding.
    return (ActivityNlOrderDetailsBinding)bind(component, view, R.layout.activity_nl_order_details);
  }
}
