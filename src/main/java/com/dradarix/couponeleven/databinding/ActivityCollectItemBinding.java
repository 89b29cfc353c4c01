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
 * Typed handles to the views of R.layout.activity_collect_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class ActivityCollectItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView actCollectItemDiscountPrice;

  @NonNull
  public final TextView actCollectItemOldPrice;

  @NonNull
  public final TextView actCollectItemProName;

  @NonNull
  public final ImageView actOrderItemImg;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected ActivityCollectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actCollectItemDiscountPrice, TextView actCollectItemOldPrice,
      TextView actCollectItemProName, ImageView actOrderItemImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actCollectItemDiscountPrice = actCollectItemDiscountPrice;
    this.actCollectItemOldPrice = actCollectItemOldPrice;
    this.actCollectItemProName = actCollectItemProName;
    this.actOrderItemImg = actOrderItemImg;
  }

  @NonNull
  public static ActivityCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectItemBinding>inflateInternal(inflater, R.layout.activity_collect_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectItemBinding>inflateInternal(inflater, R.layout.activity_collect_item, null, false, component);
  }

  @NonNull
  public static ActivityCollectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCollectItemBinding)bind(component, view, R.layout.activity_collect_item);
  }
}
