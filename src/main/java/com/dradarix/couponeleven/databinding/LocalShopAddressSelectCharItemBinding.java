/*
 * Exposes the single text view of the shop address character item and the static entry points that
 * create or attach it. Every inflate and bind overload ends in a ViewDataBinding helper called
 * with this layout's id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and the result is cast back to this type.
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
 * Typed handles to the views of R.layout.local_shop_address_select_char_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class LocalShopAddressSelectCharItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvShopAddressChar;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected LocalShopAddressSelectCharItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvShopAddressChar) {
    // _localFieldCount tells the base class how many observable slots to track; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvShopAddressChar = tvShopAddressChar;
  }

  @NonNull
  public static LocalShopAddressSelectCharItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component instead of repeating the
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalShopAddressSelectCharItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocalShopAddressSelectCharItemBinding>inflateInternal(inflater, R.layout.local_shop_address_select_char_item, root, attachToRoot, component);
  }

  @NonNull
  public static LocalShopAddressSelectCharItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalShopAddressSelectCharItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view is returned unattached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<LocalShopAddressSelectCharItemBinding>inflateInternal(inflater, R.layout.local_shop_address_select_char_item, null, false, component);
  }

  @NonNull
  public static LocalShopAddressSelectCharItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalShopAddressSelectCharItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view rather than inflating a new one; the layout id tells the
    // library which binding to build.
    return (LocalShopAddressSelectCharItemBinding)bind(component, view, R.layout.local_shop_address_select_char_item);
  }
}
