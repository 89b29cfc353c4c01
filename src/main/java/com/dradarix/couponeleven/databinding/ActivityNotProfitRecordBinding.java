/*
 * Exposes the views of the activity_not_profit_record layout, including a RecyclerView wrapped in
 * a SmartRefreshLayout and a LinearLayout with an image and message. Instances come from inflating
 * the layout or from binding to a tree already inflated from it. Overloads without a component
 * look up DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which pass
 * the layout id to ViewDataBinding. That call creates the concrete subclass that fills these
 * fields.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradarix.couponeleven.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract, so callers get instances only through the static inflate and bind methods.
 */
public abstract class ActivityNotProfitRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView notProfitButTime;

  @NonNull
  public final ImageView notProfitErrorimag;

  @NonNull
  public final TextView notProfitErrormsg;

  @NonNull
  public final LinearLayout notProfitLlnodata;

  @NonNull
  public final RecyclerView notProfitRv;

  @NonNull
  public final SmartRefreshLayout notProfitSmartrefresh;

  /**
   * The subclass passes views in this order; the first three arguments go to ViewDataBinding
   * unchanged.
   */
  protected ActivityNotProfitRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView notProfitButTime, ImageView notProfitErrorimag,
      TextView notProfitErrormsg, LinearLayout notProfitLlnodata, RecyclerView notProfitRv,
      SmartRefreshLayout notProfitSmartrefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notProfitButTime = notProfitButTime;
    this.notProfitErrorimag = notProfitErrorimag;
    this.notProfitErrormsg = notProfitErrormsg;
    this.notProfitLlnodata = notProfitLlnodata;
    this.notProfitRv = notProfitRv;
    this.notProfitSmartrefresh = notProfitSmartrefresh;
  }

  @NonNull
  public static ActivityNotProfitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotProfitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view stays
    // detached from it.
    return ViewDataBinding.<ActivityNotProfitRecordBinding>inflateInternal(inflater, R.layout.activity_not_profit_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotProfitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotProfitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityNotProfitRecordBinding>inflateInternal(inflater, R.layout.activity_not_profit_record, null, false, component);
  }

  /**
   * Wraps an existing tree instead of inflating again; view should be the root of an
   * activity_not_profit_record tree.
   */
  public static ActivityNotProfitRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotProfitRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for this layout id being an
    // ActivityNotProfitRecordBinding.
    return (ActivityNotProfitRecordBinding)bind(component, view, R.layout.activity_not_profit_record);
  }
}
