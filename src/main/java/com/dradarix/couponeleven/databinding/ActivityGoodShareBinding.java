/*
 * Abstract binding for R.layout.activity_good_share. It holds thirty-one typed view references and
 * two bindable variables: the shared click listener and a PageTipBean. The setters are abstract
 * and the getters return the stored fields directly. Every static inflate and bind overload ends
 * in inflateInternal or bind with the layout id. The shorter overloads only add
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradarix.couponeleven.R;
import com.dradarix.couponeleven.data.bean.PageTipBean;

/**
 * Typed handles to the views of R.layout.activity_good_share that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class ActivityGoodShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoodEvaluateProfit;

  @NonNull
  public final ImageView ivGoodInfo;

  @NonNull
  public final ImageView ivGoodPics;

  @NonNull
  public final ImageView ivSharePic;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View mEvaluateProfitBg;

  /**
   * Guideline is an invisible ConstraintLayout anchor. The other views line up against it, and
   * code can move it through its layout params.
   */
  @NonNull
  public final Guideline mGuideLineBtnTop;

  @NonNull
  public final Guideline mGuideLineContentTop;

  @NonNull
  public final Guideline mGuideLineGoodEvaluateProfitTop;

  @NonNull
  public final Guideline mGuideLineGoodInfoTop;

  @NonNull
  public final Guideline mGuideLineGoodNameTop;

  @NonNull
  public final Guideline mGuideLineGoodPicTop;

  @NonNull
  public final Guideline mGuideLineGoodPicsTop;

  @NonNull
  public final Guideline mGuideLineGoodPriceTop;

  @NonNull
  public final Guideline mGuideLineGoodProfitTop;

  @NonNull
  public final Guideline mGuideLineGoodTaoLinkTop;

  @NonNull
  public final Guideline mGuideLineImg;

  @NonNull
  public final Guideline mGuideLineLeft;

  @NonNull
  public final Guideline mGuideLineRight;

  @NonNull
  public final Guideline mGuideLineText;

  /**
   * A RecyclerView shows no items until an adapter is attached to it.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Typed as plain View, like mEvaluateProfitBg.
   */
  @NonNull
  public final View mToolBarContainer;

  @NonNull
  public final TextView tvCopyTaobaoLink;

  @NonNull
  public final TextView tvDownloadAppTip;

  @NonNull
  public final TextView tvGoodCouponPrice;

  @NonNull
  public final TextView tvGoodCouponPriceTitle;

  @NonNull
  public final TextView tvGoodEvaluateProfit;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodOriginalPrice;

  @NonNull
  public final TextView tvGoodOriginalPriceTitle;

  @NonNull
  public final TextView tvShareGoodPic;

  @NonNull
  public final TextView tvShareText;

  /**
   * One click listener for every clickable view of the layout; its onClick tells them apart by
   * id. It stays null until setListener runs.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Loading / tip / content state of the page; null until setPageTipBean runs.
   */
  @Bindable
  protected PageTipBean mPageTipBean;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected ActivityGoodShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoodEvaluateProfit, ImageView ivGoodInfo, ImageView ivGoodPics,
      ImageView ivSharePic, View mEvaluateProfitBg, Guideline mGuideLineBtnTop,
      Guideline mGuideLineContentTop, Guideline mGuideLineGoodEvaluateProfitTop,
      Guideline mGuideLineGoodInfoTop, Guideline mGuideLineGoodNameTop,
      Guideline mGuideLineGoodPicTop, Guideline mGuideLineGoodPicsTop,
      Guideline mGuideLineGoodPriceTop, Guideline mGuideLineGoodProfitTop,
      Guideline mGuideLineGoodTaoLinkTop, Guideline mGuideLineImg, Guideline mGuideLineLeft,
      Guideline mGuideLineRight, Guideline mGuideLineText, RecyclerView mRecyclerView,
      View mToolBarContainer, TextView tvCopyTaobaoLink, TextView tvDownloadAppTip,
      TextView tvGoodCouponPrice, TextView tvGoodCouponPriceTitle, TextView tvGoodEvaluateProfit,
      TextView tvGoodName, TextView tvGoodOriginalPrice, TextView tvGoodOriginalPriceTitle,
      TextView tvShareGoodPic, TextView tvShareText) {
    // The local field count is passed through unchanged. It tells the base class how many
    // observable fields the implementing class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoodEvaluateProfit = ivGoodEvaluateProfit;
    this.ivGoodInfo = ivGoodInfo;
    this.ivGoodPics = ivGoodPics;
    this.ivSharePic = ivSharePic;
    this.mEvaluateProfitBg = mEvaluateProfitBg;
    this.mGuideLineBtnTop = mGuideLineBtnTop;
    this.mGuideLineContentTop = mGuideLineContentTop;
    this.mGuideLineGoodEvaluateProfitTop = mGuideLineGoodEvaluateProfitTop;
    this.mGuideLineGoodInfoTop = mGuideLineGoodInfoTop;
    this.mGuideLineGoodNameTop = mGuideLineGoodNameTop;
    this.mGuideLineGoodPicTop = mGuideLineGoodPicTop;
    this.mGuideLineGoodPicsTop = mGuideLineGoodPicsTop;
    this.mGuideLineGoodPriceTop = mGuideLineGoodPriceTop;
    this.mGuideLineGoodProfitTop = mGuideLineGoodProfitTop;
    this.mGuideLineGoodTaoLinkTop = mGuideLineGoodTaoLinkTop;
    this.mGuideLineImg = mGuideLineImg;
    this.mGuideLineLeft = mGuideLineLeft;
    this.mGuideLineRight = mGuideLineRight;
    this.mGuideLineText = mGuideLineText;
    this.mRecyclerView = mRecyclerView;
    this.mToolBarContainer = mToolBarContainer;
    this.tvCopyTaobaoLink = tvCopyTaobaoLink;
    this.tvDownloadAppTip = tvDownloadAppTip;
    this.tvGoodCouponPrice = tvGoodCouponPrice;
    this.tvGoodCouponPriceTitle = tvGoodCouponPriceTitle;
    this.tvGoodEvaluateProfit = tvGoodEvaluateProfit;
    this.tvGoodName = tvGoodName;
    this.tvGoodOriginalPrice = tvGoodOriginalPrice;
    this.tvGoodOriginalPriceTitle = tvGoodOriginalPriceTitle;
    this.tvShareGoodPic = tvShareGoodPic;
    this.tvShareText = tvShareText;
  }

  /**
   * Abstract: the implementing class decides how the listener is stored and reaches the views.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    // Null while no listener has been stored in mListener.
    return mListener;
  }

  /**
   * Abstract like setListener; the value is held in mPageTipBean.
   */
  public abstract void setPageTipBean(@Nullable PageTipBean pageTipBean);

  @Nullable
  public PageTipBean getPageTipBean() {
    // Null while no PageTipBean has been stored.
    return mPageTipBean;
  }

  @NonNull
  public static ActivityGoodShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the inflated view. When attachToRoot is true, the view
    // is also added to root; the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded untyped, and inflateInternal inflates the layout by id and
    // returns its binding.
    return ViewDataBinding.<ActivityGoodShareBinding>inflateInternal(inflater, R.layout.activity_good_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root is null and attachToRoot is false. The layout params of
    // the top view are then not applied by LayoutInflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented form, with a null root and no attaching.
    return ViewDataBinding.<ActivityGoodShareBinding>inflateInternal(inflater, R.layout.activity_good_share, null, false, component);
  }

  @NonNull
  public static ActivityGoodShareBinding bind(@NonNull View view) {
    // For a view already inflated from activity_good_share, for example through setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for this layout id to this type.
    return (ActivityGoodShareBinding)bind(component, view, R.layout.activity_good_share);
  }
}
