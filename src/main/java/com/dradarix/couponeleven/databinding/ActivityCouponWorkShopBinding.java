/*
 * Declares typed references to the coupon workshop layout's views, along with the static entry
 * points that create them. The inflate overloads build a new tree from activity_coupon_work_shop
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a tree that already exists.
 * Both paths return the binding object the framework associates with that layout. Overloads
 * without a component argument fill in DataBindingUtil's default component. Each field is set once
 * by the protected constructor, so a subclass must pass the views in exactly the parameter order
 * declared here.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

public abstract class ActivityCouponWorkShopBinding extends ViewDataBinding {

    /**
     * This field and constraintLayout3 are typed as CardView, and the subclass casts its slots 16
     * and 24 to that type, so the layout's elements must really be CardViews or construction fails
     * with a ClassCastException.
     */
    @NonNull
    public final androidx.cardview.widget.CardView actAboutIntroduce;
    @NonNull
    public final androidx.cardview.widget.CardView constraintLayout3;
    /**
     * All the Guideline fields share one type, so swapping two of them in a constructor call still
     * compiles and runs, but it hands each field the wrong guideline and layout code then moves
     * the wrong line.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineDataTop;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineDetailLayoutBot;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineDetailLayoutTop;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineLeftdataRight;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineRight;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTextTop;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTipBot;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTipLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTipRight;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTipTop;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTitleLayoutBot;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineUploadBtnLayoutTop;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineUploadIcLayoutBot;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineUploadIcLayoutTop;
    @NonNull
    public final android.widget.ImageView ivBack;
    /**
     * Declared as a TextView, so callers get text methods on it rather than ImageView ones.
     */
    @NonNull
    public final android.widget.TextView ivContentText;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline mGuideLine1;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline mGuideLine2;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline mGuideLine3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer;
    @NonNull
    public final android.widget.TextView tvCouponTotalDataLeft;
    @NonNull
    public final android.widget.TextView tvCouponTotalDataRight;
    @NonNull
    public final android.widget.TextView tvCouponTotalLeft;
    @NonNull
    public final android.widget.TextView tvCouponTotalRight;
    /**
     * This field is a plain TextView; nothing in this class sets a click listener on it or on any
     * other view.
     */
    @NonNull
    public final android.widget.TextView tvRightBtn;
    @NonNull
    public final android.widget.TextView tvToolBarTitle;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track, and the subclass
     * shown passes 0. The remaining arguments are positional and must match the subclass's
     * bindings[] casts one for one; adding a view means changing this signature, the field list
     * and the subclass casts together.
     */
    protected ActivityCouponWorkShopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView actAboutIntroduce
        , androidx.cardview.widget.CardView constraintLayout3
        , androidx.constraintlayout.widget.Guideline guidelineDataTop
        , androidx.constraintlayout.widget.Guideline guidelineDetailLayoutBot
        , androidx.constraintlayout.widget.Guideline guidelineDetailLayoutTop
        , androidx.constraintlayout.widget.Guideline guidelineLeft
        , androidx.constraintlayout.widget.Guideline guidelineLeftdataRight
        , androidx.constraintlayout.widget.Guideline guidelineRight
        , androidx.constraintlayout.widget.Guideline guidelineTextTop
        , androidx.constraintlayout.widget.Guideline guidelineTipBot
        , androidx.constraintlayout.widget.Guideline guidelineTipLeft
        , androidx.constraintlayout.widget.Guideline guidelineTipRight
        , androidx.constraintlayout.widget.Guideline guidelineTipTop
        , androidx.constraintlayout.widget.Guideline guidelineTitleLayoutBot
        , androidx.constraintlayout.widget.Guideline guidelineUploadBtnLayoutTop
        , androidx.constraintlayout.widget.Guideline guidelineUploadIcLayoutBot
        , androidx.constraintlayout.widget.Guideline guidelineUploadIcLayoutTop
        , android.widget.ImageView ivBack
        , android.widget.TextView ivContentText
        , androidx.constraintlayout.widget.Guideline mGuideLine1
        , androidx.constraintlayout.widget.Guideline mGuideLine2
        , androidx.constraintlayout.widget.Guideline mGuideLine3
        , androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer
        , android.widget.TextView tvCouponTotalDataLeft
        , android.widget.TextView tvCouponTotalDataRight
        , android.widget.TextView tvCouponTotalLeft
        , android.widget.TextView tvCouponTotalRight
        , android.widget.TextView tvRightBtn
        , android.widget.TextView tvToolBarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Every view field is final and assigned exactly once here, so a reference taken from the
        // binding stays the same view for the binding's whole life.
        this.actAboutIntroduce = actAboutIntroduce;
        this.constraintLayout3 = constraintLayout3;
        this.guidelineDataTop = guidelineDataTop;
        this.guidelineDetailLayoutBot = guidelineDetailLayoutBot;
        this.guidelineDetailLayoutTop = guidelineDetailLayoutTop;
        this.guidelineLeft = guidelineLeft;
        this.guidelineLeftdataRight = guidelineLeftdataRight;
        this.guidelineRight = guidelineRight;
        this.guidelineTextTop = guidelineTextTop;
        this.guidelineTipBot = guidelineTipBot;
        this.guidelineTipLeft = guidelineTipLeft;
        this.guidelineTipRight = guidelineTipRight;
        this.guidelineTipTop = guidelineTipTop;
        this.guidelineTitleLayoutBot = guidelineTitleLayoutBot;
        this.guidelineUploadBtnLayoutTop = guidelineUploadBtnLayoutTop;
        this.guidelineUploadIcLayoutBot = guidelineUploadIcLayoutBot;
        this.guidelineUploadIcLayoutTop = guidelineUploadIcLayoutTop;
        this.ivBack = ivBack;
        this.ivContentText = ivContentText;
        this.mGuideLine1 = mGuideLine1;
        this.mGuideLine2 = mGuideLine2;
        this.mGuideLine3 = mGuideLine3;
        this.mToolBarContainer = mToolBarContainer;
        this.tvCouponTotalDataLeft = tvCouponTotalDataLeft;
        this.tvCouponTotalDataRight = tvCouponTotalDataRight;
        this.tvCouponTotalLeft = tvCouponTotalLeft;
        this.tvCouponTotalRight = tvCouponTotalRight;
        this.tvRightBtn = tvRightBtn;
        this.tvToolBarTitle = tvToolBarTitle;
    }

  @NonNull
  public static ActivityCouponWorkShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated

  @NonNull
  public static ActivityCouponWorkShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so this binding type can only be produced from
        // activity_coupon_work_shop. The component is passed through as a plain Object.
        return ViewDataBinding.<ActivityCouponWorkShopBinding>inflateInternal(inflater, R.layout.activity_coupon_work_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponWorkShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with root null and attachToRoot false, so the result is detached; the caller must
    // place binding.getRoot() in a parent or set it as activity content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated

  @NonNull
  public static ActivityCouponWorkShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view gets no parent-derived layout parameters until it is
        // attached somewhere.
        return ViewDataBinding.<ActivityCouponWorkShopBinding>inflateInternal(inflater, R.layout.activity_coupon_work_shop, null, false, component);
  }

  @NonNull
  public static ActivityCouponWorkShopBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere, for example by setContentView, instead of
    // inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated

  @NonNull
  public static ActivityCouponWorkShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the framework returns this layout's binding class for the id; this method
    // does not check it.
    return (ActivityCouponWorkShopBinding)bind(component, view, R.layout.activity_coupon_work_shop);
  }
}
