/*
 * Turns the inflated choiceness fragment tree into typed view references. The static table gives
 * each of 31 view ids a slot from 1 to 31. The public constructor has mapBindings fill a 32-slot
 * array, with slot 0 holding the root. The private constructor casts every slot and passes them,
 * in slot order, to the superclass. Construction ends with invalidateAll, which sets one dirty bit
 * and requests a rebind; executeBindings later clears that bit under the same lock that
 * hasPendingBindings reads.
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
public class FragmentChoicenessBindingImpl extends FragmentChoicenessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include slots to resolve.
        sIncludes = null;
        // Each value is the array slot mapBindings fills for that id, and it must match the
        // bindings[n] casts in the private constructor; for example choiceness_rv maps to slot 12,
        // which is cast to RecyclerView and passed as the twelfth view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.choiceness_appbar, 1);
        sViewsWithIds.put(R.id.choiceness_coordinatorLayout, 2);
        sViewsWithIds.put(R.id.choiceness_llMS1, 3);
        sViewsWithIds.put(R.id.choiceness_llMS2, 4);
        sViewsWithIds.put(R.id.choiceness_llMS3, 5);
        sViewsWithIds.put(R.id.choiceness_llMS4, 6);
        sViewsWithIds.put(R.id.choiceness_llMS5, 7);
        sViewsWithIds.put(R.id.choicenessLlTab, 8);
        sViewsWithIds.put(R.id.choiceness_llXSJC, 9);
        sViewsWithIds.put(R.id.choiceness_mBanner, 10);
        sViewsWithIds.put(R.id.choiceness_marqueeView, 11);
        sViewsWithIds.put(R.id.choiceness_rv, 12);
        sViewsWithIds.put(R.id.choiceness_shopRV, 13);
        sViewsWithIds.put(R.id.choiceness_smartrefresh, 14);
        sViewsWithIds.put(R.id.choiceness_tvMs1, 15);
        sViewsWithIds.put(R.id.choiceness_tvMs2, 16);
        sViewsWithIds.put(R.id.choiceness_tvMs3, 17);
        sViewsWithIds.put(R.id.choiceness_tvMs4, 18);
        sViewsWithIds.put(R.id.choiceness_tvMs5, 19);
        sViewsWithIds.put(R.id.choiceness_tvMsType1, 20);
        sViewsWithIds.put(R.id.choiceness_tvMsType2, 21);
        sViewsWithIds.put(R.id.choiceness_tvMsType3, 22);
        sViewsWithIds.put(R.id.choiceness_tvMsType4, 23);
        sViewsWithIds.put(R.id.choiceness_tvMsType5, 24);
        sViewsWithIds.put(R.id.choiceness_tvMsXian1, 25);
        sViewsWithIds.put(R.id.choiceness_tvMsXian2, 26);
        sViewsWithIds.put(R.id.choiceness_tvMsXian3, 27);
        sViewsWithIds.put(R.id.choiceness_tvMsXian4, 28);
        sViewsWithIds.put(R.id.choiceness_tvMsXian5, 29);
        sViewsWithIds.put(R.id.llBBJ, 30);
        sViewsWithIds.put(R.id.viewXian, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChoicenessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 32 covers slot 0 for the root plus the id slots 1 to 31 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentChoicenessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing is observed; if the view under one of
        // these ids changes type in the layout, its cast throws ClassCastException here, during
        // construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.youth.banner.Banner) bindings[10]
            , (com.dradarix.couponeleven.ui.view.MarqueeView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.view.View) bindings[31]
            );
        // Slot 0 is the root LinearLayout, which has no entry in the id table; setting its tag to
        // null clears the layout marker tag the binding library matched when it picked this
        // layout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the library's own tag key, so
        // DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Marks the binding dirty right away, so executeBindings runs once after construction.
        invalidateAll();
    }

    /**
     * Writes 0x1, the only dirty bit this layout uses, under the object's lock, then asks the base
     * class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings has run, and again after each
     * invalidateAll; right after the constructor mDirtyFlags is 0x1, so this returns true.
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
     * Returns true for every variable id and value, and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * Returns false for every change because the local field count is 0, so no field change can
     * start a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, which makes hasPendingBindings return false
     * until the next invalidateAll.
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
