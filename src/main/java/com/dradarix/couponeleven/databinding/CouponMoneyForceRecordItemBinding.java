/*
 * Gives callers a binding for R.layout.coupon_money_force_record_item and exposes three TextViews
 * of that layout. The concrete subclass passes the views to the protected constructor, which
 * assigns them once. The static inflate and bind overloads either inflate the layout or bind an
 * existing root. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which hand the layout
 * id to the ViewDataBinding helpers.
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
 * Typed handles to the views of R.layout.coupon_money_force_record_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class CouponMoneyForceRecordItemBinding extends ViewDataBinding {
  /**
   * Comes from slot 1 of the subclass's mapped array, the view with id R.id.tvProfitRecordDate.
   */
  @NonNull
  public final TextView tvProfitRecordDate;

  /**
   * Comes from slot 2, id R.id.tvProfitRecordFrom.
   */
  @NonNull
  public final TextView tvProfitRecordFrom;

  /**
   * Comes from slot 3, id R.id.tvProfitRecordMoney.
   */
  @NonNull
  public final TextView tvProfitRecordMoney;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected CouponMoneyForceRecordItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvProfitRecordDate, TextView tvProfitRecordFrom,
      TextView tvProfitRecordMoney) {
    // The base class is initialised before the view fields are assigned. A subclass passing the
    // TextViews in a different order would silently swap the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProfitRecordDate = tvProfitRecordDate;
    this.tvProfitRecordFrom = tvProfitRecordFrom;
    this.tvProfitRecordMoney = tvProfitRecordMoney;
  }

  @NonNull
  public static CouponMoneyForceRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the item view is returned unattached, while root still provides
    // layout parameters for its root element.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponMoneyForceRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponMoneyForceRecordItemBinding>inflateInternal(inflater, R.layout.coupon_money_force_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static CouponMoneyForceRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes are ignored by LayoutInflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponMoneyForceRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponMoneyForceRecordItemBinding>inflateInternal(inflater, R.layout.coupon_money_force_record_item, null, false, component);
  }

  @NonNull
  public static CouponMoneyForceRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponMoneyForceRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Invokes ViewDataBinding's protected static bind(Object, View, int), chosen by its
    // parameters, and casts the returned binding.
    return (CouponMoneyForceRecordItemBinding)bind(component, view, R.layout.coupon_money_force_record_item);
  }
}
