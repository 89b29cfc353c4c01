/*
 * Exposes the views of the activity_bindingphone layout as final typed fields: two EditTexts, two
 * LinearLayouts and two TextViews. Instances come from the static inflate and bind factories,
 * which route through ViewDataBinding to a concrete subclass that supplies the views through the
 * protected constructor. The overloads without a component argument pass DataBindingUtil's default
 * component and forward to the deprecated overloads.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

public abstract class ActivityBindingphoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText bindingphoneEditphone;

  @NonNull
  public final EditText bindingphoneEdityzm;

  @NonNull
  public final LinearLayout bindingphoneLlcolse;

  @NonNull
  public final LinearLayout bindingphoneLlyzm;

  @NonNull
  public final TextView bindingphoneTexthqyzm;

  @NonNull
  public final TextView bindingphoneTextlogin;

  protected ActivityBindingphoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText bindingphoneEditphone, EditText bindingphoneEdityzm,
      LinearLayout bindingphoneLlcolse, LinearLayout bindingphoneLlyzm,
      TextView bindingphoneTexthqyzm, TextView bindingphoneTextlogin) {
    // Must precede the field assignments, since ViewDataBinding records the component, root and
    // observed-field count here.
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingphoneEditphone = bindingphoneEditphone;
    this.bindingphoneEdityzm = bindingphoneEdityzm;
    this.bindingphoneLlcolse = bindingphoneLlcolse;
    this.bindingphoneLlyzm = bindingphoneLlyzm;
    this.bindingphoneTexthqyzm = bindingphoneTexthqyzm;
    this.bindingphoneTextlogin = bindingphoneTextlogin;
  }

  @NonNull
  public static ActivityBindingphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindingphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_bindingphone and returns the binding registered for that layout
    // id, typed as this class.
    return ViewDataBinding.<ActivityBindingphoneBinding>inflateInternal(inflater, R.layout.activity_bindingphone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindingphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindingphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is neither attached nor given parent layout parameters, so
    // the caller must place it.
    return ViewDataBinding.<ActivityBindingphoneBinding>inflateInternal(inflater, R.layout.activity_bindingphone, null, false, component);
  }

  public static ActivityBindingphoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindingphoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view. The cast assumes that view came from
    // activity_bindingphone.
    return (ActivityBindingphoneBinding)bind(component, view, R.layout.activity_bindingphone);
  }
}
