/*
 * Concrete binding for activity_local_shop_detail that finds all eighteen of the layout's views in
 * one mapBindings pass and copies them into the inherited fields. Slot 0 is the root
 * ConstraintLayout, and slots 1 to 17 are assigned by view id through sViewsWithIds, so the ids
 * decide which index each view lands in. After wiring, the constructor clears the root's lookup
 * tag, tags the root with this binding and schedules a first pass with invalidateAll. With nothing
 * observed, the dirty flag only records whether a pass is pending, and executeBindings just resets
 * it.
 */
package com.dradarix.couponeleven.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pqhapp.android.R;

@SuppressLint("RestrictedApi")
public class ActivityLocalShopDetailBindingImpl extends ActivityLocalShopDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets a fixed slot from 1 to 17; for example, mAppBar is slot 1 and clLocalShopBuy is
     * slot 16. Changing a slot here without changing the matching cast below puts the wrong view
     * in a field or throws ClassCastException.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mAppBar, 1);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.clToolBar, 2);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.mView, 3);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.mGuideLineLeft1, 4);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.mGuideLineRight1, 5);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.mGuideLineLeft2, 6);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.mGuideLineRight2, 7);
        sViewsWithIds.put(R.id.ivBack, 8);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.mGuideLine2, 9);
        sViewsWithIds.put(R.id.tvToolBarTitle, 10);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.mGuideLine3, 11);
        sViewsWithIds.put(R.id.mBanner, 12);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.mGuideLineLeft, 13);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.mGuideLineRight, 14);
        sViewsWithIds.put(R.id.mRecyclerView, 15);
        sViewsWithIds.put(com.dradarix.couponeleven.R.id.clLocalShopBuy, 16);
        sViewsWithIds.put(R.id.tvBuy, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLocalShopDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers slot 0 for the root plus the seventeen slots mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityLocalShopDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the base constructor's field order, so the indexes jump around.
        // bindings[16] goes first, to clLocalShopBuy, and bindings[1] goes fourth, to mAppBar.
        // Indexes 11 and 3 are cast to plain View to match the base fields' types.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.dradarix.couponeleven.ui.view.BannerView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            );
        // Only the root is located by tag in this layout, so it is the only view whose tag is
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any non-zero flag word means a pass is pending. Right after construction the word is 1, and
     * it drops to 0 once executeBindings runs.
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
     * Reads and zeroes the flags under the same lock as invalidateAll, so a concurrent
     * invalidation is either seen here or left for the next pass.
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
