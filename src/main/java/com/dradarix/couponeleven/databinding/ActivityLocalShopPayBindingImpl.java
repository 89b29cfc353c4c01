/*
 * Holds the concrete binding for the local-shop pay layout. Its constructor finds nineteen
 * id-tagged views plus the root LinearLayout and passes those views, in a fixed order, to the
 * superclass constructor. The layout has no variables or observed fields, so the binding only
 * tracks whether a pass is pending. That state is mDirtyFlags, which starts all ones.
 * invalidateAll sets it to 0x1 and executeBindings clears it, both under this object's lock, and
 * hasPendingBindings reads it.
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
public class ActivityLocalShopPayBindingImpl extends ActivityLocalShopPayBinding {

    /**
     * Null because no binding layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. For example,
     * etReduceMoney goes to slot 1 and tvTotalMoney to slot 19. Slot 0 is reserved for the root,
     * so the slots here run from 1 to 19 with none skipped.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etReduceMoney, 1);
        sViewsWithIds.put(R.id.etTotalMoney, 2);
        sViewsWithIds.put(R.id.ivDiscountCoupon, 3);
        sViewsWithIds.put(R.id.ivInputMoney, 4);
        sViewsWithIds.put(R.id.mBottomView, 5);
        sViewsWithIds.put(R.id.mGuideLineBtnTop, 6);
        sViewsWithIds.put(R.id.mGuideLineLeft, 7);
        sViewsWithIds.put(R.id.mGuideLineMoneyTop, 8);
        sViewsWithIds.put(R.id.mGuideLineRight, 9);
        sViewsWithIds.put(R.id.mToolBarContainer, 10);
        sViewsWithIds.put(R.id.tvDiscountCoupon, 11);
        sViewsWithIds.put(R.id.tvDiscountCouponMoney, 12);
        sViewsWithIds.put(R.id.tvInputMoney, 13);
        sViewsWithIds.put(R.id.tvLocalShopName, 14);
        sViewsWithIds.put(R.id.tvPay, 15);
        sViewsWithIds.put(R.id.tvPayMoney, 16);
        sViewsWithIds.put(R.id.tvPayMoneyLogo, 17);
        sViewsWithIds.put(R.id.tvPayMoneyTitle, 18);
        sViewsWithIds.put(R.id.tvTotalMoney, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The 20 passed to mapBindings is the root slot plus the 19 id slots listed above; a smaller
     * count would leave too few slots for those indices.
     */
    public ActivityLocalShopPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast and passed in index order after the zero field count. For example, slot 1
     * becomes the first EditText and slot 19 the last TextView, so this argument order must follow
     * the slot numbers in sViewsWithIds.
     */
    private ActivityLocalShopPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // Slot 0 holds the root view, which mapBindings fills without an id entry.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout step set on the root so the tag can hold this binding.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a lookup from the root finds it.
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Under the lock, replaces the all-ones start value, or a zero after a pass, with 0x1, then
     * asks the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until executeBindings zeroes the flags.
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

    /**
     * The layout declares no variables, so nothing is kept and any id gets true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * With no observable fields registered, no change ever calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags in one locked block, so an invalidateAll from another thread
     * cannot fall between the read and the reset; the views themselves receive no values here.
     */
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
