/*
 * Gives typed, final references to the views of the activity_bind_phone_num layout, along with
 * static factories that create them. Callers either inflate the layout through an inflate overload
 * or wrap an already inflated view with bind. Both paths go through ViewDataBinding, which builds
 * the concrete subclass that fills these fields through the protected constructor. The overloads
 * without a component argument pass DataBindingUtil's default component and forward to the
 * deprecated ones, which call inflateInternal or bind. Apart from what ViewDataBinding itself
 * keeps, the class holds only these view references.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

public abstract class ActivityBindPhoneNumBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final Guideline mGuideLineLayoutLeft3;

  @NonNull
  public final Guideline mGuideLineLayoutLeft4;

  @NonNull
  public final Guideline mGuideLineLayoutTop1;

  @NonNull
  public final Guideline mGuideLineLayoutTop2;

  @NonNull
  public final Guideline mGuideLineLayoutTop3;

  @NonNull
  public final Guideline mGuideLineLayoutTop4;

  @NonNull
  public final Guideline mGuideLineLayoutTop5;

  @NonNull
  public final Guideline mGuideLineLayoutTop6;

  @NonNull
  public final Guideline mGuideLineLeft;

  @NonNull
  public final Guideline mGuideLineRight;

  @NonNull
  public final View mToolBarContainer;

  @NonNull
  public final TextView tvCheckCodeNum;

  @NonNull
  public final TextView tvConfirmBindBtn;

  @NonNull
  public final TextView tvGetCheckCodeBtn;

  protected ActivityBindPhoneNumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout5,
      ConstraintLayout constraintLayout6, EditText etCheckCode, EditText etPhoneNum,
      Guideline mGuideLineLayoutLeft3, Guideline mGuideLineLayoutLeft4,
      Guideline mGuideLineLayoutTop1, Guideline mGuideLineLayoutTop2,
      Guideline mGuideLineLayoutTop3, Guideline mGuideLineLayoutTop4,
      Guideline mGuideLineLayoutTop5, Guideline mGuideLineLayoutTop6, Guideline mGuideLineLeft,
      Guideline mGuideLineRight, View mToolBarContainer, TextView tvCheckCodeNum,
      TextView tvConfirmBindBtn, TextView tvGetCheckCodeBtn) {
    // super must run before the fields are set. It records the binding component, the root view
    // and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.etCheckCode = etCheckCode;
    this.etPhoneNum = etPhoneNum;
    this.mGuideLineLayoutLeft3 = mGuideLineLayoutLeft3;
    this.mGuideLineLayoutLeft4 = mGuideLineLayoutLeft4;
    this.mGuideLineLayoutTop1 = mGuideLineLayoutTop1;
    this.mGuideLineLayoutTop2 = mGuideLineLayoutTop2;
    this.mGuideLineLayoutTop3 = mGuideLineLayoutTop3;
    this.mGuideLineLayoutTop4 = mGuideLineLayoutTop4;
    this.mGuideLineLayoutTop5 = mGuideLineLayoutTop5;
    this.mGuideLineLayoutTop6 = mGuideLineLayoutTop6;
    this.mGuideLineLeft = mGuideLineLeft;
    this.mGuideLineRight = mGuideLineRight;
    this.mToolBarContainer = mToolBarContainer;
    this.tvCheckCodeNum = tvCheckCodeNum;
    this.tvConfirmBindBtn = tvConfirmBindBtn;
    this.tvGetCheckCodeBtn = tvGetCheckCodeBtn;
  }

  @NonNull
  public static ActivityBindPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot false, a non-null root only supplies
    // layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_bind_phone_num and returns the binding that the
    // data binding library maps to that layout id, typed as this class.
    return ViewDataBinding.<ActivityBindPhoneNumBinding>inflateInternal(inflater, R.layout.activity_bind_phone_num, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and uses the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view gets no parent layout parameters and is
    // attached nowhere, so the caller must add it, for example with setContentView.
    return ViewDataBinding.<ActivityBindPhoneNumBinding>inflateInternal(inflater, R.layout.activity_bind_phone_num, null, false, component);
  }

  public static ActivityBindPhoneNumBinding bind(@NonNull View view) {
    // Fills in the default component before looking up the binding for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneNumBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view by layout id. The cast to this type assumes the view was
    // inflated from activity_bind_phone_num.
    return (ActivityBindPhoneNumBinding)bind(component, view, R.layout.activity_bind_phone_num);
  }
}
