/*
 * Exposes the ImageView ivGoodImage of R.layout.good_detail_image_item and offers two ways to get
 * a binding. One way inflates a new tree, with or without a parent. The other attaches to a tree
 * already inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the @Deprecated ones. Every path therefore ends in
 * inflateInternal or the base bind.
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
 * Typed handles to the views of R.layout.good_detail_image_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class GoodDetailImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoodImage;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected GoodDetailImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoodImage) {
    // _localFieldCount sizes the base class's table of observed fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoodImage = ivGoodImage;
  }

  @NonNull
  public static GoodDetailImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodDetailImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodDetailImageItemBinding>inflateInternal(inflater, R.layout.good_detail_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static GoodDetailImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The chain passes no parent and attachToRoot false, so the root element's layout_ attributes
    // get no parent to build LayoutParams from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodDetailImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoodDetailImageItemBinding>inflateInternal(inflater, R.layout.good_detail_image_item, null, false, component);
  }

  @NonNull
  public static GoodDetailImageItemBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from good_detail_image_item, since the result
    // is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodDetailImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (GoodDetailImageItemBinding)bind(component, view, R.layout.good_detail_image_item);
  }
}
