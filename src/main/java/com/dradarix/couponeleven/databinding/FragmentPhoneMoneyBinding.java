/*
 * Holds fixed references to seven views of the phone money layout, together with the one click
 * listener they share, and offers static ways to inflate the layout or to wrap an existing view.
 * The subclass resolves the view fields once from its bindings array and hands them to the
 * constructor. mListener is the only mutable state: the subclass's setListener writes it and
 * getListener reads it back. A caller first obtains a binding and then calls setListener. The
 * listener reaches the views only when the scheduled rebind runs.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Typed handles to the views of R.layout.fragment_phone_money that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class FragmentPhoneMoneyBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get plain View methods here; the same is true of
   * ivConfirmBindBtn.
   */
  @NonNull
  public final View clSelectLocation;

  @NonNull
  public final View ivConfirmBindBtn;

  /**
   * The five TextView fields let callers set text directly, since no binding expression writes to
   * them.
   */
  @NonNull
  public final TextView tvChargeFlow;

  @NonNull
  public final TextView tvChargeMoney;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvTelecom;

  @NonNull
  public final TextView tvUnicom;

  /**
   * One click listener for every clickable view of the layout; its onClick tells them apart by
   * id. It stays null until setListener runs.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected FragmentPhoneMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clSelectLocation, View ivConfirmBindBtn, TextView tvChargeFlow, TextView tvChargeMoney,
      TextView tvMobile, TextView tvTelecom, TextView tvUnicom) {
    // The fields are assigned after super returns, so ViewDataBinding's constructor cannot see
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSelectLocation = clSelectLocation;
    this.ivConfirmBindBtn = ivConfirmBindBtn;
    this.tvChargeFlow = tvChargeFlow;
    this.tvChargeMoney = tvChargeMoney;
    this.tvMobile = tvMobile;
    this.tvTelecom = tvTelecom;
    this.tvUnicom = tvUnicom;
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
  public static FragmentPhoneMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the root is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhoneMoneyBinding>inflateInternal(inflater, R.layout.fragment_phone_money, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the result must be placed in a container by
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhoneMoneyBinding>inflateInternal(inflater, R.layout.fragment_phone_money, null, false, component);
  }

  @NonNull
  public static FragmentPhoneMoneyBinding bind(@NonNull View view) {
    // Wraps an already inflated tree from R.layout.fragment_phone_money without creating new
    // views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPhoneMoneyBinding)bind(component, view, R.layout.fragment_phone_money);
  }
}
