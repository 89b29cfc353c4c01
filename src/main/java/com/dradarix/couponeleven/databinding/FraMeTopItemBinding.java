/*
 * Holds typed references to the views of the fra_me_top_item layout together with one
 * click-listener variable, so callers reach each view through a field instead of looking it up by
 * id. Every static inflate and bind factory ends in ViewDataBinding with the layout id
 * R.layout.fra_me_top_item. The variants without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor fills all view fields once, and a
 * concrete subclass supplies setListener. The usual order is to obtain a binding from inflate or
 * bind, then call setListener; before that, getListener returns null.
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
import com.dradarix.couponeleven.ui.view.BannerView;

/**
 * Abstract because setListener has no body here; the concrete subclass provides it along with the
 * code that applies the variable to the views.
 */
public abstract class FraMeTopItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTopUserInfoContainer;

  @NonNull
  public final ConstraintLayout clUpdateVip;

  @NonNull
  public final ConstraintLayout clUserImage;

  @NonNull
  public final ImageView imgTygJt;

  @NonNull
  public final ImageView imgTygTx;

  @NonNull
  public final ImageView ivCooperation;

  @NonNull
  public final ImageView ivMeAboutUs;

  @NonNull
  public final ImageView ivMeCollect;

  @NonNull
  public final ImageView ivMeCustomerService;

  @NonNull
  public final ImageView ivMeFeedback;

  @NonNull
  public final ImageView ivMeInviteFriend;

  @NonNull
  public final ImageView ivMeNewTeach;

  @NonNull
  public final ImageView ivMeOrder;

  @NonNull
  public final ImageView ivMeProblem;

  @NonNull
  public final ImageView ivMeProfit;

  @NonNull
  public final ImageView ivMeTeam;

  @NonNull
  public final ImageView ivMeVip;

  @NonNull
  public final ImageView ivOrderFind;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUserCrown;

  @NonNull
  public final ImageView ivUserImage;

  /**
   * Declared with the app's own BannerView type, so its methods can be called without a cast.
   */
  @NonNull
  public final BannerView mBanner;

  /**
   * Guideline fields are ConstraintLayout guides; changing one at runtime moves every view
   * constrained to it.
   */
  @NonNull
  public final Guideline mGuideLineBalanceLeft;

  @NonNull
  public final Guideline mGuideLineBalanceTop;

  /**
   * Declared as plain View rather than Guideline, so only View methods are available on it without
   * a cast; the same holds for the other View-typed fields further down.
   */
  @NonNull
  public final View mGuideLineBannerTop;

  @NonNull
  public final Guideline mGuideLineCrownLeft;

  @NonNull
  public final Guideline mGuideLineImageBot;

  @NonNull
  public final Guideline mGuideLineImageTop;

  @NonNull
  public final Guideline mGuideLineIvUserImageLeft;

  @NonNull
  public final Guideline mGuideLineIvUserImageTop;

  @NonNull
  public final Guideline mGuideLineMeMenuPicTop;

  @NonNull
  public final Guideline mGuideLineMeMenuTextLeft;

  @NonNull
  public final Guideline mGuideLineMeMenuTextRight;

  @NonNull
  public final Guideline mGuideLineMeMenuTextTop;

  @NonNull
  public final View mGuideLineMeMenuTop;

  @NonNull
  public final Guideline mGuideLineMenuPicLeft;

  @NonNull
  public final Guideline mGuideLineMenuPicRight;

  @NonNull
  public final Guideline mGuideLineMenuPicTop1;

  @NonNull
  public final Guideline mGuideLineMenuPicTop2;

  @NonNull
  public final Guideline mGuideLineMenuTextTop1;

  @NonNull
  public final Guideline mGuideLineMenuTextTop2;

  @NonNull
  public final View mGuideLineMenuTop;

  @NonNull
  public final Guideline mGuideLineNameTop;

  @NonNull
  public final Guideline mGuideLineNameTop1;

  @NonNull
  public final Guideline mGuideLineNameTop2;

  @NonNull
  public final Guideline mGuideLineProfitTextTop;

  @NonNull
  public final Guideline mGuideLineProfitTitleTop;

  @NonNull
  public final View mGuideLineProfitTop;

  @NonNull
  public final View mGuideLineRecommendTop;

  @NonNull
  public final Guideline mGuideLineSettingLeft;

  @NonNull
  public final View mGuideLineVipTop;

  @NonNull
  public final Guideline mGuideLineWithDrawLeft;

  /**
   * Four indicator views, each exposed as a plain View.
   */
  @NonNull
  public final View mIndicator1;

  @NonNull
  public final View mIndicator2;

  @NonNull
  public final View mIndicator3;

  @NonNull
  public final View mIndicator4;

  @NonNull
  public final ConstraintLayout mefragCldd;

  @NonNull
  public final ConstraintLayout mefragCljl;

  @NonNull
  public final ConstraintLayout mefragClnew;

  /**
   * Nothing in this class writes to these TextViews, so their text comes from the layout or from
   * other code that holds the binding.
   */
  @NonNull
  public final TextView tvCooperation;

  @NonNull
  public final TextView tvCopyUserInviteCode;

  @NonNull
  public final TextView tvCopyUserWithDraw;

  @NonNull
  public final TextView tvMeAboutUs;

  @NonNull
  public final TextView tvMeCollect;

  @NonNull
  public final TextView tvMeCustomerService;

  @NonNull
  public final TextView tvMeFeedback;

  @NonNull
  public final TextView tvMeInviteFriend;

  @NonNull
  public final TextView tvMeNewTeach;

  @NonNull
  public final TextView tvMeOrder;

  @NonNull
  public final TextView tvMeProblem;

  @NonNull
  public final TextView tvMeProfit;

  @NonNull
  public final TextView tvMeTeam;

  @NonNull
  public final TextView tvMeVip;

  @NonNull
  public final TextView tvTodayEvaluateProfit;

  @NonNull
  public final TextView tvTodayEvaluateProfitTitle;

  @NonNull
  public final TextView tvTotalEvaluateProfit;

  @NonNull
  public final TextView tvTotalEvaluateProfitTitle;

  @NonNull
  public final TextView tvUserBalance;

  @NonNull
  public final TextView tvUserBalanceTitle;

  @NonNull
  public final TextView tvUserInviteCode;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVip;

  /**
   * The one bindable variable of this binding. The subclass's setListener is expected to store
   * into it, and it stays null until that happens.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Protected, so only a subclass can call it. Each view argument is copied into the field of the
   * same name, so arguments must arrive in the declared order or fields will point at the wrong
   * views.
   */
  protected FraMeTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTopUserInfoContainer, ConstraintLayout clUpdateVip,
      ConstraintLayout clUserImage, ImageView imgTygJt, ImageView imgTygTx, ImageView ivCooperation,
      ImageView ivMeAboutUs, ImageView ivMeCollect, ImageView ivMeCustomerService,
      ImageView ivMeFeedback, ImageView ivMeInviteFriend, ImageView ivMeNewTeach,
      ImageView ivMeOrder, ImageView ivMeProblem, ImageView ivMeProfit, ImageView ivMeTeam,
      ImageView ivMeVip, ImageView ivOrderFind, ImageView ivSetting, ImageView ivUserCrown,
      ImageView ivUserImage, BannerView mBanner, Guideline mGuideLineBalanceLeft,
      Guideline mGuideLineBalanceTop, View mGuideLineBannerTop, Guideline mGuideLineCrownLeft,
      Guideline mGuideLineImageBot, Guideline mGuideLineImageTop,
      Guideline mGuideLineIvUserImageLeft, Guideline mGuideLineIvUserImageTop,
      Guideline mGuideLineMeMenuPicTop, Guideline mGuideLineMeMenuTextLeft,
      Guideline mGuideLineMeMenuTextRight, Guideline mGuideLineMeMenuTextTop,
      View mGuideLineMeMenuTop, Guideline mGuideLineMenuPicLeft, Guideline mGuideLineMenuPicRight,
      Guideline mGuideLineMenuPicTop1, Guideline mGuideLineMenuPicTop2,
      Guideline mGuideLineMenuTextTop1, Guideline mGuideLineMenuTextTop2, View mGuideLineMenuTop,
      Guideline mGuideLineNameTop, Guideline mGuideLineNameTop1, Guideline mGuideLineNameTop2,
      Guideline mGuideLineProfitTextTop, Guideline mGuideLineProfitTitleTop,
      View mGuideLineProfitTop, View mGuideLineRecommendTop, Guideline mGuideLineSettingLeft,
      View mGuideLineVipTop, Guideline mGuideLineWithDrawLeft, View mIndicator1, View mIndicator2,
      View mIndicator3, View mIndicator4, ConstraintLayout mefragCldd,
      ConstraintLayout mefragCljl, ConstraintLayout mefragClnew, TextView tvCooperation,
      TextView tvCopyUserInviteCode, TextView tvCopyUserWithDraw, TextView tvMeAboutUs,
      TextView tvMeCollect, TextView tvMeCustomerService, TextView tvMeFeedback,
      TextView tvMeInviteFriend, TextView tvMeNewTeach, TextView tvMeOrder, TextView tvMeProblem,
      TextView tvMeProfit, TextView tvMeTeam, TextView tvMeVip, TextView tvTodayEvaluateProfit,
      TextView tvTodayEvaluateProfitTitle, TextView tvTotalEvaluateProfit,
      TextView tvTotalEvaluateProfitTitle, TextView tvUserBalance, TextView tvUserBalanceTitle,
      TextView tvUserInviteCode, TextView tvUserName, TextView tvVip) {
    // Hands the binding component, the root view and the count of observed local fields to
    // ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain one-to-one assignments follow; each field is written exactly once here, which is what
    // lets it be final.
    this.clTopUserInfoContainer = clTopUserInfoContainer;
    this.clUpdateVip = clUpdateVip;
    this.clUserImage = clUserImage;
    this.imgTygJt = imgTygJt;
    this.imgTygTx = imgTygTx;
    this.ivCooperation = ivCooperation;
    this.ivMeAboutUs = ivMeAboutUs;
    this.ivMeCollect = ivMeCollect;
    this.ivMeCustomerService = ivMeCustomerService;
    this.ivMeFeedback = ivMeFeedback;
    this.ivMeInviteFriend = ivMeInviteFriend;
    this.ivMeNewTeach = ivMeNewTeach;
    this.ivMeOrder = ivMeOrder;
    this.ivMeProblem = ivMeProblem;
    this.ivMeProfit = ivMeProfit;
    this.ivMeTeam = ivMeTeam;
    this.ivMeVip = ivMeVip;
    this.ivOrderFind = ivOrderFind;
    this.ivSetting = ivSetting;
    this.ivUserCrown = ivUserCrown;
    this.ivUserImage = ivUserImage;
    this.mBanner = mBanner;
    this.mGuideLineBalanceLeft = mGuideLineBalanceLeft;
    this.mGuideLineBalanceTop = mGuideLineBalanceTop;
    this.mGuideLineBannerTop = mGuideLineBannerTop;
    this.mGuideLineCrownLeft = mGuideLineCrownLeft;
    this.mGuideLineImageBot = mGuideLineImageBot;
    this.mGuideLineImageTop = mGuideLineImageTop;
    this.mGuideLineIvUserImageLeft = mGuideLineIvUserImageLeft;
    this.mGuideLineIvUserImageTop = mGuideLineIvUserImageTop;
    this.mGuideLineMeMenuPicTop = mGuideLineMeMenuPicTop;
    this.mGuideLineMeMenuTextLeft = mGuideLineMeMenuTextLeft;
    this.mGuideLineMeMenuTextRight = mGuideLineMeMenuTextRight;
    this.mGuideLineMeMenuTextTop = mGuideLineMeMenuTextTop;
    this.mGuideLineMeMenuTop = mGuideLineMeMenuTop;
    this.mGuideLineMenuPicLeft = mGuideLineMenuPicLeft;
    this.mGuideLineMenuPicRight = mGuideLineMenuPicRight;
    this.mGuideLineMenuPicTop1 = mGuideLineMenuPicTop1;
    this.mGuideLineMenuPicTop2 = mGuideLineMenuPicTop2;
    this.mGuideLineMenuTextTop1 = mGuideLineMenuTextTop1;
    this.mGuideLineMenuTextTop2 = mGuideLineMenuTextTop2;
    this.mGuideLineMenuTop = mGuideLineMenuTop;
    this.mGuideLineNameTop = mGuideLineNameTop;
    this.mGuideLineNameTop1 = mGuideLineNameTop1;
    this.mGuideLineNameTop2 = mGuideLineNameTop2;
    this.mGuideLineProfitTextTop = mGuideLineProfitTextTop;
    this.mGuideLineProfitTitleTop = mGuideLineProfitTitleTop;
    this.mGuideLineProfitTop = mGuideLineProfitTop;
    this.mGuideLineRecommendTop = mGuideLineRecommendTop;
    this.mGuideLineSettingLeft = mGuideLineSettingLeft;
    this.mGuideLineVipTop = mGuideLineVipTop;
    this.mGuideLineWithDrawLeft = mGuideLineWithDrawLeft;
    this.mIndicator1 = mIndicator1;
    this.mIndicator2 = mIndicator2;
    this.mIndicator3 = mIndicator3;
    this.mIndicator4 = mIndicator4;
    this.mefragCldd = mefragCldd;
    this.mefragCljl = mefragCljl;
    this.mefragClnew = mefragClnew;
    this.tvCooperation = tvCooperation;
    this.tvCopyUserInviteCode = tvCopyUserInviteCode;
    this.tvCopyUserWithDraw = tvCopyUserWithDraw;
    this.tvMeAboutUs = tvMeAboutUs;
    this.tvMeCollect = tvMeCollect;
    this.tvMeCustomerService = tvMeCustomerService;
    this.tvMeFeedback = tvMeFeedback;
    this.tvMeInviteFriend = tvMeInviteFriend;
    this.tvMeNewTeach = tvMeNewTeach;
    this.tvMeOrder = tvMeOrder;
    this.tvMeProblem = tvMeProblem;
    this.tvMeProfit = tvMeProfit;
    this.tvMeTeam = tvMeTeam;
    this.tvMeVip = tvMeVip;
    this.tvTodayEvaluateProfit = tvTodayEvaluateProfit;
    this.tvTodayEvaluateProfitTitle = tvTodayEvaluateProfitTitle;
    this.tvTotalEvaluateProfit = tvTotalEvaluateProfit;
    this.tvTotalEvaluateProfitTitle = tvTotalEvaluateProfitTitle;
    this.tvUserBalance = tvUserBalance;
    this.tvUserBalanceTitle = tvUserBalanceTitle;
    this.tvUserInviteCode = tvUserInviteCode;
    this.tvUserName = tvUserName;
    this.tvVip = tvVip;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  /**
   * Returns whatever setListener last stored, which is null both before any call and after
   * setListener(null).
   */
  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Main entry point when a parent ViewGroup is known, for instance inside an adapter or fragment.
   */
  @NonNull
  public static FraMeTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller pass its own binding component instead of the default
   * one.
   */
  @NonNull
  @Deprecated
  public static FraMeTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fra_me_top_item and wraps the result in this binding. When
    // attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout parameters and the caller must add the view itself.
    return ViewDataBinding.<FraMeTopItemBinding>inflateInternal(inflater, R.layout.fra_me_top_item, root, attachToRoot, component);
  }

  /**
   * Convenience overload for when no parent is available yet.
   */
  @NonNull
  public static FraMeTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and reaches the overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated parentless overload that takes an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static FraMeTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false. The top-level view therefore gets no
    // layout parameters from a parent, and the caller must attach it to a container later.
    return ViewDataBinding.<FraMeTopItemBinding>inflateInternal(inflater, R.layout.fra_me_top_item, null, false, component);
  }

  /**
   * Wraps an already-inflated view hierarchy instead of inflating a new one; uses the default
   * binding component.
   */
  public static FraMeTopItemBinding bind(@NonNull View view) {
    // Forwards to the two-argument bind with DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component for an existing view.
   */
  @Deprecated
  public static FraMeTopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's protected static bind with this layout's id and casts the result.
    // The view passed in is expected to be the root of a fra_me_top_item hierarchy, so the
    // returned binding is of this type.
    return (FraMeTopItemBinding)bind(component, view, R.layout.fra_me_top_item);
  }
}
