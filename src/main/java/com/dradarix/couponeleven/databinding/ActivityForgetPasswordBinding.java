/*
 * Typed binding for R.layout.activity_forget_password with five view fields and a click-listener
 * property. The subclass passes the mapped views to the protected constructor, which assigns them
 * to the public fields. setListener is left to the subclass, while getListener returns mListener.
 * The static inflate and bind overloads add DataBindingUtil.getDefaultComponent() when no
 * component is given and hand the layout id to ViewDataBinding.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Typed handles to the views of R.layout.activity_forget_password that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  /**
   * ivBack, tvLoginBtn and tvSendCheckCode are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View ivBack;

  @NonNull
  public final ImageView ivDeletePhoneNum;

  @NonNull
  public final ImageView ivPassWordVisible;

  @NonNull
  public final View tvLoginBtn;

  @NonNull
  public final View tvSendCheckCode;

  /**
   * One click listener for every clickable view of the layout; its onClick tells them apart by
   * id. It stays null until setListener runs.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View ivBack, ImageView ivDeletePhoneNum, ImageView ivPassWordVisible,
      View tvLoginBtn, View tvSendCheckCode) {
    // Arguments are matched to fields by position only, so swapping two of the same type, such as
    // the two ImageViews, would compile but bind the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivDeletePhoneNum = ivDeletePhoneNum;
    this.ivPassWordVisible = ivPassWordVisible;
    this.tvLoginBtn = tvLoginBtn;
    this.tvSendCheckCode = tvSendCheckCode;
  }

  /**
   * Abstract: the concrete binding decides how a new listener is stored, while reading it back is
   * done here through mListener.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false returns it unattached, with root
    // used only for layout params.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root view.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_forget_password tree.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
