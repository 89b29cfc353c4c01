/*
 * Gives typed access to a plain View and a TextView in R.layout.sort_type_item, either by
 * inflating that layout or by attaching to a view already inflated from it. Each factory without a
 * component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload taking one. That overload passes the layout id to ViewDataBinding, and the concrete
 * subclass fills both final fields through the protected constructor.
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
 * Typed handles to the views of R.layout.sort_type_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class SortTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final View mIndicatorView;

  @NonNull
  public final TextView tvSort;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected SortTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View mIndicatorView, TextView tvSort) {
    // The base class is initialised before the fields; _localFieldCount gives the number of
    // observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.mIndicatorView = mIndicatorView;
    this.tvSort = tvSort;
  }

  @NonNull
  public static SortTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SortTypeItemBinding>inflateInternal(inflater, R.layout.sort_type_item, root, attachToRoot, component);
  }

  @NonNull
  public static SortTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SortTypeItemBinding>inflateInternal(inflater, R.layout.sort_type_item, null, false, component);
  }

  @NonNull
  public static SortTypeItemBinding bind(@NonNull View view) {
    // The view has to come from R.layout.sort_type_item for the overload's cast to this type to
    // succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SortTypeItemBinding)bind(component, view, R.layout.sort_type_item);
  }
}
