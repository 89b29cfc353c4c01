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
public class ActivityCheckInBindingImpl extends ActivityCheckInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clCheckInBtn, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivCheckInImage1, 3);
        sViewsWithIds.put(R.id.ivCheckInImage2, 4);
        sViewsWithIds.put(R.id.ivCheckInImage3, 5);
        sViewsWithIds.put(R.id.ivCheckInImage4, 6);
        sViewsWithIds.put(R.id.ivCheckInImage5, 7);
        sViewsWithIds.put(R.id.ivCheckInImage6, 8);
        sViewsWithIds.put(R.id.ivCheckInImage7, 9);
        sViewsWithIds.put(R.id.ivRank, 10);
        sViewsWithIds.put(R.id.ivSlogan, 11);
        sViewsWithIds.put(R.id.mAppBar1, 12);
        sViewsWithIds.put(R.id.mGuideLine1, 13);
        sViewsWithIds.put(R.id.mGuideLine2, 14);
        sViewsWithIds.put(R.id.mGuideLineImageTop, 15);
        sViewsWithIds.put(R.id.mGuideLineLeft, 16);
        sViewsWithIds.put(R.id.mGuideLineLeft1, 17);
        sViewsWithIds.put(R.id.mGuideLineLeft2, 18);
        sViewsWithIds.put(R.id.mGuideLineLeft3, 19);
        sViewsWithIds.put(R.id.mGuideLineLeft4, 20);
        sViewsWithIds.put(R.id.mGuideLineLeft5, 21);
        sViewsWithIds.put(R.id.mGuideLineLeft6, 22);
        sViewsWithIds.put(R.id.mGuideLineLeft7, 23);
        sViewsWithIds.put(R.id.mGuideLineNumLeft, 24);
        sViewsWithIds.put(R.id.mGuideLineNumRight, 25);
        sViewsWithIds.put(R.id.mGuideLineRankListTop, 26);
        sViewsWithIds.put(R.id.mGuideLineRankTextTop, 27);
        sViewsWithIds.put(R.id.mGuideLineRight, 28);
        sViewsWithIds.put(R.id.mGuideLineTextTop, 29);
        sViewsWithIds.put(R.id.mGuideLineTop1, 30);
        sViewsWithIds.put(R.id.mGuideLineTop2, 31);
        sViewsWithIds.put(R.id.mGuideLineTop3, 32);
        sViewsWithIds.put(R.id.mIndicatorView1, 33);
        sViewsWithIds.put(R.id.mIndicatorView2, 34);
        sViewsWithIds.put(R.id.mIndicatorView3, 35);
        sViewsWithIds.put(R.id.mIndicatorView4, 36);
        sViewsWithIds.put(R.id.mIndicatorView5, 37);
        sViewsWithIds.put(R.id.mIndicatorView6, 38);
        sViewsWithIds.put(R.id.mRecyclerView, 39);
        sViewsWithIds.put(R.id.mToolBarContainer, 40);
        sViewsWithIds.put(R.id.tvCheckIn, 41);
        sViewsWithIds.put(R.id.tvCheckIn1, 42);
        sViewsWithIds.put(R.id.tvCheckIn2, 43);
        sViewsWithIds.put(R.id.tvCheckIn3, 44);
        sViewsWithIds.put(R.id.tvCheckIn4, 45);
        sViewsWithIds.put(R.id.tvCheckIn5, 46);
        sViewsWithIds.put(R.id.tvCheckIn6, 47);
        sViewsWithIds.put(R.id.tvCheckIn7, 48);
        sViewsWithIds.put(R.id.tvCheckInNum, 49);
        sViewsWithIds.put(R.id.tvToolBarTitle, 50);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCheckInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private ActivityCheckInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
