/*
 * Exposes four typed, non-null view handles for R.layout.headline_list_material_item and the
 * factory methods that produce a binding for it. Calls without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * inflate the layout through ViewDataBinding.inflateInternal or attach to an existing view through
 * bind. The concrete subclass resolves the views and hands them to the protected constructor,
 * which stores each one exactly once.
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
 * Typed handles to the views of R.layout.headline_list_material_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class HeadlineListMaterialItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvDateTimes;

  @NonNull
  public final TextView tvGoodIntroduce;

  /**
   * tvShare is declared as View rather than TextView, so text methods need a cast.
   */
  @NonNull
  public final View tvShare;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected HeadlineListMaterialItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mRecyclerView, TextView tvDateTimes,
      TextView tvGoodIntroduce, View tvShare) {
    // The local field count sizes the superclass's tracking of observed fields; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.tvDateTimes = tvDateTimes;
    this.tvGoodIntroduce = tvGoodIntroduce;
    this.tvShare = tvShare;
  }

  @NonNull
  public static HeadlineListMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadlineListMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<HeadlineListMaterialItemBinding>inflateInternal(inflater, R.layout.headline_list_material_item, root, attachToRoot, component);
  }

  @NonNull
  public static HeadlineListMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadlineListMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, the root view is returned detached, with no layout params taken
    // from a container.
    return ViewDataBinding.<HeadlineListMaterialItemBinding>inflateInternal(inflater, R.layout.headline_list_material_item, null, false, component);
  }

  @NonNull
  public static HeadlineListMaterialItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadlineListMaterialItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for a view inflated from this layout.
    return (HeadlineListMaterialItemBinding)bind(component, view, R.layout.headline_list_material_item);
  }
}
