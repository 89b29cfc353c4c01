/*
 * Holds typed references to the customer service screen's views and offers static ways to obtain
 * them. The inflate overloads create a new tree from activity_customer_service through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a tree that already exists. Overloads
 * without a component argument use DataBindingUtil's default component. A subclass fills every
 * final field once through the protected constructor, whose positional parameters must line up
 * with the views it casts.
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

public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {

    /**
     * A second ConstraintLayout reference besides mToolBarContainer; the two are distinct fields
     * and may refer to different views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout4;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline icmGuideLineTop;
    @NonNull
    public final android.widget.ImageView ivBack;
    /**
     * Declared as a TextView, so it carries text rather than an image.
     */
    @NonNull
    public final android.widget.TextView ivTitle;
    /**
     * All Guideline fields share one type, so an argument passed in the wrong position is not
     * caught by the compiler and silently points the field at another guideline.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline mGuideLine1;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline mGuideLine2;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline mGuideLine3;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline mGuideLineLayoutLeft2;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop10;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop2;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop7;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop8;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop9;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline mGuideLineLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline mGuideLineRight;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline mGuideLineUpdateUpdateVersionBtnLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline mGuideLineUpdateUpdateVersionBtnRight;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer;
    /**
     * tvNewVersionBtn, tvRightBtn and tvUpdateVersionBtn are plain TextViews; nothing in this
     * class attaches click handling to them, so callers must set any listeners.
     */
    @NonNull
    public final android.widget.TextView tvNewVersionBtn;
    @NonNull
    public final android.widget.TextView tvRightBtn;
    @NonNull
    public final android.widget.TextView tvServiceTime;
    @NonNull
    public final android.widget.TextView tvToolBarTitle;
    @NonNull
    public final android.widget.TextView tvUpdateVersionBtn;
    /**
     * _localFieldCount sizes ViewDataBinding's tracking of observable fields. The other arguments
     * are positional, so the order here must match the order in which the subclass passes its cast
     * views; changing a view means updating this signature, the fields and that subclass together.
     */
    protected ActivityCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout4
        , androidx.constraintlayout.widget.Guideline icmGuideLineTop
        , android.widget.ImageView ivBack
        , android.widget.TextView ivTitle
        , androidx.constraintlayout.widget.Guideline mGuideLine1
        , androidx.constraintlayout.widget.Guideline mGuideLine2
        , androidx.constraintlayout.widget.Guideline mGuideLine3
        , androidx.constraintlayout.widget.Guideline mGuideLineLayoutLeft2
        , androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop10
        , androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop2
        , androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop7
        , androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop8
        , androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop9
        , androidx.constraintlayout.widget.Guideline mGuideLineLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineRight
        , androidx.constraintlayout.widget.Guideline mGuideLineUpdateUpdateVersionBtnLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineUpdateUpdateVersionBtnRight
        , androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer
        , android.widget.TextView tvNewVersionBtn
        , android.widget.TextView tvRightBtn
        , android.widget.TextView tvServiceTime
        , android.widget.TextView tvToolBarTitle
        , android.widget.TextView tvUpdateVersionBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is assigned exactly once, so its reference never changes after
        // construction.
        this.constraintLayout4 = constraintLayout4;
        this.icmGuideLineTop = icmGuideLineTop;
        this.ivBack = ivBack;
        this.ivTitle = ivTitle;
        this.mGuideLine1 = mGuideLine1;
        this.mGuideLine2 = mGuideLine2;
        this.mGuideLine3 = mGuideLine3;
        this.mGuideLineLayoutLeft2 = mGuideLineLayoutLeft2;
        this.mGuideLineLayoutTop10 = mGuideLineLayoutTop10;
        this.mGuideLineLayoutTop2 = mGuideLineLayoutTop2;
        this.mGuideLineLayoutTop7 = mGuideLineLayoutTop7;
        this.mGuideLineLayoutTop8 = mGuideLineLayoutTop8;
        this.mGuideLineLayoutTop9 = mGuideLineLayoutTop9;
        this.mGuideLineLeft = mGuideLineLeft;
        this.mGuideLineRight = mGuideLineRight;
        this.mGuideLineUpdateUpdateVersionBtnLeft = mGuideLineUpdateUpdateVersionBtnLeft;
        this.mGuideLineUpdateUpdateVersionBtnRight = mGuideLineUpdateUpdateVersionBtnRight;
        this.mToolBarContainer = mToolBarContainer;
        this.tvNewVersionBtn = tvNewVersionBtn;
        this.tvRightBtn = tvRightBtn;
        this.tvServiceTime = tvServiceTime;
        this.tvToolBarTitle = tvToolBarTitle;
        this.tvUpdateVersionBtn = tvUpdateVersionBtn;
    }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. With false, root only provides layout
    // parameters and the caller attaches the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so this class can only be produced from
        // activity_customer_service; the component is forwarded as a plain Object.
        return ViewDataBinding.<ActivityCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_customer_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, producing a detached tree that the caller
    // must add to a parent or use as activity content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Because root is null, the root view has no parent-derived layout parameters until it is
        // attached.
        return ViewDataBinding.<ActivityCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_customer_service, null, false, component);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View view) {
    // Wraps views that already exist, for example after setContentView, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the framework returning this layout's binding class for the id; this
    // method does not check it.
    return (ActivityCustomerServiceBinding)bind(component, view, R.layout.activity_customer_service);
  }
}
