/*
 * Connects the "new me" layout's views to the FragmentNewMeBinding fields. One mapBindings pass
 * over the root fills a forty-slot array: slot 0 holds the root ConstraintLayout and slots 1 to 39
 * hold the views keyed in sViewsWithIds. The private constructor casts each slot and passes the
 * views in the superclass parameter order. The layout has no variables or observed fields, so the
 * dirty flag only records that a rebind is pending, and executeBindings clears it.
 */
package com.dradarix.couponeleven.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pqhapp.android.R;

public class FragmentNewMeBindingImpl extends FragmentNewMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives each view id a slot from 1 to 39, and each number must match an index cast in the
        // private constructor; for example, newfrag_mBanner is slot 28 and is passed as the Banner
        // argument. Changing one side alone hands a view to the wrong field or throws
        // ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newfrag_refreshLayout, 1);
        sViewsWithIds.put(R.id.newfrag_scrollview, 2);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.cl_title, 3);
        sViewsWithIds.put(R.id.newfrag_ivSvipBG, 4);
        sViewsWithIds.put(R.id.newfrag_ivHead, 5);
        sViewsWithIds.put(R.id.newfrag_ivSeting, 6);
        sViewsWithIds.put(R.id.newfrag_tvNickName, 7);
        sViewsWithIds.put(R.id.newfrag_tvVIP, 8);
        sViewsWithIds.put(R.id.newfrag_tvYQCode, 9);
        sViewsWithIds.put(R.id.newfrag_tvCopy, 10);
        sViewsWithIds.put(R.id.tvContent, 11);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.tvContent1, 12);
        sViewsWithIds.put(R.id.newfrag_tvYuED, 13);
        sViewsWithIds.put(R.id.newfrag_tvYuEX, 14);
        sViewsWithIds.put(R.id.newfrag_tvTX, 15);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.llSY, 16);
        sViewsWithIds.put(R.id.newfrag_llDJSSY, 17);
        sViewsWithIds.put(R.id.newfrag_tvDJSSYPriceD, 18);
        sViewsWithIds.put(R.id.newfrag_tvDJSSYPriceX, 19);
        sViewsWithIds.put(R.id.newfrag_llYJSSY, 20);
        sViewsWithIds.put(R.id.newfrag_tvYJSSYPriceD, 21);
        sViewsWithIds.put(R.id.newfrag_tvYJSSYPriceX, 22);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.llTeam, 23);
        sViewsWithIds.put(R.id.newfrag_tvMeSY, 24);
        sViewsWithIds.put(R.id.newfrag_tvMeOrder, 25);
        sViewsWithIds.put(R.id.newfrag_tvMeTeam, 26);
        sViewsWithIds.put(R.id.newfrag_tvMeJR, 27);
        sViewsWithIds.put(R.id.newfrag_mBanner, 28);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.llContent, 29);
        sViewsWithIds.put(R.id.newfrag_llYQHY, 30);
        sViewsWithIds.put(R.id.newfrag_llXSJC, 31);
        sViewsWithIds.put(R.id.newfrag_llWDSC, 32);
        sViewsWithIds.put(R.id.newfrag_llQGF, 33);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.llContent1, 34);
        sViewsWithIds.put(R.id.newfrag_llCJWT, 35);
        sViewsWithIds.put(R.id.newfrag_llWTFK, 36);
        sViewsWithIds.put(R.id.newfrag_llKFZX, 37);
        sViewsWithIds.put(R.id.newfrag_llGYWM, 38);
        sViewsWithIds.put(R.id.newfrag_tvTitle, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNewMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Forty slots: thirty-nine id'd views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentNewMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field-name order, not slot order; clTitle comes first from slot 3,
        // llContent reads slot 29, llContent1 reads slot 34, and tvContent1 is last, from slot 12.
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[30]
            , (com.youth.banner.Banner) bindings[28]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // bindings[0] is the root, so the layout's top-level element must be a ConstraintLayout
        // for this cast to succeed.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings read to recognise it as slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x1 is the only bit this binding sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the moment of construction until executeBindings has run once, and
            // again after each invalidateAll.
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
        // The switch is empty because no observable fields are registered, so a field change never
        // requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock; with no expressions to evaluate, that reset
        // is the whole rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
