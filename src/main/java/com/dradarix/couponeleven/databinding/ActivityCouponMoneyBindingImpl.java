/*
 * Binds the coupon-money screen's views to typed references without any data variables. The static
 * table gives each view with an id a slot from 1 to 15, and mapBindings fills a 16-entry array by
 * walking the inflated tree, with the root ConstraintLayout in slot 0. The private constructor
 * casts each slot and passes it to the parent constructor in that constructor's parameter order.
 * Construction ends with invalidateAll, which marks the binding dirty and requests a rebind;
 * executeBindings then only clears the flag, because nothing is bound.
 */
package com.dradarix.couponeleven.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradarix.couponeleven.R;

public class ActivityCouponMoneyBindingImpl extends ActivityCouponMoneyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is an array slot, not a view id. For example, ivCouponMoney maps to 9, so
        // bindings[9] is cast to ImageView and passed as the second view argument. The ids come
        // from two resource classes, and only their integer values are matched.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mToolBarContainer, 1);
        sViewsWithIds.put(R.id.mGuideLine1, 2);
        sViewsWithIds.put(com.pqhapp.android.R.id.ivBack, 3);
        sViewsWithIds.put(R.id.mGuideLine2, 4);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvToolBarTitle, 5);
        sViewsWithIds.put(R.id.mGuideLineTop, 6);
        sViewsWithIds.put(R.id.mGuideLineLeft, 7);
        sViewsWithIds.put(R.id.mGuideLineRight, 8);
        sViewsWithIds.put(R.id.ivCouponMoney, 9);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvCouponMoney, 10);
        sViewsWithIds.put(R.id.mGuideLineIntroduceTop, 11);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvCouponMoneyIntroduce, 12);
        sViewsWithIds.put(R.id.mGuideLineTablayoutTop, 13);
        sViewsWithIds.put(com.pqhapp.android.R.id.mRefreshLayout, 14);
        sViewsWithIds.put(com.pqhapp.android.R.id.mRecyclerView, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCouponMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 covers slots 0 through 15: the root plus the fifteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCouponMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the inflated root carried so that setRootTag can attach this binding to
        // the root view instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and bit 1 is the only flag used because the
                // layout declares no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
            // No variables exist, so nothing is stored and every id reports true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps an invalidateAll on another thread from
            // being lost between the two steps. Nothing is bound afterwards, so the copied flags
            // go unused.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
