/*
 * Concrete binding for the coupon detail layout: a static table maps each view id to an array
 * slot, the base constructor receives the views from those slots, and a dirty-flag word records
 * whether a rebind is pending. Construction runs mapBindings, assigns the views, tags the root and
 * finally calls invalidateAll, which marks the binding dirty and schedules executeBindings. No
 * variables or observed fields are handled, so onFieldChange never reports a change and
 * executeBindings only clears the flags that hasPendingBindings reads.
 */
package com.dradarix.couponeleven.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

public class ActivityCouponDetailBindingImpl extends ActivityCouponDetailBinding  {

    /**
     * Null because there are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to array slot; slot 0 is reserved for the root ConstraintLayout, so
        // numbering runs from 1 to 24, which is why mapBindings is asked for 25 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mGuideLineLeft, 1);
        sViewsWithIds.put(R.id.mGuideLineRight, 2);
        sViewsWithIds.put(R.id.mGuideLineTop, 3);
        sViewsWithIds.put(com.pqhapp.android.R.id.ivBack, 4);
        sViewsWithIds.put(R.id.ivShareCoupon, 5);
        sViewsWithIds.put(R.id.tvShareCoupon, 6);
        sViewsWithIds.put(R.id.mShareCouponView, 7);
        sViewsWithIds.put(R.id.mGuideLineCouponTop, 8);
        sViewsWithIds.put(R.id.mGuideLineLeft1, 9);
        sViewsWithIds.put(R.id.mGuideLineRight1, 10);
        sViewsWithIds.put(R.id.mGuideLineNameTop, 11);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvShopName, 12);
        sViewsWithIds.put(R.id.mGuideLineCouponDetailTop, 13);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvCouponInfo, 14);
        sViewsWithIds.put(R.id.mGuideLineConditionTop, 15);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvConditionTitle, 16);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvCondition, 17);
        sViewsWithIds.put(R.id.tvDeadlineTitle, 18);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvDeadline, 19);
        sViewsWithIds.put(R.id.mGuideLineTipTop, 20);
        sViewsWithIds.put(R.id.mGuideLineBtnTop, 21);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvGetCard, 22);
        sViewsWithIds.put(R.id.mGuideLineImageTop, 23);
        sViewsWithIds.put(com.pqhapp.android.R.id.ivShopPic, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // all bits set: everything is dirty until the first rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 25-element array, placing each view
     * at the slot its id has in sViewsWithIds; the private constructor then reads that array.
     */
    public ActivityCouponDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads a slot fixed in the static block; for example R.id.ivShopPic was put at 24,
     * so bindings[24] becomes ivShopPic, the third view argument, and changing a slot number there
     * without changing the index here would pass the wrong view or fail the cast.
     */
    private ActivityCouponDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the base class watches no observables, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the layout root, filled by mapBindings itself rather than through
        // sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with root, so a later lookup on that view can return it.
        setRootTag(root);
        // Called last, after every field is assigned, so the rebind it schedules never runs
        // against unassigned views.
        invalidateAll();
    }

    /**
     * Sets the one flag bit this class uses under the instance lock, then requestRebind schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags, and true again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The switch has no cases because the base was given zero local fields, so every call returns
     * false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and clears the flags in one locked step, so an invalidateAll that arrives afterwards
     * keeps its bit for the next pass; with no bound expressions, nothing is written to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
