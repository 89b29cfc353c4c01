/*
 * Holds typed, non-null references to the views of the activity_withdrawal layout so activity code
 * can reach them by field. The static inflate overloads build a new view tree from that layout,
 * and the bind overloads wrap a root that is already inflated. Both paths end in ViewDataBinding
 * helpers that construct the concrete subclass, whose constructor fills every field once. All
 * fields are final, so an instance points at the same views for its whole lifetime, and it holds
 * no data variables of its own.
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

/**
 * Abstract, so only the implementing subclass, which knows how the view tree maps onto these
 * fields, can be created; callers get an instance through inflate or bind.
 */
public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
  /**
   * Nested ConstraintLayouts from the layout; each field exists because its view carries an id, so
   * removing that id from the layout removes the field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * Text inputs held as-is; the binding never reads or writes their content, so reading or
   * validating what is typed is left to the caller through getText().
   */
  @NonNull
  public final EditText etAlipayAccount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etWithdrawalNum;

  /**
   * Guidelines are positioning lines used as constraint anchors with no content; they are fields
   * here only because they carry ids.
   */
  @NonNull
  public final Guideline icmGuideLineBindTop;

  @NonNull
  public final Guideline icmGuideLineBom;

  @NonNull
  public final Guideline icmGuideLineTop;

  @NonNull
  public final Guideline icmGuideLineTop1;

  @NonNull
  public final ImageView ivLogoLeft;

  @NonNull
  public final ImageView ivLogoRight;

  @NonNull
  public final Guideline mGuideLineBindLeft;

  @NonNull
  public final Guideline mGuideLineBindRight;

  @NonNull
  public final Guideline mGuideLineImgLeft;

  @NonNull
  public final Guideline mGuideLineImgRight;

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

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View mToolBarContainer;

  @NonNull
  public final TextView textView7;

  /**
   * The binding never sets this text; anything shown comes from the layout or from caller code.
   */
  @NonNull
  public final TextView tvCanWithdrawalNum;

  @NonNull
  public final TextView tvIsBind;

  @NonNull
  public final TextView tvSendApplicationbtn;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Receives each view already cast by the subclass and assigns it by position. The argument order
   * must match the subclass call exactly: two parameters of the same type that are swapped would
   * still compile but bind the wrong view. _localFieldCount sizes the base class's table of
   * observed fields, and the subclass passes 0.
   */
  protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5,
      ConstraintLayout constraintLayout6, EditText etAlipayAccount, EditText etName,
      EditText etWithdrawalNum, Guideline icmGuideLineBindTop, Guideline icmGuideLineBom,
      Guideline icmGuideLineTop, Guideline icmGuideLineTop1, ImageView ivLogoLeft,
      ImageView ivLogoRight, Guideline mGuideLineBindLeft, Guideline mGuideLineBindRight,
      Guideline mGuideLineImgLeft, Guideline mGuideLineImgRight, Guideline mGuideLineLayoutLeft1,
      Guideline mGuideLineLayoutLeft2, Guideline mGuideLineLayoutLeft3,
      Guideline mGuideLineLayoutLeft4, Guideline mGuideLineLayoutTop1,
      Guideline mGuideLineLayoutTop10, Guideline mGuideLineLayoutTop2,
      Guideline mGuideLineLayoutTop3, Guideline mGuideLineLayoutTop4,
      Guideline mGuideLineLayoutTop5, Guideline mGuideLineLayoutTop6,
      Guideline mGuideLineLayoutTop7, Guideline mGuideLineLayoutTop8,
      Guideline mGuideLineLayoutTop9, Guideline mGuideLineLeft, Guideline mGuideLineRight,
      View mToolBarContainer, TextView textView7, TextView tvCanWithdrawalNum, TextView tvIsBind,
      TextView tvSendApplicationbtn, View view, View view2) {
    // The base constructor runs first and stores the root and component before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.etAlipayAccount = etAlipayAccount;
    this.etName = etName;
    this.etWithdrawalNum = etWithdrawalNum;
    this.icmGuideLineBindTop = icmGuideLineBindTop;
    this.icmGuideLineBom = icmGuideLineBom;
    this.icmGuideLineTop = icmGuideLineTop;
    this.icmGuideLineTop1 = icmGuideLineTop1;
    this.ivLogoLeft = ivLogoLeft;
    this.ivLogoRight = ivLogoRight;
    this.mGuideLineBindLeft = mGuideLineBindLeft;
    this.mGuideLineBindRight = mGuideLineBindRight;
    this.mGuideLineImgLeft = mGuideLineImgLeft;
    this.mGuideLineImgRight = mGuideLineImgRight;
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
    this.textView7 = textView7;
    this.tvCanWithdrawalNum = tvCanWithdrawalNum;
    this.tvIsBind = tvIsBind;
    this.tvSendApplicationbtn = tvSendApplicationbtn;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * Inflates with the process-wide default component, which may be null when none was set. If
   * attachToRoot is true the new tree is added to root; if false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared path for the three-argument overload; inflateInternal inflates
   * R.layout.activity_withdrawal and returns the binding created for it, typed by the explicit
   * type argument.
   */
  @Deprecated
  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false attaches nothing, matching the single-argument overload.
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, null, false, component);
  }

  /**
   * The view must be the root inflated from activity_withdrawal; the default component is used.
   */
  public static ActivityWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with the layout id and casts the result, reusing the given tree
    // instead of inflating a new one.
    return (ActivityWithdrawalBinding)bind(component, view, R.layout.activity_withdrawal);
  }
}
