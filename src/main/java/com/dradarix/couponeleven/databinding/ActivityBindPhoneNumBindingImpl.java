/*
 * Concrete binding for activity_bind_phone_num that finds the layout's views by id, hands them to
 * the abstract parent, and tracks pending work in a single dirty-flag field. The static table
 * gives each view id a slot in the array that mapBindings fills, and the private constructor reads
 * those slots back in the order the parent constructor expects. The layout declares no variables
 * and observes no fields, so a rebind only clears the flag. invalidateAll, hasPendingBindings and
 * executeBindings all share mDirtyFlags under the object's own lock.
 */
package com.dradarix.couponeleven.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

public class ActivityBindPhoneNumBindingImpl extends ActivityBindPhoneNumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, and the ids below take slots 1 to 18, which is why
        // mapBindings is asked for 19 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mToolBarContainer, 1);
        sViewsWithIds.put(R.id.mGuideLineLeft, 2);
        sViewsWithIds.put(R.id.mGuideLineRight, 3);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop1, 4);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop2, 5);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop3, 6);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop4, 7);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop5, 8);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop6, 9);
        sViewsWithIds.put(R.id.constraintLayout5, 10);
        sViewsWithIds.put(R.id.mGuideLineLayoutLeft3, 11);
        sViewsWithIds.put(com.pqhapp.android.R.id.etPhoneNum, 12);
        sViewsWithIds.put(R.id.constraintLayout6, 13);
        sViewsWithIds.put(R.id.mGuideLineLayoutLeft4, 14);
        sViewsWithIds.put(com.pqhapp.android.R.id.etCheckCode, 15);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvGetCheckCodeBtn, 16);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvCheckCodeNum, 17);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvConfirmBindBtn, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityBindPhoneNumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 19-element array, using
        // sViewsWithIds to decide which slot each found view goes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneNumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot given in sViewsWithIds. For example, etCheckCode is
        // registered at 15 and so is read from bindings[15], while etPhoneNum is registered at 12.
        // Changing the table without changing these arguments would hand a field the wrong view or
        // throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            );
        // bindings[0] is the root ConstraintLayout. Its tag is cleared once mapping has used it,
        // and setRootTag stores this binding on root so a later bind on the same view can find it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever the flags held with bit 0, the only bit this class sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones initial value.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so an invalidateAll that runs after
            // this block sets the flag again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
