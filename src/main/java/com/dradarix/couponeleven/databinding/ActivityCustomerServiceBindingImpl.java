/*
 * Concrete ActivityCustomerServiceBinding over a LinearLayout root with 23 views that carry ids.
 * The static block builds the id-to-slot map once per class. The public constructor has
 * mapBindings fill a 24-slot array from the tree, and the private one casts slots 1 to 23 into the
 * superclass constructor and keeps slot 0 as the root. No expressions are bound, so mDirtyFlags is
 * the only mutable state: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it, each under the instance lock.
 */
package com.dradarix.couponeleven.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Layout with no variables or observed fields: this class only resolves view references, and
 * executeBindings has nothing to write.
 */
public class ActivityCustomerServiceBindingImpl extends ActivityCustomerServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids take 1 to 23. For example, R.id.ivBack maps to
        // 3, so bindings[3] becomes the ImageView passed third after the field count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout4, 1);
        sViewsWithIds.put(R.id.icmGuideLineTop, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.ivTitle, 4);
        sViewsWithIds.put(R.id.mGuideLine1, 5);
        sViewsWithIds.put(R.id.mGuideLine2, 6);
        sViewsWithIds.put(R.id.mGuideLine3, 7);
        sViewsWithIds.put(R.id.mGuideLineLayoutLeft2, 8);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop10, 9);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop2, 10);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop7, 11);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop8, 12);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop9, 13);
        sViewsWithIds.put(R.id.mGuideLineLeft, 14);
        sViewsWithIds.put(R.id.mGuideLineRight, 15);
        sViewsWithIds.put(R.id.mGuideLineUpdateUpdateVersionBtnLeft, 16);
        sViewsWithIds.put(R.id.mGuideLineUpdateUpdateVersionBtnRight, 17);
        sViewsWithIds.put(R.id.mToolBarContainer, 18);
        sViewsWithIds.put(R.id.tvNewVersionBtn, 19);
        sViewsWithIds.put(R.id.tvRightBtn, 20);
        sViewsWithIds.put(R.id.tvServiceTime, 21);
        sViewsWithIds.put(R.id.tvToolBarTitle, 22);
        sViewsWithIds.put(R.id.tvUpdateVersionBtn, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCustomerServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size, the root plus the 23 mapped ids. A new entry in the map needs this
        // count raised, or its slot index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count 0 means nothing is observed. Each cast must match the class of that view
        // in the layout, or construction throws ClassCastException, and the arguments follow slot
        // numbers 1 to 23.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setTag(null) drops the tag the root carried for mapping; setRootTag then records this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every final field is assigned, so the pass it schedules sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, no change can arrive here, and false requests no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
