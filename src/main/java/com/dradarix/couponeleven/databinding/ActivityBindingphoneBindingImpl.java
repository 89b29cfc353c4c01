/*
 * Concrete binding for activity_bindingphone that maps six view ids to array slots, passes the
 * found views to the abstract parent, and keeps a single dirty-flag field. Construction runs
 * mapBindings, reads the array back in the parent's argument order, tags the root and requests a
 * first rebind. With no variables or observed fields, a rebind only clears the flag, which
 * invalidateAll, hasPendingBindings and executeBindings share under the object's lock.
 */
package com.dradarix.couponeleven.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pqhapp.android.R;

public class ActivityBindingphoneBindingImpl extends ActivityBindingphoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 are listed here, while slot 0 is the root, hence the 7 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.bindingphone_llcolse, 1);
        sViewsWithIds.put(R.id.bindingphone_editphone, 2);
        sViewsWithIds.put(R.id.bindingphone_edityzm, 3);
        sViewsWithIds.put(R.id.bindingphone_llyzm, 4);
        sViewsWithIds.put(R.id.bindingphone_texthqyzm, 5);
        sViewsWithIds.put(R.id.bindingphone_textlogin, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityBindingphoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBindingphoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // bindingphoneLlcolse sits in slot 1 but is the third argument, so both the table and this
        // list must change together.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // bindings[0] is the root LinearLayout. Its tag is cleared after mapping, and setRootTag
        // stores this binding on root for later lookups.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only bit used, replacing any previous value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value also counts as pending.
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
            // Reading and clearing in one locked step keeps an invalidateAll that runs afterwards
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
