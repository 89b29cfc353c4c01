/*
 * Gives typed access to a RecyclerView and a TextView in R.layout.sort_detail_item, either by
 * inflating that layout or by attaching to a view already inflated from it. Each factory without a
 * component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one. That overload hands the layout id to ViewDataBinding, and the concrete
 * subclass fills the final fields through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dradarix.couponeleven.R;

/**
 * Typed handles to the views of R.layout.sort_detail_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class SortDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvSort;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected SortDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView, TextView tvSort) {
    // The base class is initialised first; _localFieldCount is how many observed fields the
    // subclass tracks, and the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.tvSort = tvSort;
  }

  @NonNull
  public static SortDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attach flag pass through unchanged: with attachToRoot true the new tree is added to
    // root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SortDetailItemBinding>inflateInternal(inflater, R.layout.sort_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static SortDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SortDetailItemBinding>inflateInternal(inflater, R.layout.sort_detail_item, null, false, component);
  }

  @NonNull
  public static SortDetailItemBinding bind(@NonNull View view) {
    // The view must have been inflated from R.layout.sort_detail_item, since the overload casts
    // the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SortDetailItemBinding)bind(component, view, R.layout.sort_detail_item);
  }
}
