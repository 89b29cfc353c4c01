/*
 * Implements the fragment_boutique_commodity binding. mapBindings fills a five-slot array from the
 * root, and the private constructor casts the slots into the parent's fields. Because the root is
 * the SmartRefreshLayout, it is reached through a parent field rather than a separate field of its
 * own. The dirty flag only tracks whether a rebind is pending, since executeBindings updates no
 * views.
 */
package com.dradarix.couponeleven.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pqhapp.android.R;

public class FragmentBoutiqueCommodityBindingImpl extends FragmentBoutiqueCommodityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 1 to 4 map ids to slots, and slot 0 is the root. That makes five slots, which
        // matches the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.boutiqueCommodity_rv, 1);
        sViewsWithIds.put(R.id.boutiqueCommodity_llerror, 2);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.boutiqueCommodity_errorimag, 3);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.boutiqueCommodity_errormsg, 4);
    }

    public FragmentBoutiqueCommodityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * For example, boutiqueCommodity_errorimag maps to slot 3, so bindings[3] is cast to ImageView
     * and becomes the first view argument.
     */
    private FragmentBoutiqueCommodityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Slot 0 is the root itself, so its tag is cleared through the parent field. setRootTag
        // then records this binding on the root.
        this.boutiqueCommoditySmart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks that a rebind is pending. requestRebind then schedules
                // executeBindings.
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
        // Ignores the id and value and always reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags while holding the lock. The copied value is not used to
        // update any view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
