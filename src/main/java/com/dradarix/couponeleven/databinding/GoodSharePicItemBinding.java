/*
 * Exposes two ImageViews of R.layout.good_share_pic_item, ivSharePic and ivSharePicSelect, and
 * creates the binding by inflating the layout or by attaching to an existing view. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to the
 * @Deprecated overloads, which call inflateInternal or the base bind with this layout's id.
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
 * Typed handles to the views of R.layout.good_share_pic_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class GoodSharePicItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSharePic;

  @NonNull
  public final ImageView ivSharePicSelect;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected GoodSharePicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSharePic, ImageView ivSharePicSelect) {
    // The local field count sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Both parameters are ImageViews, so swapped arguments would compile and point each field at
    // the other view.
    this.ivSharePic = ivSharePic;
    this.ivSharePicSelect = ivSharePicSelect;
  }

  @NonNull
  public static GoodSharePicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodSharePicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root becomes the parent of the new tree. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<GoodSharePicItemBinding>inflateInternal(inflater, R.layout.good_share_pic_item, root, attachToRoot, component);
  }

  @NonNull
  public static GoodSharePicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodSharePicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root element's layout_ attributes give no LayoutParams.
    return ViewDataBinding.<GoodSharePicItemBinding>inflateInternal(inflater, R.layout.good_share_pic_item, null, false, component);
  }

  @NonNull
  public static GoodSharePicItemBinding bind(@NonNull View view) {
    // For a view already inflated from good_share_pic_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodSharePicItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if view came from a different layout.
    return (GoodSharePicItemBinding)bind(component, view, R.layout.good_share_pic_item);
  }
}
