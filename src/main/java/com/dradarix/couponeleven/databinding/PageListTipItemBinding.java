/*
 * Declares the binding type for the page list tip item layout and the single bindable PageTipBean
 * it carries. Callers get an instance through the inflate or bind factories, which resolve
 * R.layout.page_list_tip_item through ViewDataBinding. The concrete subclass implements
 * setPageTipBean to store the bean and schedule a rebind. The overloads without a component
 * argument forward DataBindingUtil's default component to the deprecated ones.
 */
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
import com.dradarix.couponeleven.data.bean.PageTipBean;

/**
 * Binding for R.layout.page_list_tip_item. The code reaches no view of this layout through the binding, so
 * it holds no view fields.
 */
public abstract class PageListTipItemBinding extends ViewDataBinding {
  /**
   * Loading / tip / content state of the page; null until setPageTipBean runs.
   */
  @Bindable
  protected PageTipBean mPageTipBean;

  protected PageListTipItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the bean in mPageTipBean and mark it dirty so the next binding pass
   * refreshes the views; null is accepted.
   */
  public abstract void setPageTipBean(@Nullable PageTipBean pageTipBean);

  @Nullable
  public PageTipBean getPageTipBean() {
    return mPageTipBean;
  }

  @NonNull
  public static PageListTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageListTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent is used only for layout parameters and the caller must
    // add the root view itself.
    return ViewDataBinding.<PageListTipItemBinding>inflateInternal(inflater, R.layout.page_list_tip_item, root, attachToRoot, component);
  }

  @NonNull
  public static PageListTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageListTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<PageListTipItemBinding>inflateInternal(inflater, R.layout.page_list_tip_item, null, false, component);
  }

  @NonNull
  public static PageListTipItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageListTipItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PageListTipItemBinding)bind(component, view, R.layout.page_list_tip_item);
  }
}
