/*
 * Connects the native-life layout's views to the FragmentNativelifeBinding fields. A single
 * mapBindings pass over the root fills a ten-slot array: slot 0 holds the root FrameLayout and
 * slots 1 to 9 hold the views keyed in sViewsWithIds. The private constructor then casts each slot
 * to its field type. No variables or observed fields exist, so the dirty flag only records that a
 * rebind is pending until executeBindings clears it.
 */
package com.dradarix.couponeleven.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pqhapp.android.R;

public class FragmentNativelifeBindingImpl extends FragmentNativelifeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here must agree with the indices cast below; for example,
        // nativelifefrag_toolbar is slot 6 and is passed as the Toolbar argument, so renumbering
        // one side alone hands a view to the wrong field or throws ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nativelifefrag_appbarlayout, 1);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.nativelifefrag_collapsingToolbarLayout, 2);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.guideline_cent, 3);
        sViewsWithIds.put(R.id.nativelifefrag_cityxian, 4);
        sViewsWithIds.put(R.id.nativelifefrag_tvweather, 5);
        sViewsWithIds.put(R.id.nativelifefrag_toolbar, 6);
        sViewsWithIds.put(R.id.nativelifefrag_tablayout, 7);
        sViewsWithIds.put(R.id.nativelifefrag_viewpager, 8);
        sViewsWithIds.put(R.id.nativelifefrag_llsousuo, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNativelifeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine id'd views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNativelifeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; guidelineCent comes
        // first even though it sits in slot 3, and the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // bindings[0] is the root, so the layout's top-level element must be a FrameLayout for
        // this cast to succeed.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules the first rebind.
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
        // Nothing is stored, and any id returns true because the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the binding registers no observable fields, so no field
        // change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the same lock that hasPendingBindings uses, so a
        // concurrent check sees either the old value or zero.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
