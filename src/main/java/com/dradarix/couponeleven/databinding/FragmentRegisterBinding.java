/*
 * Holds fixed references to seven views of the register layout, together with the one click
 * listener they share, and offers static ways to inflate the layout or to wrap an existing view.
 * The subclass resolves the view fields once from its bindings array and hands them to the
 * constructor. mListener is the only mutable state: the subclass's setListener writes it and
 * getListener reads it back. A caller obtains a binding, then calls setListener. The listener
 * reaches the views only when the scheduled rebind runs.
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
 * Typed handles to the views of R.layout.fragment_register that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
  /**
   * The three ImageView fields let callers change images directly, since no binding expression
   * writes to them.
   */
  @NonNull
  public final ImageView ivDeleteInviteCode;

  @NonNull
  public final ImageView ivDeletePhoneNum;

  @NonNull
  public final ImageView ivPassWordVisible;

  /**
   * This public final view field keeps the name mReadUserKnowView despite its m prefix; it is
   * typed only as View, as are the three fields after it.
   */
  @NonNull
  public final View mReadUserKnowView;

  @NonNull
  public final View tvReadUserKnow;

  @NonNull
  public final View tvRegisterBtn;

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
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeleteInviteCode, ImageView ivDeletePhoneNum, ImageView ivPassWordVisible,
      View mReadUserKnowView, View tvReadUserKnow, View tvRegisterBtn, View tvSendCheckCode) {
    // The fields are assigned after super returns, so ViewDataBinding's constructor cannot see
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeleteInviteCode = ivDeleteInviteCode;
    this.ivDeletePhoneNum = ivDeletePhoneNum;
    this.ivPassWordVisible = ivPassWordVisible;
    this.mReadUserKnowView = mReadUserKnowView;
    this.tvReadUserKnow = tvReadUserKnow;
    this.tvRegisterBtn = tvRegisterBtn;
    this.tvSendCheckCode = tvSendCheckCode;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind; passing null later
   * removes the handler from all seven views.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    // Returns the stored value straight away, even before the pending rebind has pushed it onto
    // the views.
    return mListener;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the root is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the result must be placed in a container by
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View view) {
    // Wraps an already inflated tree from R.layout.fragment_register without creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
