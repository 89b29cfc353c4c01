/*
 * Gives typed access to the views of layout fra_me_top_svip_item and holds one bindable click
 * listener meant to be shared by many of those views. The static inflate and bind factories are
 * the entry points: the short overloads pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which call into ViewDataBinding. ViewDataBinding then builds a concrete
 * subclass that finds each view and hands it to the constructor here. After that, callers read
 * views through the final fields and attach click handling by calling setListener, whose
 * implementation lives in the subclass.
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

public abstract class FraMeTopSvipItemBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Every view field from here to tvVip is final and set once in the constructor. Each keeps the
   * view found when the binding was built, and replacing that view in the hierarchy later does not
   * update the field.
   */
  public final ConstraintLayout clTopUserInfoContainer;

  public final ConstraintLayout clUserImage;

  /**
   * Only some ImageView fields receive the shared listener in the subclass. imgTygJt, imgTygTx,
   * ivOrderFind and ivUserCrown are held for direct access only, so calling setListener gives them
   * no click handling.
   */
  public final ImageView imgTygJt;

  public final ImageView imgTygTx;

  public final ImageView ivCooperation;

  public final ImageView ivMeAboutUs;

  public final ImageView ivMeCollect;

  public final ImageView ivMeCustomerService;

  public final ImageView ivMeFeedback;

  public final ImageView ivMeInviteFriend;

  public final ImageView ivMeNewTeach;

  public final ImageView ivMeOrder;

  public final ImageView ivMeProblem;

  public final ImageView ivMeProfit;

  public final ImageView ivMeTeam;

  public final ImageView ivMeVip;

  public final ImageView ivOrderFind;

  public final ImageView ivSetting;

  public final ImageView ivUserCrown;

  public final ImageView ivUserImage;

  /**
   * No binding sets anything on the banner, so any content or setup for it must be done by the
   * caller through this field.
   */
  public final BannerView mBanner;

  /**
   * Guidelines position other views inside a ConstraintLayout and are not drawn. No binding
   * changes them, so code that wants to shift part of the layout can adjust them through these
   * fields, for example with setGuidelinePercent.
   */
  public final Guideline mGuideLineBalanceLeft;

  public final Guideline mGuideLineBalanceTop;

  public final Guideline mGuideLineCrownLeft;

  public final Guideline mGuideLineImageBot;

  public final Guideline mGuideLineImageTop;

  public final Guideline mGuideLineIvUserImageLeft;

  public final Guideline mGuideLineIvUserImageTop;

  public final Guideline mGuideLineMeMenuPicTop;

  public final Guideline mGuideLineMeMenuTextLeft;

  public final Guideline mGuideLineMeMenuTextRight;

  public final Guideline mGuideLineMeMenuTextTop;

  public final Guideline mGuideLineMenuPicLeft;

  public final Guideline mGuideLineMenuPicRight;

  public final Guideline mGuideLineMenuPicTop1;

  public final Guideline mGuideLineMenuPicTop2;

  public final Guideline mGuideLineMenuTextTop1;

  public final Guideline mGuideLineMenuTextTop2;

  public final Guideline mGuideLineNameTop;

  public final Guideline mGuideLineNameTop1;

  public final Guideline mGuideLineNameTop2;

  public final Guideline mGuideLineProfitTextTop;

  public final Guideline mGuideLineProfitTitleTop;

  /**
   * Declared as a plain View, unlike the Guideline fields around it, so only View methods are
   * available on it without a cast.
   */
  public final View mGuideLineProfitTop;

  public final Guideline mGuideLineSettingLeft;

  public final Guideline mGuideLineWithDrawLeft;

  /**
   * The four indicator views are plain Views that nothing in the binding updates. Any state they
   * show must be set by the caller.
   */
  public final View mIndicator1;

  public final View mIndicator2;

  public final View mIndicator3;

  public final View mIndicator4;

  /**
   * Of these four containers, only mefragClsy and mefragCltyg are given the shared listener. A tap
   * on mefragClnewjc or mefragClorder is handled only by listeners set on views inside them.
   */
  public final ConstraintLayout mefragClnewjc;

  public final ConstraintLayout mefragClorder;

  public final ConstraintLayout mefragClsy;

  public final ConstraintLayout mefragCltyg;

  /**
   * The binding sets no text on any of these TextViews. The tvMe* views, tvCooperation,
   * tvCopyUserInviteCode, tvCopyUserWithDraw and tvVip get the shared listener. The profit,
   * balance, name and invite-code views are left for the caller to fill.
   */
  public final TextView tvCooperation;

  public final TextView tvCopyUserInviteCode;

  public final TextView tvCopyUserWithDraw;

  public final TextView tvMeAboutUs;

  public final TextView tvMeCollect;

  public final TextView tvMeCustomerService;

  public final TextView tvMeFeedback;

  public final TextView tvMeInviteFriend;

  public final TextView tvMeNewTeach;

  public final TextView tvMeOrder;

  public final TextView tvMeProblem;

  public final TextView tvMeProfit;

  public final TextView tvMeTeam;

  public final TextView tvMeVip;

  public final TextView tvTodayEvaluateProfit;

  public final TextView tvTodayEvaluateProfitTitle;

  public final TextView tvTotalEvaluateProfit;

  public final TextView tvTotalEvaluateProfitTitle;

  public final TextView tvUserBalance;

  public final TextView tvUserBalanceTitle;

  public final TextView tvUserInviteCode;

  public final TextView tvUserName;

  public final TextView tvVip;

  /**
   * The parameter order must match the argument order used by the subclass, which casts each array
   * slot to the type in the same position. Swapping two parameters of the same type would compile
   * but bind the wrong views. _localFieldCount is passed straight to ViewDataBinding.
   */
  protected FraMeTopSvipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTopUserInfoContainer, ConstraintLayout clUserImage, ImageView imgTygJt,
      ImageView imgTygTx, ImageView ivCooperation, ImageView ivMeAboutUs, ImageView ivMeCollect,
      ImageView ivMeCustomerService, ImageView ivMeFeedback, ImageView ivMeInviteFriend,
      ImageView ivMeNewTeach, ImageView ivMeOrder, ImageView ivMeProblem, ImageView ivMeProfit,
      ImageView ivMeTeam, ImageView ivMeVip, ImageView ivOrderFind, ImageView ivSetting,
      ImageView ivUserCrown, ImageView ivUserImage, BannerView mBanner,
      Guideline mGuideLineBalanceLeft, Guideline mGuideLineBalanceTop, Guideline mGuideLineCrownLeft,
      Guideline mGuideLineImageBot, Guideline mGuideLineImageTop, Guideline mGuideLineIvUserImageLeft,
      Guideline mGuideLineIvUserImageTop, Guideline mGuideLineMeMenuPicTop,
      Guideline mGuideLineMeMenuTextLeft, Guideline mGuideLineMeMenuTextRight,
      Guideline mGuideLineMeMenuTextTop, Guideline mGuideLineMenuPicLeft,
      Guideline mGuideLineMenuPicRight, Guideline mGuideLineMenuPicTop1,
      Guideline mGuideLineMenuPicTop2, Guideline mGuideLineMenuTextTop1,
      Guideline mGuideLineMenuTextTop2, Guideline mGuideLineNameTop, Guideline mGuideLineNameTop1,
      Guideline mGuideLineNameTop2, Guideline mGuideLineProfitTextTop,
      Guideline mGuideLineProfitTitleTop, View mGuideLineProfitTop,
      Guideline mGuideLineSettingLeft, Guideline mGuideLineWithDrawLeft, View mIndicator1,
      View mIndicator2, View mIndicator3, View mIndicator4, ConstraintLayout mefragClnewjc,
      ConstraintLayout mefragClorder, ConstraintLayout mefragClsy, ConstraintLayout mefragCltyg,
      TextView tvCooperation, TextView tvCopyUserInviteCode, TextView tvCopyUserWithDraw,
      TextView tvMeAboutUs, TextView tvMeCollect, TextView tvMeCustomerService,
      TextView tvMeFeedback, TextView tvMeInviteFriend, TextView tvMeNewTeach, TextView tvMeOrder,
      TextView tvMeProblem, TextView tvMeProfit, TextView tvMeTeam, TextView tvMeVip,
      TextView tvTodayEvaluateProfit, TextView tvTodayEvaluateProfitTitle,
      TextView tvTotalEvaluateProfit, TextView tvTotalEvaluateProfitTitle, TextView tvUserBalance,
      TextView tvUserBalanceTitle, TextView tvUserInviteCode, TextView tvUserName, TextView tvVip) {
    // ViewDataBinding must be set up first, because it records the root view and component used
    // later when rebinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopUserInfoContainer = clTopUserInfoContainer;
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
    this.mGuideLineCrownLeft = mGuideLineCrownLeft;
    this.mGuideLineImageBot = mGuideLineImageBot;
    this.mGuideLineImageTop = mGuideLineImageTop;
    this.mGuideLineIvUserImageLeft = mGuideLineIvUserImageLeft;
    this.mGuideLineIvUserImageTop = mGuideLineIvUserImageTop;
    this.mGuideLineMeMenuPicTop = mGuideLineMeMenuPicTop;
    this.mGuideLineMeMenuTextLeft = mGuideLineMeMenuTextLeft;
    this.mGuideLineMeMenuTextRight = mGuideLineMeMenuTextRight;
    this.mGuideLineMeMenuTextTop = mGuideLineMeMenuTextTop;
    this.mGuideLineMenuPicLeft = mGuideLineMenuPicLeft;
    this.mGuideLineMenuPicRight = mGuideLineMenuPicRight;
    this.mGuideLineMenuPicTop1 = mGuideLineMenuPicTop1;
    this.mGuideLineMenuPicTop2 = mGuideLineMenuPicTop2;
    this.mGuideLineMenuTextTop1 = mGuideLineMenuTextTop1;
    this.mGuideLineMenuTextTop2 = mGuideLineMenuTextTop2;
    this.mGuideLineNameTop = mGuideLineNameTop;
    this.mGuideLineNameTop1 = mGuideLineNameTop1;
    this.mGuideLineNameTop2 = mGuideLineNameTop2;
    this.mGuideLineProfitTextTop = mGuideLineProfitTextTop;
    this.mGuideLineProfitTitleTop = mGuideLineProfitTitleTop;
    this.mGuideLineProfitTop = mGuideLineProfitTop;
    this.mGuideLineSettingLeft = mGuideLineSettingLeft;
    this.mGuideLineWithDrawLeft = mGuideLineWithDrawLeft;
    this.mIndicator1 = mIndicator1;
    this.mIndicator2 = mIndicator2;
    this.mIndicator3 = mIndicator3;
    this.mIndicator4 = mIndicator4;
    this.mefragClnewjc = mefragClnewjc;
    this.mefragClorder = mefragClorder;
    this.mefragClsy = mefragClsy;
    this.mefragCltyg = mefragCltyg;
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

  /**
   * Implementations store the listener and schedule a rebind that passes it to every clickable
   * view. Passing null removes click handling from all of them on the next bind pass.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  /**
   * Returns the listener most recently given to setListener, or null if none was given.
   */
  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * root supplies layout parameters for the inflated view. When attachToRoot is true, the new view
   * is also added to root, so root must be non-null in that case.
   */
  @NonNull
  public static FraMeTopSvipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to ViewDataBinding so bind-time adapters can be looked up through it.
   * A null component works when no custom adapters are needed.
   */
  @NonNull
  @Deprecated
  public static FraMeTopSvipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraMeTopSvipItemBinding>inflateInternal(inflater, R.layout.fra_me_top_svip_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until the caller
   * adds it to a container.
   */
  @NonNull
  public static FraMeTopSvipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMeTopSvipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag match the parentless overload above.
    return ViewDataBinding.<FraMeTopSvipItemBinding>inflateInternal(inflater, R.layout.fra_me_top_svip_item, null, false, component);
  }

  /**
   * For a view that already carries this layout's root tag. It binds to that existing hierarchy
   * instead of inflating a new one, using the default component.
   */
  public static FraMeTopSvipItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMeTopSvipItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the lookup is keyed by this layout id, so it returns a binding
    // built for this same layout.
    return (FraMeTopSvipItemBinding)bind(component, view, R.layout.fra_me_top_svip_item);
  }
}
