/*
 * Exposes the WebView of the good_detail_detail_item layout as mWebView; the layout declares no
 * bindable variable. Static inflate overloads create a new view tree, and bind overloads wrap an
 * existing one. Each path ends in ViewDataBinding, which resolves the implementation for this
 * layout id. That implementation passes the WebView into the constructor.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Typed handles to the views of R.layout.good_detail_detail_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class GoodDetailDetailItemBinding extends ViewDataBinding {
  /**
   * Fixed for the binding's lifetime, and supplied by the implementation from its mapped view
   * array.
   */
  @NonNull
  public final WebView mWebView;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected GoodDetailDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView mWebView) {
    // Base setup runs first, so ViewDataBinding knows its root and observable count before the
    // field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.mWebView = mWebView;
  }

  @NonNull
  public static GoodDetailDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodDetailDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and returns the binding that ViewDataBinding creates for it.
    return ViewDataBinding.<GoodDetailDetailItemBinding>inflateInternal(inflater, R.layout.good_detail_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static GoodDetailDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodDetailDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent returns the view detached and without container layout params.
    return ViewDataBinding.<GoodDetailDetailItemBinding>inflateInternal(inflater, R.layout.good_detail_detail_item, null, false, component);
  }

  @NonNull
  public static GoodDetailDetailItemBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component when wrapping an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodDetailDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic binding for this layout is cast back to this type.
    return (GoodDetailDetailItemBinding)bind(component, view, R.layout.good_detail_detail_item);
  }
}
