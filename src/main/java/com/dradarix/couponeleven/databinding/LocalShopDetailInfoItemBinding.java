/*
 * Declares the web view and title text view of R.layout.local_shop_detail_info_item as public
 * fields, and supplies static factories that return a concrete binding for that layout. Each
 * inflate or bind overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin hands the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the result. Callers keep the
 * returned binding and reach the views through mWebView and tvTitle.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Typed handles to the views of R.layout.local_shop_detail_info_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class LocalShopDetailInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final WebView mWebView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected LocalShopDetailInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView mWebView, TextView tvTitle) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mWebView = mWebView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LocalShopDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalShopDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Per LayoutInflater rules, when attachToRoot is false a non-null root only supplies layout
    // params, and the caller adds the view later.
    return ViewDataBinding.<LocalShopDetailInfoItemBinding>inflateInternal(inflater, R.layout.local_shop_detail_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static LocalShopDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalShopDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout params and stays detached.
    return ViewDataBinding.<LocalShopDetailInfoItemBinding>inflateInternal(inflater, R.layout.local_shop_detail_info_item, null, false, component);
  }

  @NonNull
  public static LocalShopDetailInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalShopDetailInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of local_shop_detail_info_item.
    return (LocalShopDetailInfoItemBinding)bind(component, view, R.layout.local_shop_detail_info_item);
  }
}
