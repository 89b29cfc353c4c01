/*
 * Holds typed handles to 22 views of R.layout.good_detail_info_item and creates the binding by
 * inflating or by attaching to an existing tree. Twelve handles are TextViews, three are
 * ImageViews, one is the app's BannerView and six are typed only as View. The non-deprecated
 * factories fill in DataBindingUtil.getDefaultComponent() and forward to the @Deprecated
 * overloads. Those reach inflateInternal or the base bind with this layout's id.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;
import com.dradarix.couponeleven.ui.view.BannerView;

/**
 * Typed handles to the views of R.layout.good_detail_info_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class GoodDetailInfoItemBinding extends ViewDataBinding {
  /**
   * Typed as View: listeners and visibility work directly, but any subclass method needs a cast.
   */
  @NonNull
  public final View clGetCoupon;

  @NonNull
  public final View clGoodDetail;

  @NonNull
  public final View goodsdetailClshop;

  /**
   * TextView handle, so text can be set without a cast.
   */
  @NonNull
  public final TextView goodsdetailJiangprice;

  @NonNull
  public final View goodsdetailLlWenAn;

  @NonNull
  public final View goodsdetailLlq1;

  @NonNull
  public final TextView goodsdetailQuanprice;

  @NonNull
  public final TextView goodsdetailTvGoodsWenAn;

  @NonNull
  public final TextView goodsdetailTvshopname;

  @NonNull
  public final ImageView goodsdetailTvshoptype;

  @NonNull
  public final ImageView imagGoodstype;

  @NonNull
  public final ImageView ivGoodDetailOpen;

  /**
   * BannerView comes from com.dradarix.couponeleven.ui.view, so its methods are the app's own
   * rather than the framework's.
   */
  @NonNull
  public final BannerView mBanner;

  @NonNull
  public final TextView tvCouponInfo;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponPriceTitle;

  @NonNull
  public final TextView tvCouponRetainNum;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodVolume;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOriginalPriceType;

  /**
   * Another plain View handle, like clGetCoupon and the other View-typed fields.
   */
  @NonNull
  public final View viewXian;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected GoodDetailInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clGetCoupon, View clGoodDetail, View goodsdetailClshop, TextView goodsdetailJiangprice,
      View goodsdetailLlWenAn, View goodsdetailLlq1, TextView goodsdetailQuanprice,
      TextView goodsdetailTvGoodsWenAn, TextView goodsdetailTvshopname,
      ImageView goodsdetailTvshoptype, ImageView imagGoodstype, ImageView ivGoodDetailOpen,
      BannerView mBanner, TextView tvCouponInfo, TextView tvCouponPrice,
      TextView tvCouponPriceTitle, TextView tvCouponRetainNum, TextView tvGoodName,
      TextView tvGoodVolume, TextView tvOriginalPrice, TextView tvOriginalPriceType,
      View viewXian) {
    // The subclass passes 0 here, so the base tracks no observable fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned once from the matching argument. Swapping two same-typed arguments,
    // such as two TextViews, would compile and silently mislabel views.
    this.clGetCoupon = clGetCoupon;
    this.clGoodDetail = clGoodDetail;
    this.goodsdetailClshop = goodsdetailClshop;
    this.goodsdetailJiangprice = goodsdetailJiangprice;
    this.goodsdetailLlWenAn = goodsdetailLlWenAn;
    this.goodsdetailLlq1 = goodsdetailLlq1;
    this.goodsdetailQuanprice = goodsdetailQuanprice;
    this.goodsdetailTvGoodsWenAn = goodsdetailTvGoodsWenAn;
    this.goodsdetailTvshopname = goodsdetailTvshopname;
    this.goodsdetailTvshoptype = goodsdetailTvshoptype;
    this.imagGoodstype = imagGoodstype;
    this.ivGoodDetailOpen = ivGoodDetailOpen;
    this.mBanner = mBanner;
    this.tvCouponInfo = tvCouponInfo;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponPriceTitle = tvCouponPriceTitle;
    this.tvCouponRetainNum = tvCouponRetainNum;
    this.tvGoodName = tvGoodName;
    this.tvGoodVolume = tvGoodVolume;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPriceType = tvOriginalPriceType;
    this.viewXian = viewXian;
  }

  @NonNull
  public static GoodDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.good_detail_info_item under root and returns the binding.
    // When attachToRoot is true the new tree is already a child of root.
    return ViewDataBinding.<GoodDetailInfoItemBinding>inflateInternal(inflater, R.layout.good_detail_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static GoodDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root's layout_ attributes
    // cannot be turned into LayoutParams.
    return ViewDataBinding.<GoodDetailInfoItemBinding>inflateInternal(inflater, R.layout.good_detail_info_item, null, false, component);
  }

  @NonNull
  public static GoodDetailInfoItemBinding bind(@NonNull View view) {
    // Use this for a view that already exists, for example one inflated without binding support.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodDetailInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a tree from good_detail_info_item.
    return (GoodDetailInfoItemBinding)bind(component, view, R.layout.good_detail_info_item);
  }
}
