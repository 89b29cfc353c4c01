/*
 * Abstract binding for the activity_bind_alipay layout, holding its edit texts, text views,
 * guidelines, constraint layouts, image view and toolbar container as public final fields. A
 * subclass finds those views and passes them to the protected constructor, which stores each one
 * once. Static inflate overloads build a fresh view tree from the layout, and bind overloads wrap
 * a view tree that already exists. The overloads without a component fetch DataBindingUtil's
 * default component and call the deprecated overloads that take it explicitly.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

@SuppressWarnings("unchecked")
public abstract class ActivityBindAlipayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final EditText etAlipayAccount;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final Guideline icmGuideLineTop;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Guideline mGuideLineLayoutLeft1;

  @NonNull
  public final Guideline mGuideLineLayoutLeft2;

  @NonNull
  public final Guideline mGuideLineLayoutLeft3;

  @NonNull
  public final Guideline mGuideLineLayoutLeft4;

  @NonNull
  public final Guideline mGuideLineLayoutTop1;

  /**
   * Fields sort by name as strings, so Top10 sits between Top1 and Top2.
   */
  @NonNull
  public final Guideline mGuideLineLayoutTop10;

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
  public final Guideline mGuideLineLayoutTop7;

  @NonNull
  public final Guideline mGuideLineLayoutTop8;

  @NonNull
  public final Guideline mGuideLineLayoutTop9;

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
  public final TextView tvSendCheckCode;

  /**
   * Parameters are positional and follow field-name order, not layout order. For example, the
   * parameter after mGuideLineLayoutTop1 is mGuideLineLayoutTop10, not Top2. All the guidelines
   * share one type, so a subclass that passes two of them in swapped positions compiles but binds
   * the wrong view.
   */
  protected ActivityBindAlipayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5,
      ConstraintLayout constraintLayout6, EditText etAlipayAccount, EditText etCheckCode,
      EditText etName, EditText etPhoneNum, Guideline icmGuideLineTop, ImageView ivLogo,
      Guideline mGuideLineLayoutLeft1, Guideline mGuideLineLayoutLeft2,
      Guideline mGuideLineLayoutLeft3, Guideline mGuideLineLayoutLeft4,
      Guideline mGuideLineLayoutTop1, Guideline mGuideLineLayoutTop10,
      Guideline mGuideLineLayoutTop2, Guideline mGuideLineLayoutTop3,
      Guideline mGuideLineLayoutTop4, Guideline mGuideLineLayoutTop5,
      Guideline mGuideLineLayoutTop6, Guideline mGuideLineLayoutTop7,
      Guideline mGuideLineLayoutTop8, Guideline mGuideLineLayoutTop9, Guideline mGuideLineLeft,
      Guideline mGuideLineRight, View mToolBarContainer, TextView tvCheckCodeNum,
      TextView tvConfirmBindBtn, TextView tvSendCheckCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.etAlipayAccount = etAlipayAccount;
    this.etCheckCode = etCheckCode;
    this.etName = etName;
    this.etPhoneNum = etPhoneNum;
    this.icmGuideLineTop = icmGuideLineTop;
    this.ivLogo = ivLogo;
    this.mGuideLineLayoutLeft1 = mGuideLineLayoutLeft1;
    this.mGuideLineLayoutLeft2 = mGuideLineLayoutLeft2;
    this.mGuideLineLayoutLeft3 = mGuideLineLayoutLeft3;
    this.mGuideLineLayoutLeft4 = mGuideLineLayoutLeft4;
    this.mGuideLineLayoutTop1 = mGuideLineLayoutTop1;
    this.mGuideLineLayoutTop10 = mGuideLineLayoutTop10;
    this.mGuideLineLayoutTop2 = mGuideLineLayoutTop2;
    this.mGuideLineLayoutTop3 = mGuideLineLayoutTop3;
    this.mGuideLineLayoutTop4 = mGuideLineLayoutTop4;
    this.mGuideLineLayoutTop5 = mGuideLineLayoutTop5;
    this.mGuideLineLayoutTop6 = mGuideLineLayoutTop6;
    this.mGuideLineLayoutTop7 = mGuideLineLayoutTop7;
    this.mGuideLineLayoutTop8 = mGuideLineLayoutTop8;
    this.mGuideLineLayoutTop9 = mGuideLineLayoutTop9;
    this.mGuideLineLeft = mGuideLineLeft;
    this.mGuideLineRight = mGuideLineRight;
    this.mToolBarContainer = mToolBarContainer;
    this.tvCheckCodeNum = tvCheckCodeNum;
    this.tvConfirmBindBtn = tvConfirmBindBtn;
    this.tvSendCheckCode = tvSendCheckCode;
  }

  /**
   * Inflates activity_bind_alipay. When attachToRoot is true the new tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. inflateInternal inflates the layout id with the given component and returns
   * the binding, typed by the explicit generic argument.
   */
  @NonNull
  @Deprecated
  public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindAlipayBinding>inflateInternal(inflater, R.layout.activity_bind_alipay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container.
   */
  @NonNull
  public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null root with attach false, because with no parent there is nothing to attach to.
   */
  @NonNull
  @Deprecated
  public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindAlipayBinding>inflateInternal(inflater, R.layout.activity_bind_alipay, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_bind_alipay rather than inflating it again, using
   * the default component.
   */
  @NonNull
  public static ActivityBindAlipayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAlipayBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a plain ViewDataBinding found by layout id, so the result is
    // cast to this type.
    return (ActivityBindAlipayBinding)bind(component, view, R.layout.activity_bind_alipay);
  }
}
