/*
 * Inflates R.layout.activity_shoppay_succees, or wraps a view already inflated from it, and
 * returns the result as an ActivityShoppaySucceesBinding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 * Those overloads give this layout's id to ViewDataBinding's inflateInternal or static bind, and
 * the library call builds the concrete binding.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Binding for R.layout.activity_shoppay_succees. The code reaches no view of this layout through the binding, so
 * it holds no view fields.
 */
public abstract class ActivityShoppaySucceesBinding extends ViewDataBinding {
  /**
   * Called only from subclasses. The local field count is passed to ViewDataBinding, which sizes
   * its table of observed fields with it.
   */
  protected ActivityShoppaySucceesBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is false, root is used only for layout params and the caller is responsible
   * for adding the returned view.
   */
  @NonNull
  public static ActivityShoppaySucceesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppaySucceesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShoppaySucceesBinding>inflateInternal(inflater, R.layout.activity_shoppay_succees, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent view, so layout_ params on the root are ignored until the caller
   * adds it to one.
   */
  @NonNull
  public static ActivityShoppaySucceesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppaySucceesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShoppaySucceesBinding>inflateInternal(inflater, R.layout.activity_shoppay_succees, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_shoppay_succees layout.
   */
  @NonNull
  public static ActivityShoppaySucceesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppaySucceesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the library is handed this layout's id.
    return (ActivityShoppaySucceesBinding)bind(component, view, R.layout.activity_shoppay_succees);
  }
}
