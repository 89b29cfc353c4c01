/*
 * Declares the binding type for the phone money item layout and exposes its single TextView to
 * callers. The inflate and bind factories resolve R.layout.phone_money_item through
 * ViewDataBinding and return the concrete subclass, which supplies the TextView from its mapped
 * bindings array. The non-deprecated overloads pass DataBindingUtil's default component.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Typed handles to the views of R.layout.phone_money_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class PhoneMoneyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPhoneMoneyItem;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected PhoneMoneyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPhoneMoneyItem) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once; rebinding never replaces the reference, so callers may keep it for the
    // binding's lifetime.
    this.tvPhoneMoneyItem = tvPhoneMoneyItem;
  }

  @NonNull
  public static PhoneMoneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneMoneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root supplies only
    // layout parameters.
    return ViewDataBinding.<PhoneMoneyItemBinding>inflateInternal(inflater, R.layout.phone_money_item, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneMoneyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneMoneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhoneMoneyItemBinding>inflateInternal(inflater, R.layout.phone_money_item, null, false, component);
  }

  @NonNull
  public static PhoneMoneyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneMoneyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from phone_money_item instead of inflating a new one.
    return (PhoneMoneyItemBinding)bind(component, view, R.layout.phone_money_item);
  }
}
