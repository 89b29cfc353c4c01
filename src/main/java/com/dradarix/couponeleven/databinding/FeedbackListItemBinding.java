/*
 * Gives callers a binding for R.layout.feedback_list_item with handles to two of its views. The
 * concrete subclass fills the final fields through the protected constructor. The static inflate
 * and bind overloads either create the item view or bind an existing one. Overloads that take no
 * component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants,
 * which pass the layout id to the ViewDataBinding helpers.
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
 * Typed handles to the views of R.layout.feedback_list_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class FeedbackListItemBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast. The subclass takes it
   * from slot 1 of its mapped array.
   */
  @NonNull
  public final View ivDeletePic;

  /**
   * Filled from slot 2, the view with id R.id.ivFeedBack.
   */
  @NonNull
  public final ImageView ivFeedBack;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected FeedbackListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivDeletePic, ImageView ivFeedBack) {
    // The superclass is initialised before the two view fields are set. The argument order must
    // match the order in which the subclass passes slots 1 and 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeletePic = ivDeletePic;
    this.ivFeedBack = ivFeedBack;
  }

  @NonNull
  public static FeedbackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false returns a detached view, with layout parameters taken from a non-null
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackListItemBinding>inflateInternal(inflater, R.layout.feedback_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater does not apply the layout_ attributes of the root
    // element.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackListItemBinding>inflateInternal(inflater, R.layout.feedback_list_item, null, false, component);
  }

  @NonNull
  public static FeedbackListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's protected static bind(Object, View, int), picked by its parameter
    // types, then casts to this type.
    return (FeedbackListItemBinding)bind(component, view, R.layout.feedback_list_item);
  }
}
