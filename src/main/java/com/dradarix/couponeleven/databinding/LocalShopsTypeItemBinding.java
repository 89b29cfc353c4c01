/*
 * Declares an ImageView and a TextView of R.layout.local_shops_type_item as public final fields,
 * and provides static inflate and bind factories that return the concrete binding. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's id and cast the result to this type.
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
 * Typed handles to the views of R.layout.local_shops_type_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class LocalShopsTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTypeImage;

  @NonNull
  public final TextView tvSortType;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected LocalShopsTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTypeImage, TextView tvSortType) {
    // The root and observable-field count go to the base class first; the two view fields are then
    // fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTypeImage = ivTypeImage;
    this.tvSortType = tvSortType;
  }

  @NonNull
  public static LocalShopsTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalShopsTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params for the
    // inflated view.
    return ViewDataBinding.<LocalShopsTypeItemBinding>inflateInternal(inflater, R.layout.local_shops_type_item, root, attachToRoot, component);
  }

  @NonNull
  public static LocalShopsTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalShopsTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocalShopsTypeItemBinding>inflateInternal(inflater, R.layout.local_shops_type_item, null, false, component);
  }

  @NonNull
  public static LocalShopsTypeItemBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating one; the view should be this
    // layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalShopsTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LocalShopsTypeItemBinding)bind(component, view, R.layout.local_shops_type_item);
  }
}
