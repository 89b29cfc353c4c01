/*
 * Gives typed access to an ImageView and a TextView in R.layout.sort_detail_list_item, either by
 * inflating that layout or by attaching to a view already inflated from it. Each factory without a
 * component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one. That overload hands the layout id to ViewDataBinding, and the concrete
 * subclass fills both final fields through the protected constructor.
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
 * Typed handles to the views of R.layout.sort_detail_list_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class SortDetailListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSortType;

  @NonNull
  public final TextView tvSortType;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected SortDetailListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSortType, TextView tvSortType) {
    // The base class must be set up before the two view fields are assigned; _localFieldCount is
    // the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSortType = ivSortType;
    this.tvSortType = tvSortType;
  }

  @NonNull
  public static SortDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SortDetailListItemBinding>inflateInternal(inflater, R.layout.sort_detail_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SortDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false for attaching, so the returned root carries no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SortDetailListItemBinding>inflateInternal(inflater, R.layout.sort_detail_list_item, null, false, component);
  }

  @NonNull
  public static SortDetailListItemBinding bind(@NonNull View view) {
    // Only a view inflated from R.layout.sort_detail_list_item fits, since the overload casts the
    // result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortDetailListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SortDetailListItemBinding)bind(component, view, R.layout.sort_detail_list_item);
  }
}
