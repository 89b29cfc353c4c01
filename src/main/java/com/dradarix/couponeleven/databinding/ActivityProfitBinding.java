/*
 * Holds typed references to the views of R.layout.activity_profit and one bindable click listener,
 * and offers static entry points that either inflate that layout or bind a view already inflated
 * from it. Every inflate overload ends in ViewDataBinding.inflateInternal, and both bind overloads
 * call the three-argument bind with the same layout id. Because the class is abstract, the object
 * returned is a subclass, which calls the protected constructor with the views it found; each view
 * is then kept in a final field. The listener lives in mListener, is set through the abstract
 * setListener, and is read back by getListener.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

public abstract class ActivityProfitBinding extends ViewDataBinding {
  /**
   * Each public view field is final and is assigned exactly once, in the constructor, from the
   * argument of the same name. Callers can therefore read any field right after inflate or bind
   * returns.
   */
  @NonNull
  public final View byyg;

  /**
   * These ConstraintLayout sections are exposed as containers. This class sets no listener or
   * visibility on them; callers do that through the field.
   */
  @NonNull
  public final ConstraintLayout clProfitRecordD;

  @NonNull
  public final ConstraintLayout clProfitRecordY;

  @NonNull
  public final ConstraintLayout clTodayView;

  @NonNull
  public final ConstraintLayout clWithdrawRecord;

  @NonNull
  public final ConstraintLayout clYesterdayView;

  /**
   * Image views are held by reference only. Nothing in this class sets their drawables or click
   * handling.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLastMonthEvaluateProfit;

  @NonNull
  public final ImageView ivLastMonthTrueProfit;

  @NonNull
  public final ImageView ivThisMonthEvaluateProfit;

  @NonNull
  public final ImageView ivTodayEvaluateProfit;

  @NonNull
  public final ImageView ivTodayOtherProfit;

  @NonNull
  public final ImageView ivTodayPayNumTitle;

  @NonNull
  public final ImageView ivYesterdayEvaluateProfit;

  @NonNull
  public final ImageView ivYesterdayOtherProfit;

  @NonNull
  public final ImageView ivYesterdayPayNumTitle;

  /**
   * Plain View references are kept with their names as they stand. Their type allows only
   * View-level calls without a cast.
   */
  @NonNull
  public final View jrnumber;

  @NonNull
  public final View jrqt;

  @NonNull
  public final View jryg;

  /**
   * Guideline fields reference ConstraintLayout guides. A guide positions other views and is not
   * drawn, so changing one through its field moves whatever is constrained to it.
   */
  @NonNull
  public final Guideline mGuideLine1;

  @NonNull
  public final Guideline mGuideLine2;

  @NonNull
  public final Guideline mGuideLine3;

  @NonNull
  public final Guideline mGuideLineBalanceTop;

  @NonNull
  public final Guideline mGuideLineLeft;

  @NonNull
  public final Guideline mGuideLineMonthLeft;

  @NonNull
  public final Guideline mGuideLineMonthRight;

  @NonNull
  public final Guideline mGuideLineMonthTop;

  @NonNull
  public final Guideline mGuideLineMonthTop1;

  @NonNull
  public final Guideline mGuideLineMonthTop2;

  @NonNull
  public final Guideline mGuideLineProfitRecordLeft;

  @NonNull
  public final Guideline mGuideLineProfitRecordLeftY;

  @NonNull
  public final Guideline mGuideLineProfitRecordRight;

  @NonNull
  public final Guideline mGuideLineProfitRecordRightY;

  @NonNull
  public final Guideline mGuideLineProfitRecordTextLeft;

  @NonNull
  public final Guideline mGuideLineProfitRecordTextLeftY;

  @NonNull
  public final Guideline mGuideLineProfitRecordTop;

  @NonNull
  public final Guideline mGuideLineRight;

  @NonNull
  public final Guideline mGuideLineTitleTop;

  @NonNull
  public final Guideline mGuideLineTodayTop;

  @NonNull
  public final Guideline mGuideLineTodayTop1;

  @NonNull
  public final Guideline mGuideLineTodayTop2;

  @NonNull
  public final Guideline mGuideLineTotalEvaluateProfitTop;

  @NonNull
  public final Guideline mGuideLineWithDrawLeft;

  @NonNull
  public final Guideline mGuideLineWithDrawTop;

  @NonNull
  public final Guideline mGuideLineWithdrawRecordLeft;

  @NonNull
  public final Guideline mGuideLineWithdrawRecordRight;

  @NonNull
  public final Guideline mGuideLineWithdrawRecordTextLeft;

  @NonNull
  public final Guideline mGuideLineYesterdayTop;

  @NonNull
  public final Guideline mGuideLineYesterdayTop1;

  @NonNull
  public final Guideline mGuideLineYesterdayTop2;

  /**
   * Typed as LinearLayout, unlike the ConstraintLayout sections, so code that adds children or
   * changes orientation can use it without a cast.
   */
  @NonNull
  public final LinearLayout mMonthView;

  @NonNull
  public final ConstraintLayout mToolBarContainer;

  @NonNull
  public final View syjs;

  @NonNull
  public final View syyg;

  /**
   * TextViews whose text callers set through these fields. This class writes no text to any of
   * them and binds no expression to them.
   */
  @NonNull
  public final TextView tvCopyUserWithDraw;

  @NonNull
  public final TextView tvLastMonthEvaluateProfit;

  @NonNull
  public final TextView tvLastMonthEvaluateProfitMoney;

  @NonNull
  public final TextView tvLastMonthTrueProfit;

  @NonNull
  public final TextView tvLastMonthTrueProfitMoney;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvThisMonthEvaluateProfit;

  @NonNull
  public final TextView tvThisMonthEvaluateProfitMoney;

  @NonNull
  public final TextView tvTodayEvaluateProfit;

  @NonNull
  public final TextView tvTodayEvaluateProfitMoney;

  @NonNull
  public final TextView tvTodayOtherProfit;

  @NonNull
  public final TextView tvTodayOtherProfitMoney;

  @NonNull
  public final TextView tvTodayPayNum;

  @NonNull
  public final TextView tvTodayPayNumTitle;

  @NonNull
  public final TextView tvToolBarTitle;

  @NonNull
  public final TextView tvUserBalance;

  @NonNull
  public final TextView tvUserTotalSettleProfit;

  @NonNull
  public final TextView tvYesterdayEvaluateProfit;

  @NonNull
  public final TextView tvYesterdayEvaluateProfitMoney;

  @NonNull
  public final TextView tvYesterdayOtherProfit;

  @NonNull
  public final TextView tvYesterdayOtherProfitMoney;

  @NonNull
  public final TextView tvYesterdayPayNum;

  @NonNull
  public final TextView tvYesterdayPayNumTitle;

  @NonNull
  public final View zrnumber;

  @NonNull
  public final View zrqt;

  @NonNull
  public final View zryg;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The views arrive in one fixed order, which a caller must follow exactly. Several neighbouring
   * parameters share a type (three View parameters in a row, and long runs of Guideline and
   * TextView parameters), so passing two of them in swapped order still compiles and silently puts
   * each view into the other's field.
   */
  protected ActivityProfitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View byyg, ConstraintLayout clProfitRecordD, ConstraintLayout clProfitRecordY,
      ConstraintLayout clTodayView, ConstraintLayout clWithdrawRecord,
      ConstraintLayout clYesterdayView, ImageView ivBack, ImageView ivLastMonthEvaluateProfit,
      ImageView ivLastMonthTrueProfit, ImageView ivThisMonthEvaluateProfit,
      ImageView ivTodayEvaluateProfit, ImageView ivTodayOtherProfit, ImageView ivTodayPayNumTitle,
      ImageView ivYesterdayEvaluateProfit, ImageView ivYesterdayOtherProfit,
      ImageView ivYesterdayPayNumTitle, View jrnumber, View jrqt, View jryg, Guideline mGuideLine1,
      Guideline mGuideLine2, Guideline mGuideLine3, Guideline mGuideLineBalanceTop,
      Guideline mGuideLineLeft, Guideline mGuideLineMonthLeft, Guideline mGuideLineMonthRight,
      Guideline mGuideLineMonthTop, Guideline mGuideLineMonthTop1, Guideline mGuideLineMonthTop2,
      Guideline mGuideLineProfitRecordLeft, Guideline mGuideLineProfitRecordLeftY,
      Guideline mGuideLineProfitRecordRight, Guideline mGuideLineProfitRecordRightY,
      Guideline mGuideLineProfitRecordTextLeft, Guideline mGuideLineProfitRecordTextLeftY,
      Guideline mGuideLineProfitRecordTop, Guideline mGuideLineRight, Guideline mGuideLineTitleTop,
      Guideline mGuideLineTodayTop, Guideline mGuideLineTodayTop1, Guideline mGuideLineTodayTop2,
      Guideline mGuideLineTotalEvaluateProfitTop, Guideline mGuideLineWithDrawLeft,
      Guideline mGuideLineWithDrawTop, Guideline mGuideLineWithdrawRecordLeft,
      Guideline mGuideLineWithdrawRecordRight, Guideline mGuideLineWithdrawRecordTextLeft,
      Guideline mGuideLineYesterdayTop, Guideline mGuideLineYesterdayTop1,
      Guideline mGuideLineYesterdayTop2, LinearLayout mMonthView,
      ConstraintLayout mToolBarContainer, View syjs, View syyg, TextView tvCopyUserWithDraw,
      TextView tvLastMonthEvaluateProfit, TextView tvLastMonthEvaluateProfitMoney,
      TextView tvLastMonthTrueProfit, TextView tvLastMonthTrueProfitMoney, TextView tvRightBtn,
      TextView tvThisMonthEvaluateProfit, TextView tvThisMonthEvaluateProfitMoney,
      TextView tvTodayEvaluateProfit, TextView tvTodayEvaluateProfitMoney,
      TextView tvTodayOtherProfit, TextView tvTodayOtherProfitMoney, TextView tvTodayPayNum,
      TextView tvTodayPayNumTitle, TextView tvToolBarTitle, TextView tvUserBalance,
      TextView tvUserTotalSettleProfit, TextView tvYesterdayEvaluateProfit,
      TextView tvYesterdayEvaluateProfitMoney, TextView tvYesterdayOtherProfit,
      TextView tvYesterdayOtherProfitMoney, TextView tvYesterdayPayNum,
      TextView tvYesterdayPayNumTitle, View zrnumber, View zrqt, View zryg) {
    // The superclass must be set up with the binding component, root and local field count before
    // any field is used; Java also requires this call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.byyg = byyg;
    this.clProfitRecordD = clProfitRecordD;
    this.clProfitRecordY = clProfitRecordY;
    this.clTodayView = clTodayView;
    this.clWithdrawRecord = clWithdrawRecord;
    this.clYesterdayView = clYesterdayView;
    this.ivBack = ivBack;
    this.ivLastMonthEvaluateProfit = ivLastMonthEvaluateProfit;
    this.ivLastMonthTrueProfit = ivLastMonthTrueProfit;
    this.ivThisMonthEvaluateProfit = ivThisMonthEvaluateProfit;
    this.ivTodayEvaluateProfit = ivTodayEvaluateProfit;
    this.ivTodayOtherProfit = ivTodayOtherProfit;
    this.ivTodayPayNumTitle = ivTodayPayNumTitle;
    this.ivYesterdayEvaluateProfit = ivYesterdayEvaluateProfit;
    this.ivYesterdayOtherProfit = ivYesterdayOtherProfit;
    this.ivYesterdayPayNumTitle = ivYesterdayPayNumTitle;
    this.jrnumber = jrnumber;
    this.jrqt = jrqt;
    this.jryg = jryg;
    this.mGuideLine1 = mGuideLine1;
    this.mGuideLine2 = mGuideLine2;
    this.mGuideLine3 = mGuideLine3;
    this.mGuideLineBalanceTop = mGuideLineBalanceTop;
    this.mGuideLineLeft = mGuideLineLeft;
    this.mGuideLineMonthLeft = mGuideLineMonthLeft;
    this.mGuideLineMonthRight = mGuideLineMonthRight;
    this.mGuideLineMonthTop = mGuideLineMonthTop;
    this.mGuideLineMonthTop1 = mGuideLineMonthTop1;
    this.mGuideLineMonthTop2 = mGuideLineMonthTop2;
    this.mGuideLineProfitRecordLeft = mGuideLineProfitRecordLeft;
    this.mGuideLineProfitRecordLeftY = mGuideLineProfitRecordLeftY;
    this.mGuideLineProfitRecordRight = mGuideLineProfitRecordRight;
    this.mGuideLineProfitRecordRightY = mGuideLineProfitRecordRightY;
    this.mGuideLineProfitRecordTextLeft = mGuideLineProfitRecordTextLeft;
    this.mGuideLineProfitRecordTextLeftY = mGuideLineProfitRecordTextLeftY;
    this.mGuideLineProfitRecordTop = mGuideLineProfitRecordTop;
    this.mGuideLineRight = mGuideLineRight;
    this.mGuideLineTitleTop = mGuideLineTitleTop;
    this.mGuideLineTodayTop = mGuideLineTodayTop;
    this.mGuideLineTodayTop1 = mGuideLineTodayTop1;
    this.mGuideLineTodayTop2 = mGuideLineTodayTop2;
    this.mGuideLineTotalEvaluateProfitTop = mGuideLineTotalEvaluateProfitTop;
    this.mGuideLineWithDrawLeft = mGuideLineWithDrawLeft;
    this.mGuideLineWithDrawTop = mGuideLineWithDrawTop;
    this.mGuideLineWithdrawRecordLeft = mGuideLineWithdrawRecordLeft;
    this.mGuideLineWithdrawRecordRight = mGuideLineWithdrawRecordRight;
    this.mGuideLineWithdrawRecordTextLeft = mGuideLineWithdrawRecordTextLeft;
    this.mGuideLineYesterdayTop = mGuideLineYesterdayTop;
    this.mGuideLineYesterdayTop1 = mGuideLineYesterdayTop1;
    this.mGuideLineYesterdayTop2 = mGuideLineYesterdayTop2;
    this.mMonthView = mMonthView;
    this.mToolBarContainer = mToolBarContainer;
    this.syjs = syjs;
    this.syyg = syyg;
    this.tvCopyUserWithDraw = tvCopyUserWithDraw;
    this.tvLastMonthEvaluateProfit = tvLastMonthEvaluateProfit;
    this.tvLastMonthEvaluateProfitMoney = tvLastMonthEvaluateProfitMoney;
    this.tvLastMonthTrueProfit = tvLastMonthTrueProfit;
    this.tvLastMonthTrueProfitMoney = tvLastMonthTrueProfitMoney;
    this.tvRightBtn = tvRightBtn;
    this.tvThisMonthEvaluateProfit = tvThisMonthEvaluateProfit;
    this.tvThisMonthEvaluateProfitMoney = tvThisMonthEvaluateProfitMoney;
    this.tvTodayEvaluateProfit = tvTodayEvaluateProfit;
    this.tvTodayEvaluateProfitMoney = tvTodayEvaluateProfitMoney;
    this.tvTodayOtherProfit = tvTodayOtherProfit;
    this.tvTodayOtherProfitMoney = tvTodayOtherProfitMoney;
    this.tvTodayPayNum = tvTodayPayNum;
    this.tvTodayPayNumTitle = tvTodayPayNumTitle;
    this.tvToolBarTitle = tvToolBarTitle;
    this.tvUserBalance = tvUserBalance;
    this.tvUserTotalSettleProfit = tvUserTotalSettleProfit;
    this.tvYesterdayEvaluateProfit = tvYesterdayEvaluateProfit;
    this.tvYesterdayEvaluateProfitMoney = tvYesterdayEvaluateProfitMoney;
    this.tvYesterdayOtherProfit = tvYesterdayOtherProfit;
    this.tvYesterdayOtherProfitMoney = tvYesterdayOtherProfitMoney;
    this.tvYesterdayPayNum = tvYesterdayPayNum;
    this.tvYesterdayPayNumTitle = tvYesterdayPayNumTitle;
    this.zrnumber = zrnumber;
    this.zrqt = zrqt;
    this.zryg = zryg;
  }

  /**
   * Abstract, so the subclass decides how the listener is stored and whether setting it triggers a
   * rebind. getListener returns only what ends up in mListener.
   */
  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so most callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_profit. With attachToRoot false, root only supplies layout parameters and
    // the returned root view is not added to it; with true, it is added to root. A null root
    // cannot be attached to.
    return ViewDataBinding.<ActivityProfitBinding>inflateInternal(inflater, R.layout.activity_profit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfitBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload of the shorter inflate call, again with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no layout parameters from a parent
    // until someone adds it to one.
    return ViewDataBinding.<ActivityProfitBinding>inflateInternal(inflater, R.layout.activity_profit, null, false, component);
  }

  public static ActivityProfitBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfitBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding class to build for this view. The result comes
    // back as the general binding type and is cast to this class.
    return (ActivityProfitBinding)bind(component, view, R.layout.activity_profit);
  }
}
