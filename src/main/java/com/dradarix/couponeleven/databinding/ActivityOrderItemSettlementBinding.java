/*
 * Wraps the activity_order_item_settlement layout: the static inflate overloads inflate it and the
 * bind overloads attach to a view that is already inflated, and both routes return the layout's
 * binding cast to this type. Each shorter overload fills in DataBindingUtil's default component
 * and forwards to its deprecated counterpart, which takes an explicit component. The concrete
 * subclass finds the eight views and passes them to the constructor, which stores them before any
 * caller can read the fields.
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
 * Typed handles to the views of R.layout.activity_order_item_settlement that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class ActivityOrderItemSettlementBinding extends ViewDataBinding {
  @NonNull
  public final View estimateReward;

  @NonNull
  public final ImageView ivOrderImage;

  @NonNull
  public final View textView5;

  @NonNull
  public final TextView tvEvaluateProfit;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderSettleTime;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected ActivityOrderItemSettlementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View estimateReward, ImageView ivOrderImage, View textView5,
      TextView tvEvaluateProfit, TextView tvOrderCreateTime, TextView tvOrderMoney,
      TextView tvOrderName, TextView tvOrderSettleTime) {
    // The base class gets the component, the root view and the count of observed fields before the
    // view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.estimateReward = estimateReward;
    this.ivOrderImage = ivOrderImage;
    this.textView5 = textView5;
    this.tvEvaluateProfit = tvEvaluateProfit;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderName = tvOrderName;
    this.tvOrderSettleTime = tvOrderSettleTime;
  }

  @NonNull
  public static ActivityOrderItemSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the process-wide default component, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderItemSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true; otherwise root only supplies layout
    // parameters, and the returned binding's root stays detached.
    return ViewDataBinding.<ActivityOrderItemSettlementBinding>inflateInternal(inflater, R.layout.activity_order_item_settlement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderItemSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderItemSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the inflated root has no parent layout parameters until
    // the caller adds it somewhere.
    return ViewDataBinding.<ActivityOrderItemSettlementBinding>inflateInternal(inflater, R.layout.activity_order_item_settlement, null, false, component);
  }

  @NonNull
  public static ActivityOrderItemSettlementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderItemSettlementBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tied to this view if there is one, or else creates one for this
    // layout; the view must be the root of this layout.
    return (ActivityOrderItemSettlementBinding)bind(component, view, R.layout.activity_order_item_settlement);
  }
}
