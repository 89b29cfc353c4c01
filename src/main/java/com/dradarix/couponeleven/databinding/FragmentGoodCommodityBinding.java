/*
 * Gives a FragmentGoodCommodityBinding for R.layout.fragment_good_commodity, either by inflating a
 * new tree or by attaching to an existing one. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Those overloads
 * call ViewDataBinding.inflateInternal or bind with this layout id and cast the result to this
 * type.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Binding for R.layout.fragment_good_commodity. The code reaches no view of this layout through the binding, so
 * it holds no view fields.
 */
public abstract class FragmentGoodCommodityBinding extends ViewDataBinding {
  /**
   * Only subclasses construct it; FragmentGoodCommodityBindingImpl passes 0 as the local field
   * count.
   */
  protected FragmentGoodCommodityBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * If attachToRoot is true the new tree is added to root; if false, root only supplies layout
   * parameters for the inflated root.
   */
  @NonNull
  public static FragmentGoodCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodCommodityBinding>inflateInternal(inflater, R.layout.fragment_good_commodity, root, attachToRoot, component);
  }

  /**
   * No parent and attachToRoot false, so the root view gets no layout parameters from its layout_
   * attributes.
   */
  @NonNull
  public static FragmentGoodCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodCommodityBinding>inflateInternal(inflater, R.layout.fragment_good_commodity, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_good_commodity, since the result is cast to
   * this type.
   */
  @NonNull
  public static FragmentGoodCommodityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodCommodityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGoodCommodityBinding)bind(component, view, R.layout.fragment_good_commodity);
  }
}
