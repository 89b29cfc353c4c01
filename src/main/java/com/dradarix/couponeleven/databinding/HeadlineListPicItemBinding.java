/*
 * Holds the one typed view, an ImageView, that R.layout.headline_list_pic_item exposes, and
 * provides static factories that inflate that layout or bind a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated ones, which do the work through ViewDataBinding.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Typed handles to the views of R.layout.headline_list_pic_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class HeadlineListPicItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSharePic;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected HeadlineListPicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSharePic) {
    // The subclass shown passes 0 for _localFieldCount, since it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSharePic = ivSharePic;
  }

  @NonNull
  public static HeadlineListPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadlineListPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot carry LayoutInflater semantics: attach now when true, otherwise use
    // root only for layout params.
    return ViewDataBinding.<HeadlineListPicItemBinding>inflateInternal(inflater, R.layout.headline_list_pic_item, root, attachToRoot, component);
  }

  @NonNull
  public static HeadlineListPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadlineListPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached root view that the caller must add to a parent
    // itself.
    return ViewDataBinding.<HeadlineListPicItemBinding>inflateInternal(inflater, R.layout.headline_list_pic_item, null, false, component);
  }

  @NonNull
  public static HeadlineListPicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadlineListPicItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from R.layout.headline_list_pic_item; the cast relies on
    // that layout id.
    return (HeadlineListPicItemBinding)bind(component, view, R.layout.headline_list_pic_item);
  }
}
