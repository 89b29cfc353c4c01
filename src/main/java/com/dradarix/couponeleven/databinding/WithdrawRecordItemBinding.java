/*
 * Declares the binding for the withdraw record row and the factories that create it from a
 * LayoutInflater or from an inflated view. Each inflate or bind that takes no component passes
 * DataBindingUtil's default component to its deprecated overload. That overload hands the layout
 * id to ViewDataBinding, and the concrete subclass then fills the four text-view fields.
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
 * Typed handles to the views of R.layout.withdraw_record_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class WithdrawRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvProfitRecordMoney;

  @NonNull
  public final TextView tvWithdrawDate;

  @NonNull
  public final TextView tvWithdrawStatus;

  @NonNull
  public final TextView tvWithdrawTo;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected WithdrawRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvProfitRecordMoney, TextView tvWithdrawDate, TextView tvWithdrawStatus,
      TextView tvWithdrawTo) {
    // The base class keeps the component, the root and the number of observed fields; the subclass
    // passes 0 for that number.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProfitRecordMoney = tvProfitRecordMoney;
    this.tvWithdrawDate = tvWithdrawDate;
    this.tvWithdrawStatus = tvWithdrawStatus;
    this.tvWithdrawTo = tvWithdrawTo;
  }

  @NonNull
  public static WithdrawRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the row gets layout params from root but is not added to it, which
    // suits lists that add their rows themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithdrawRecordItemBinding>inflateInternal(inflater, R.layout.withdraw_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static WithdrawRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout's root params are not resolved against any container.
    return ViewDataBinding.<WithdrawRecordItemBinding>inflateInternal(inflater, R.layout.withdraw_record_item, null, false, component);
  }

  @NonNull
  public static WithdrawRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for view, and the result is cast
    // back to this type.
    return (WithdrawRecordItemBinding)bind(component, view, R.layout.withdraw_record_item);
  }
}
