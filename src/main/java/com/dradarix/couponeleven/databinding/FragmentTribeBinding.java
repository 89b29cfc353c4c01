package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Typed handles to the views of R.layout.fragment_tribe that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class FragmentTribeBinding extends ViewDataBinding {
  @NonNull
  public final View clDiamond;

  @NonNull
  public final View clMoney;

  @NonNull
  public final View ivPlanetArrow;

  /**
   * One click listener for every clickable view of the layout; its onClick tells them apart by
   * id. It stays null until setListener runs.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected FragmentTribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clDiamond, View clMoney, View ivPlanetArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDiamond = clDiamond;
    this.clMoney = clMoney;
    this.ivPlanetArrow = ivPlanetArrow;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentTribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTribeBinding>inflateInternal(inflater, R.layout.fragment_tribe, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTribeBinding>inflateInternal(inflater, R.layout.fragment_tribe, null, false, component);
  }

  @NonNull
  public static FragmentTribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTribeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTribeBinding)bind(component, view, R.layout.fragment_tribe);
  }
}
