/*
 * Implements the activity_lifesearch_result binding by finding its six views once, in the
 * constructor, and keeping a single dirty-flag word that records whether a binding pass is due.
 * sViewsWithIds tells mapBindings which array slot each view with an id goes into. The private
 * constructor casts the slots into the inherited fields, clears the lookup tags, tags the root and
 * calls invalidateAll. Because no observable fields are tracked, onFieldChange always reports no
 * change and executeBindings only resets the flags.
 */
package com.dradarix.couponeleven.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pqhapp.android.R;

@SuppressLint("RestrictedApi")
public class ActivityLifesearchResultBindingImpl extends ActivityLifesearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The error container, image, message and list map to slots 2 to 5. The root and the refresh
     * layout use slots 0 and 1 and are found by tag rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lifesearch_result_llerror, 2);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.lifesearch_result_errorimag, 3);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.lifesearch_result_errormsg, 4);
        sViewsWithIds.put(R.id.lifesearch_result_rv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLifesearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLifesearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which matches onFieldChange returning false
        // unconditionally below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Only the two tag-located views, this one and the root, have their lookup tags cleared.
        this.lifesearchResultSmart.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The field starts at all ones and becomes 1 here, a single bit meaning a full pass is
     * pending, which requestRebind then schedules.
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
