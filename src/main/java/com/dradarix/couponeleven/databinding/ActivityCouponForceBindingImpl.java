/*
 * Concrete binding for the coupon force layout, built the same way as the detail binding: a static
 * id-to-slot table drives mapBindings, the base constructor receives the views by slot, and a
 * dirty-flag word under the instance lock tracks pending rebinds. invalidateAll runs at the end of
 * construction and schedules executeBindings, which only clears the flags because no variables or
 * observed fields are bound.
 */
package com.dradarix.couponeleven.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

public class ActivityCouponForceBindingImpl extends ActivityCouponForceBinding  {

    /**
     * Null: the layout has no included layouts needing their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 15, with 0 kept for the root, giving the 16 slots requested from
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mToolBarContainer, 1);
        sViewsWithIds.put(R.id.mGuideLine1, 2);
        sViewsWithIds.put(com.pqhapp.android.R.id.ivBack, 3);
        sViewsWithIds.put(R.id.mGuideLine2, 4);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvToolBarTitle, 5);
        sViewsWithIds.put(R.id.mGuideLineTop, 6);
        sViewsWithIds.put(R.id.mGuideLineLeft, 7);
        sViewsWithIds.put(R.id.mGuideLineRight, 8);
        sViewsWithIds.put(R.id.ivCouponDiamond, 9);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvCouponDiamond, 10);
        sViewsWithIds.put(R.id.mGuideLineIntroduceTop, 11);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvCouponDiamondIntroduce, 12);
        sViewsWithIds.put(R.id.mGuideLineTablayoutTop, 13);
        sViewsWithIds.put(com.pqhapp.android.R.id.mRefreshLayout, 14);
        sViewsWithIds.put(com.pqhapp.android.R.id.mRecyclerView, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // all bits set: everything is dirty until the first rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 16-element array by looking up each view id found under root in
     * sViewsWithIds.
     */
    public ActivityCouponForceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Casts must agree with the static table; R.id.mRefreshLayout is at 14 and R.id.mRecyclerView
     * at 15, so bindings[15] is the RecyclerView argument and bindings[14] the refresh layout that
     * follows it.
     */
    private ActivityCouponForceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root layout, placed by mapBindings directly.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to root so it can be found again from that view.
        setRootTag(root);
        // Last step, so the scheduled rebind sees every field assigned.
        invalidateAll();
    }

    /**
     * Marks the binding dirty under the lock, then requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings clears the flags.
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
     * Never reports a change, since no local fields were registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and clears the flags together under the lock; nothing is written to views because
     * there are no bound expressions.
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
