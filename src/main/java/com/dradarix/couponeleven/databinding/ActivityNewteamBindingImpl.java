/*
 * Builds the activity_newteam binding by locating each view once and passing it to the parent
 * constructor. It also keeps a dirty-flag word that the binding runtime checks before rebinding.
 * The layout has no variables or observed fields, so invalidating, rebinding and setting variables
 * affect only that flag, and executeBindings clears it without touching any view. Every read and
 * write of the flag happens inside synchronized(this).
 */
package com.dradarix.couponeleven.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pqhapp.android.R;

public class ActivityNewteamBindingImpl extends ActivityNewteamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids fill slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newteam_mAppBar, 1);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.clToolBar, 2);
        sViewsWithIds.put(R.id.newteam_tvTjName, 3);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.tv, 4);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.llpp, 5);
        sViewsWithIds.put(R.id.newteam_tvAllNumber, 6);
        sViewsWithIds.put(R.id.newteam_tvZs, 7);
        sViewsWithIds.put(R.id.newteam_tvTj, 8);
        sViewsWithIds.put(R.id.mToolBar, 9);
        sViewsWithIds.put(R.id.newteam_ivClose, 10);
        sViewsWithIds.put(R.id.basetitle_edit, 11);
        sViewsWithIds.put(R.id.basetitle_imag_delete, 12);
        sViewsWithIds.put(R.id.newteam_mTabLayout, 13);
        sViewsWithIds.put(R.id.newteam_mViewPager, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNewteamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: the root at slot 0 plus the 14 views mapped by id. mapBindings
        // walks the tree under root once to fill the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityNewteamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are taken by slot number, not by their order in the id table. For example,
        // basetitleEdit comes from slot 11 because basetitle_edit was mapped to 11. Changing a
        // number in the static block without changing it here would cast the wrong view. The 0
        // means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag; setRootTag then records this binding on root so it can be
        // found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is defined, and any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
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
        // Nothing is stored; true is returned for any variable id and any value, including null.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags inside one lock means an invalidateAll that races with
        // this pass either lands before the reset or sets the flags again afterward.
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
