/*
 * Gives callers five text views of R.layout.local_shop_detail_shop_item as public final fields,
 * plus static factories that create the concrete binding. The inflate and bind overloads without a
 * component argument delegate to deprecated overloads with DataBindingUtil.getDefaultComponent().
 * Those overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's id, and cast the result. The base ViewDataBinding keeps the root view and the rebinding
 * machinery; this class only stores the view references it is handed.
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
 * Typed handles to the views of R.layout.local_shop_detail_shop_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class LocalShopDetailShopItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvShopMobile;

  @NonNull
  public final TextView tvShopOpenTime;

  @NonNull
  public final TextView tvShopOwner;

  @NonNull
  public final TextView tvShopPhone;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected LocalShopDetailShopItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvShopAddress, TextView tvShopMobile, TextView tvShopOpenTime,
      TextView tvShopOwner, TextView tvShopPhone) {
    // The fields are assigned only after super returns, so the base constructor cannot read them.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvShopAddress = tvShopAddress;
    this.tvShopMobile = tvShopMobile;
    this.tvShopOpenTime = tvShopOpenTime;
    this.tvShopOwner = tvShopOwner;
    this.tvShopPhone = tvShopPhone;
  }

  @NonNull
  public static LocalShopDetailShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalShopDetailShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here fixes which layout the returned binding wraps; the result is cast
    // to this type.
    return ViewDataBinding.<LocalShopDetailShopItemBinding>inflateInternal(inflater, R.layout.local_shop_detail_shop_item, root, attachToRoot, component);
  }

  @NonNull
  public static LocalShopDetailShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalShopDetailShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocalShopDetailShopItemBinding>inflateInternal(inflater, R.layout.local_shop_detail_shop_item, null, false, component);
  }

  @NonNull
  public static LocalShopDetailShopItemBinding bind(@NonNull View view) {
    // view is expected to be the root view of local_shop_detail_shop_item; nothing is inflated
    // here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalShopDetailShopItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LocalShopDetailShopItemBinding)bind(component, view, R.layout.local_shop_detail_shop_item);
  }
}
