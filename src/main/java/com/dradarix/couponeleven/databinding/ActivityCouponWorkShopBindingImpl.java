/*
 * Binds the coupon workshop screen's views without any data variables. The static table gives each
 * view with an id a slot from 1 to 29. mapBindings walks the inflated root into a 30-entry array
 * whose slot 0 is the root ConstraintLayout, and the private constructor casts each slot and
 * passes it to the parent constructor in that constructor's declared order. Construction ends with
 * invalidateAll, which sets a single dirty bit and requests a rebind; executeBindings only clears
 * that bit, so a rebind leaves the views untouched.
 */
package com.dradarix.couponeleven.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradarix.couponeleven.R;

public class ActivityCouponWorkShopBindingImpl extends ActivityCouponWorkShopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is an array slot, not a view id. act_about_introduce maps to 16, so
        // bindings[16] becomes the CardView passed as the first view argument, and
        // guideline_tip_top's slot 25 feeds guidelineTipTop. The slot order here differs from the
        // parameter order, so both lists must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mToolBarContainer, 1);
        sViewsWithIds.put(R.id.mGuideLine1, 2);
        sViewsWithIds.put(com.pqhapp.android.R.id.ivBack, 3);
        sViewsWithIds.put(R.id.mGuideLine2, 4);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvToolBarTitle, 5);
        sViewsWithIds.put(R.id.mGuideLine3, 6);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvRightBtn, 7);
        sViewsWithIds.put(R.id.guideline_left, 8);
        sViewsWithIds.put(R.id.guideline_right, 9);
        sViewsWithIds.put(R.id.guideline_title_layout_bot, 10);
        sViewsWithIds.put(R.id.guideline_detail_layout_top, 11);
        sViewsWithIds.put(R.id.guideline_detail_layout_bot, 12);
        sViewsWithIds.put(R.id.guideline_upload_ic_layout_top, 13);
        sViewsWithIds.put(R.id.guideline_upload_ic_layout_bot, 14);
        sViewsWithIds.put(R.id.guideline_upload_btn_layout_top, 15);
        sViewsWithIds.put(R.id.act_about_introduce, 16);
        sViewsWithIds.put(R.id.guideline_leftdata_right, 17);
        sViewsWithIds.put(R.id.guideline_data_top, 18);
        sViewsWithIds.put(R.id.guideline_text_top, 19);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvCouponTotalDataLeft, 20);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvCouponTotalDataRight, 21);
        sViewsWithIds.put(R.id.tvCouponTotalLeft, 22);
        sViewsWithIds.put(R.id.tvCouponTotalRight, 23);
        sViewsWithIds.put(R.id.constraintLayout3, 24);
        sViewsWithIds.put(R.id.guideline_tip_top, 25);
        sViewsWithIds.put(R.id.guideline_tip_bot, 26);
        sViewsWithIds.put(R.id.guideline_tip_left, 27);
        sViewsWithIds.put(R.id.guideline_tip_right, 28);
        sViewsWithIds.put(R.id.ivContentText, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCouponWorkShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 covers slots 0 through 29: the root plus the twenty-nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityCouponWorkShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observables are watched, followed by the casts in the
        // parent's parameter order. A wrong element type in the layout fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the inflated root's tag so that setRootTag can mark the root as belonging to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag because the layout has no variables; any nonzero value
                // means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending from the moment invalidateAll sets the bit until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, nothing is stored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock so that an invalidation racing with this
            // call is not erased. No binding work follows.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
