/*
 * Fills ActivityChargeBinding from an inflated activity_charge tree: a static table maps twelve
 * view ids to slots 1 to 12, and mapBindings fills a thirteen-entry array whose slot 0 is the root
 * ConstraintLayout. The public constructor builds the array, and the private one casts each slot
 * into the superclass's positional view arguments, tags the root and schedules a first rebind.
 * Because the layout has no variables or observed fields, the rebind cycle only sets and clears
 * bit 0 of mDirtyFlags.
 */
package com.dradarix.couponeleven.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

public class ActivityChargeBindingImpl extends ActivityChargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are array indexes: for example ivPhoneMoney maps to 8, so bindings[8]
        // becomes the second view argument and ends up in the ivPhoneMoney field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mToolBarContainer, 1);
        sViewsWithIds.put(R.id.mGuideLineLeft, 2);
        sViewsWithIds.put(R.id.mGuideLineRight, 3);
        sViewsWithIds.put(R.id.clTabLayout, 4);
        sViewsWithIds.put(R.id.mGuideLineTextLeft, 5);
        sViewsWithIds.put(R.id.mGuideLineTextRight, 6);
        sViewsWithIds.put(R.id.mGuideLineTextTop, 7);
        sViewsWithIds.put(com.pqhapp.android.R.id.ivPhoneMoney, 8);
        sViewsWithIds.put(com.pqhapp.android.R.id.ivVideoVip, 9);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvPhoneMoney, 10);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvVideoVip, 11);
        sViewsWithIds.put(com.pqhapp.android.R.id.mViewPager, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 counts the root slot 0 plus child slots 1 to 12; a view added with slot 13 would need
        // this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: clTabLayout is slot 4
        // yet comes first, and mToolBarContainer, slot 1, comes ninth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.view.View) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root view was taken from slot 0, and its plain tag is cleared before setRootTag
        // records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0 set and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
        // Returns true for any variableId without storing the value, since no variables exist for
        // this layout.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the same lock that invalidateAll and hasPendingBindings take
        // keeps the three consistent across threads.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
