/*
 * Exposes the views of the activity_setting layout as final public fields and carries one bindable
 * click listener shared by them. The static inflate and bind methods turn either a fresh inflation
 * or an already inflated view tree into an instance through ViewDataBinding. The concrete subclass
 * in this document, ActivitySettingBindingImpl, fills every field through the protected
 * constructor and implements setListener. Callers first obtain an instance, then call setListener.
 * The listener reaches the clickable rows only on the next binding pass, not at the moment it is
 * set.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Abstract because setListener has no body here; the subclass stores the value, marks it dirty and
 * schedules the pass that hands it to the views.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked NonNull, so the subclass must pass a resolved view for
   * each one; the annotation relies on the inflated layout actually containing every one of these
   * ids.
   */
  @NonNull
  public final ConstraintLayout clActSettingContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View ivBackGround;

  @NonNull
  public final ImageView ivEditName;

  @NonNull
  public final ImageView ivUserAlipayArrow;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final ImageView ivUserLabelArrow;

  @NonNull
  public final ImageView ivUserPassWordArrow;

  @NonNull
  public final ImageView ivUserPhoneArrow;

  @NonNull
  public final ImageView ivUserVersionArrow;

  /**
   * The Guideline fields are layout anchors only; executeBindings in the subclass gives them no
   * listener or data, and they are exposed so calling code can read or move them.
   */
  @NonNull
  public final Guideline mGuideLine1;

  @NonNull
  public final Guideline mGuideLine2;

  @NonNull
  public final Guideline mGuideLineAlipayTop;

  @NonNull
  public final Guideline mGuideLineCacheTop;

  @NonNull
  public final Guideline mGuideLineContentLeft;

  @NonNull
  public final Guideline mGuideLineContentRight;

  @NonNull
  public final Guideline mGuideLineImageTop;

  @NonNull
  public final Guideline mGuideLineInfoTop;

  @NonNull
  public final Guideline mGuideLineLabelTop;

  @NonNull
  public final Guideline mGuideLineLeft;

  @NonNull
  public final Guideline mGuideLineLogOutTop;

  @NonNull
  public final Guideline mGuideLineNameTop;

  @NonNull
  public final Guideline mGuideLinePassWordTop;

  @NonNull
  public final Guideline mGuideLinePhoneTop;

  @NonNull
  public final Guideline mGuideLineRight;

  @NonNull
  public final Guideline mGuideLineVersionTop;

  @NonNull
  public final View mNewVersionView;

  @NonNull
  public final ConstraintLayout mToolBarContainer;

  @NonNull
  public final View mUserAlipayIndicator;

  @NonNull
  public final View mUserCacheIndicator;

  @NonNull
  public final View mUserLabelIndicator;

  @NonNull
  public final View mUserPassWordIndicator;

  @NonNull
  public final View mUserPhoneIndicator;

  @NonNull
  public final View mUserVersionIndicator;

  @NonNull
  public final TextView tvChangeUserAlipay;

  @NonNull
  public final TextView tvChangeUserCache;

  @NonNull
  public final TextView tvChangeUserLabel;

  @NonNull
  public final TextView tvChangeUserPassWord;

  @NonNull
  public final TextView tvChangeUserPhone;

  @NonNull
  public final TextView tvChangeUserVersion;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvToolBarTitle;

  @NonNull
  public final TextView tvUserAlipayTitle;

  @NonNull
  public final TextView tvUserCacheTitle;

  @NonNull
  public final TextView tvUserLabelTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPassWordTitle;

  @NonNull
  public final TextView tvUserPhoneTitle;

  @NonNull
  public final TextView tvUserVersionTitle;

  /**
   * The single click listener shared by every clickable row; it is written only through
   * setListener, and getListener returns it unchanged, so null means none was set or it was
   * cleared.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Receives the views in the same order as the field list, hands the binding component, root view
   * and local field count to ViewDataBinding, then stores each view. Many parameters share a type,
   * so swapping two of them would still compile and quietly bind the wrong view to a field.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clActSettingContainer, ImageView ivBack, View ivBackGround,
      ImageView ivEditName, ImageView ivUserAlipayArrow, ImageView ivUserImage,
      ImageView ivUserLabelArrow, ImageView ivUserPassWordArrow, ImageView ivUserPhoneArrow,
      ImageView ivUserVersionArrow, Guideline mGuideLine1, Guideline mGuideLine2,
      Guideline mGuideLineAlipayTop, Guideline mGuideLineCacheTop, Guideline mGuideLineContentLeft,
      Guideline mGuideLineContentRight, Guideline mGuideLineImageTop, Guideline mGuideLineInfoTop,
      Guideline mGuideLineLabelTop, Guideline mGuideLineLeft, Guideline mGuideLineLogOutTop,
      Guideline mGuideLineNameTop, Guideline mGuideLinePassWordTop, Guideline mGuideLinePhoneTop,
      Guideline mGuideLineRight, Guideline mGuideLineVersionTop, View mNewVersionView,
      ConstraintLayout mToolBarContainer, View mUserAlipayIndicator, View mUserCacheIndicator,
      View mUserLabelIndicator, View mUserPassWordIndicator, View mUserPhoneIndicator,
      View mUserVersionIndicator, TextView tvChangeUserAlipay, TextView tvChangeUserCache,
      TextView tvChangeUserLabel, TextView tvChangeUserPassWord, TextView tvChangeUserPhone,
      TextView tvChangeUserVersion, TextView tvLogOut, TextView tvToolBarTitle,
      TextView tvUserAlipayTitle, TextView tvUserCacheTitle, TextView tvUserLabelTitle,
      TextView tvUserName, TextView tvUserPassWordTitle, TextView tvUserPhoneTitle,
      TextView tvUserVersionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clActSettingContainer = clActSettingContainer;
    this.ivBack = ivBack;
    this.ivBackGround = ivBackGround;
    this.ivEditName = ivEditName;
    this.ivUserAlipayArrow = ivUserAlipayArrow;
    this.ivUserImage = ivUserImage;
    this.ivUserLabelArrow = ivUserLabelArrow;
    this.ivUserPassWordArrow = ivUserPassWordArrow;
    this.ivUserPhoneArrow = ivUserPhoneArrow;
    this.ivUserVersionArrow = ivUserVersionArrow;
    this.mGuideLine1 = mGuideLine1;
    this.mGuideLine2 = mGuideLine2;
    this.mGuideLineAlipayTop = mGuideLineAlipayTop;
    this.mGuideLineCacheTop = mGuideLineCacheTop;
    this.mGuideLineContentLeft = mGuideLineContentLeft;
    this.mGuideLineContentRight = mGuideLineContentRight;
    this.mGuideLineImageTop = mGuideLineImageTop;
    this.mGuideLineInfoTop = mGuideLineInfoTop;
    this.mGuideLineLabelTop = mGuideLineLabelTop;
    this.mGuideLineLeft = mGuideLineLeft;
    this.mGuideLineLogOutTop = mGuideLineLogOutTop;
    this.mGuideLineNameTop = mGuideLineNameTop;
    this.mGuideLinePassWordTop = mGuideLinePassWordTop;
    this.mGuideLinePhoneTop = mGuideLinePhoneTop;
    this.mGuideLineRight = mGuideLineRight;
    this.mGuideLineVersionTop = mGuideLineVersionTop;
    this.mNewVersionView = mNewVersionView;
    this.mToolBarContainer = mToolBarContainer;
    this.mUserAlipayIndicator = mUserAlipayIndicator;
    this.mUserCacheIndicator = mUserCacheIndicator;
    this.mUserLabelIndicator = mUserLabelIndicator;
    this.mUserPassWordIndicator = mUserPassWordIndicator;
    this.mUserPhoneIndicator = mUserPhoneIndicator;
    this.mUserVersionIndicator = mUserVersionIndicator;
    this.tvChangeUserAlipay = tvChangeUserAlipay;
    this.tvChangeUserCache = tvChangeUserCache;
    this.tvChangeUserLabel = tvChangeUserLabel;
    this.tvChangeUserPassWord = tvChangeUserPassWord;
    this.tvChangeUserPhone = tvChangeUserPhone;
    this.tvChangeUserVersion = tvChangeUserVersion;
    this.tvLogOut = tvLogOut;
    this.tvToolBarTitle = tvToolBarTitle;
    this.tvUserAlipayTitle = tvUserAlipayTitle;
    this.tvUserCacheTitle = tvUserCacheTitle;
    this.tvUserLabelTitle = tvUserLabelTitle;
    this.tvUserName = tvUserName;
    this.tvUserPassWordTitle = tvUserPassWordTitle;
    this.tvUserPhoneTitle = tvUserPhoneTitle;
    this.tvUserVersionTitle = tvUserVersionTitle;
  }

  /**
   * Implementations store the listener and request a rebind; the views pick it up only when the
   * pending binding pass runs, so reading a view's listener right after this call may still show
   * the old one.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the app-wide default binding component; with attachToRoot true the inflated tree is added
   * to root, otherwise root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_setting and builds the binding for the resulting
    // root; the layout id must be the one whose views this class declares, or the field casts in
    // the subclass would not match.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, delegating to the component-taking overload with
   * the default component.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root view has no parent and no layout
    // parameters from a container.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_setting; delegates with the default binding
   * component.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this layout id is of this type; a view from another
    // layout would not produce one.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
