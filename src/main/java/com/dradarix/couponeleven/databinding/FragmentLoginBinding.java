/*
 * Exposes the views of R.layout.fragment_login that code reaches directly, plus one bindable click
 * listener. A subclass passes the looked-up views to the constructor and implements setListener,
 * and getListener reads back the stored value. The inflate and bind overloads without a component
 * forward to their component-taking forms using DataBindingUtil's default component. Those forms
 * call inflateInternal or bind with the layout id.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Typed handles to the views of R.layout.fragment_login that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeletePhoneNum;

  @NonNull
  public final ImageView ivPassWordVisible;

  @NonNull
  public final TextView tvChangeLoginType;

  /**
   * Declared as plain View, so only View methods such as setOnClickListener are reachable without
   * a cast; the same holds for tvLoginBtn and tvSendCheckCode.
   */
  @NonNull
  public final View tvForgetPwd;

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
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeletePhoneNum, ImageView ivPassWordVisible, TextView tvChangeLoginType,
      View tvForgetPwd, View tvLoginBtn, View tvSendCheckCode) {
    // The base call must come first, and each view argument is then stored exactly once in its
    // final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeletePhoneNum = ivDeletePhoneNum;
    this.ivPassWordVisible = ivPassWordVisible;
    this.tvChangeLoginType = tvChangeLoginType;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLoginBtn = tvLoginBtn;
    this.tvSendCheckCode = tvSendCheckCode;
  }

  /**
   * Implementations store the value, which may be null, and schedule a pass that hands it to the
   * views.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    // Returns the value last stored by setListener, not what the views currently hold; the views
    // are updated only in the next binding pass.
    return mListener;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root view is detached and has no container layout
    // parameters.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class built by the base lookup, which is why this cast
    // holds.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
