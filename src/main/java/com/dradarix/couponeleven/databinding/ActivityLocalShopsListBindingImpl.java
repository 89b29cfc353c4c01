/*
 * Concrete binding for activity_local_shops_list that only locates views. mapBindings fills a
 * 12-slot array from sViewsWithIds and the root, and the constructor hands those slots to the
 * superclass. The layout binds no expressions, so no method here changes any view. executeBindings
 * only clears the flag that invalidateAll set.
 */
package com.dradarix.couponeleven.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

public class ActivityLocalShopsListBindingImpl extends ActivityLocalShopsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is absent because it is the root ConstraintLayout, kept as mboundView0. Slots 1
        // to 11 come from view ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTopSearchBar, 1);
        sViewsWithIds.put(R.id.mGuideLineLeft2, 2);
        sViewsWithIds.put(R.id.mGuideLineRight2, 3);
        sViewsWithIds.put(com.pqhapp.android.R.id.ivBack, 4);
        sViewsWithIds.put(R.id.mGuideLine2, 5);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvToolBarTitle, 6);
        sViewsWithIds.put(R.id.mGuideLineTop, 7);
        sViewsWithIds.put(com.pqhapp.android.R.id.clSearchBar, 8);
        sViewsWithIds.put(R.id.ivSearch, 9);
        sViewsWithIds.put(com.pqhapp.android.R.id.mRefreshLayout, 10);
        sViewsWithIds.put(com.pqhapp.android.R.id.mRecyclerView, 11);
    }
    /**
     * The root view. It has no public field because no expression or id refers to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLocalShopsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest slot index, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass parameter order, or a mismatched view type throws
     * ClassCastException.
     */
    private ActivityLocalShopsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Even with nothing to bind, this schedules one pass, which resets the flags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0 is the only flag this class uses, as the map below shows.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True between construction or invalidateAll and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the result does not depend on variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is no field change to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the whole pass, and no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll lowers it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
