/*
 * Concrete binding for activity_lifeclasslist. It finds the layout's views once, at construction,
 * stores them in the inherited fields, and uses one dirty-flag word to record whether a binding
 * pass is pending. The public constructor runs mapBindings into a six-slot array and hands that
 * array to the private constructor, which casts each slot into place and then calls invalidateAll
 * to schedule a first pass. No observable fields are tracked, so executeBindings does nothing
 * beyond clearing the flags.
 */
package com.dradarix.couponeleven.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pqhapp.android.R;

@SuppressLint("RestrictedApi")
public class ActivityLifeclasslistBindingImpl extends ActivityLifeclasslistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 5 of the bindings array. Slots 0 and 1, the root LinearLayout
     * and the refresh layout, are not listed here; mapBindings fills them from the views' binding
     * tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lifeclasslist_llerror, 2);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.lifeclasslist_errorimag, 3);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.lifeclasslist_errormsg, 4);
        sViewsWithIds.put(R.id.lifeclasslist_rv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLifeclasslistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count, one for each view cast below, at indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLifeclasslistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields, which is why
        // onFieldChange can return false in every case.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Clears the tag that mapBindings used to locate this view, leaving that tag free for
        // other code.
        this.lifeclasslistSmart.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so DataBindingUtil can find it from that root
        // later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks for a rebind. The constructor calls this, so the field's
     * all-ones start value becomes 1 before any pass runs.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock; nothing else runs. For example,
     * hasPendingBindings returns true after invalidateAll and false after this method runs.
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
