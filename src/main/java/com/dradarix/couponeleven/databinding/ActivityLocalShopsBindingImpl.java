/*
 * Concrete binding for activity_local_shops: it locates 35 views and turns PageTipBean's status,
 * tip and src into visibility, text and image updates on ivImage and four unnamed views.
 * setPageTipBean and invalidateAll raise bits in mDirtyFlags and call requestRebind. When
 * executeBindings later runs, it takes and clears those bits under the lock, reads the bean once
 * and writes all bound views in one pass. No field of the bean is observed, so a change inside a
 * bean that is already set shows only after setPageTipBean or invalidateAll is called again.
 */
package com.dradarix.couponeleven.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dradarix.couponeleven.R;
import com.dradarix.couponeleven.data.bean.PageTipBean;
import com.dradarix.couponeleven.utils.ImageViewAttrAdapterKt;

public class ActivityLocalShopsBindingImpl extends ActivityLocalShopsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so views are found only through the table below and the layout
        // tags.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 5 are left out: those
        // are the root and the views whose attributes executeBindings writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mGuideLineImg, 6);
        sViewsWithIds.put(R.id.mGuideLineText, 7);
        sViewsWithIds.put(com.pqhapp.android.R.id.mAppBar, 8);
        sViewsWithIds.put(R.id.clToolBar, 9);
        sViewsWithIds.put(R.id.mView, 10);
        sViewsWithIds.put(R.id.mGuideLineLeft1, 11);
        sViewsWithIds.put(R.id.mGuideLineRight1, 12);
        sViewsWithIds.put(R.id.mGuideLine3, 13);
        sViewsWithIds.put(R.id.mGuideLineLeft2, 14);
        sViewsWithIds.put(R.id.mGuideLineRight2, 15);
        sViewsWithIds.put(com.pqhapp.android.R.id.ivBack, 16);
        sViewsWithIds.put(com.pqhapp.android.R.id.clSearchBar, 17);
        sViewsWithIds.put(R.id.ivSearch, 18);
        sViewsWithIds.put(com.pqhapp.android.R.id.clLocalAddress, 19);
        sViewsWithIds.put(R.id.ivLocation, 20);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvLocation, 21);
        sViewsWithIds.put(com.pqhapp.android.R.id.mBanner, 22);
        sViewsWithIds.put(R.id.clViewPager, 23);
        sViewsWithIds.put(com.pqhapp.android.R.id.mTypeViewPager, 24);
        sViewsWithIds.put(com.pqhapp.android.R.id.mIndicatorLeft, 25);
        sViewsWithIds.put(com.pqhapp.android.R.id.mIndicatorRight, 26);
        sViewsWithIds.put(com.pqhapp.android.R.id.mBotBanner, 27);
        sViewsWithIds.put(com.pqhapp.android.R.id.mTabLayout, 28);
        sViewsWithIds.put(com.pqhapp.android.R.id.mMoreView, 29);
        sViewsWithIds.put(R.id.tvMore, 30);
        sViewsWithIds.put(R.id.ivMore, 31);
        sViewsWithIds.put(R.id.mGuideLineLeft, 32);
        sViewsWithIds.put(R.id.mGuideLineRight, 33);
        sViewsWithIds.put(com.pqhapp.android.R.id.mRecyclerView, 34);
    }
    /**
     * Slot 1 view without an id. It is hidden only when status is 2.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Visible only when status is 0, which includes a null bean.
     */
    @NonNull
    private final ProgressBar mboundView2;
    /**
     * Shows the tip text and is visible whenever status is not 0.
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * Visible only when status is 2.
     */
    @NonNull
    private final CoordinatorLayout mboundView5;

    /**
     * mapBindings walks the tree under root and fills a 35-element array, one slot for each index
     * from 0 to 34. The private constructor then unpacks it.
     */
    public ActivityLocalShopsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass parameter order. A slot whose view has a different type
     * in the layout fails here with ClassCastException.
     */
    private ActivityLocalShopsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[18]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.dradarix.couponeleven.ui.view.BannerView) bindings[22]
            , (com.dradarix.couponeleven.ui.view.BannerView) bindings[27]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[0]
            , (android.widget.ImageView) bindings[28]
            , (androidx.viewpager.widget.ViewPager) bindings[24]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            );
        // Clears the tags of the views found by tag. setRootTag then links the root to this
        // binding so a later lookup on that view finds this instance.
        this.ivImage.setTag(null);
        this.mRefreshLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views show the null-bean state even if setPageTipBean
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, because executeBindings reacts to either 0x1 or 0x2 and
            // 0x2 alone is enough.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The field starts as all ones and the constructor calls invalidateAll, so this is true
        // until the first executeBindings clears the flags.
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
        // 2 is the binding variable id of pageTipBean
        if (2 == variableId) {
            // A non-PageTipBean argument throws ClassCastException here. Null passes through.
            setPageTipBean((com.dradarix.couponeleven.data.bean.PageTipBean) variable);
        }
        else {
            // Any other id leaves state untouched and reports false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setPageTipBean(@Nullable com.dradarix.couponeleven.data.bean.PageTipBean PageTipBean) {
        // The field is written before the dirty bit and notifyPropertyChanged(2), so both the
        // listeners and the scheduled pass see the new bean.
        this.mPageTipBean = PageTipBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings rather than running it now, so several sets before the next
        // pass collapse into one.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never a field change to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a set arriving during this pass raises a fresh
        // bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the bean is null: status 0, no tip and src 0.
        int pageTipBeanStatus = 0;
        java.lang.String pageTipBeanTip = null;
        PageTipBean pageTipBean = mPageTipBean;
        int pageTipBeanSrc = 0;
        boolean pageTipBeanStatusIsNotZero = false;
        boolean pageTipBeanStatusIsTwo = false;
        boolean pageTipBeanStatusIsZero = false;
        int pageTipBeanStatusIsNotZeroVisibleGone = 0;
        int pageTipBeanStatusIsTwoGoneVisible = 0;
        int pageTipBeanStatusIsTwoVisibleGone = 0;
        int pageTipBeanStatusIsZeroVisibleGone = 0;

        // 0x3 covers the bean bit and the invalidateAll bit. When neither is set, nothing is
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the defaults remain, so the layout shows the status-0 state
                // with an empty tip.
                if (pageTipBean != null) {
                    // read pageTipBean.src
                    pageTipBeanSrc = pageTipBean.getSrc();
                    // read pageTipBean.status
                    pageTipBeanStatus = pageTipBean.getStatus();
                    // read pageTipBean.tip
                    pageTipBeanTip = pageTipBean.getTip();
                }


                // read pageTipBean.status != 0
                pageTipBeanStatusIsNotZero = (pageTipBeanStatus) != (0);
                // read pageTipBean.status == 2
                pageTipBeanStatusIsTwo = (pageTipBeanStatus) == (2);
                // read pageTipBean.status == 0
                pageTipBeanStatusIsZero = (pageTipBeanStatus) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(pageTipBeanStatusIsNotZero) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(pageTipBeanStatusIsTwo) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(pageTipBeanStatusIsZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read pageTipBean.status != 0 ? View.VISIBLE : View.GONE
            pageTipBeanStatusIsNotZeroVisibleGone = ((pageTipBeanStatusIsNotZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read pageTipBean.status == 2 ? View.GONE : View.VISIBLE
            pageTipBeanStatusIsTwoGoneVisible = ((pageTipBeanStatusIsTwo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read pageTipBean.status == 2 ? View.VISIBLE : View.GONE
            pageTipBeanStatusIsTwoVisibleGone = ((pageTipBeanStatusIsTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read pageTipBean.status == 0 ? View.VISIBLE : View.GONE
            pageTipBeanStatusIsZeroVisibleGone = ((pageTipBeanStatusIsZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Worked cases: status 2 shows mboundView5, ivImage and the tip and hides mboundView1 and
        // the ProgressBar. Status 1 shows ivImage, the tip and mboundView1 and hides the
        // ProgressBar and mboundView5. Status 0 or a null bean shows only the ProgressBar and
        // mboundView1.
        if ((dirtyFlags & 0x3L) != 0) {

            // src is passed even when ivImage is about to be hidden, for example 0 for a null
            // bean.
            ImageViewAttrAdapterKt.setSrc(this.ivImage, pageTipBeanSrc);
            this.ivImage.setVisibility(pageTipBeanStatusIsNotZeroVisibleGone);
            this.mboundView1.setVisibility(pageTipBeanStatusIsTwoGoneVisible);
            this.mboundView2.setVisibility(pageTipBeanStatusIsZeroVisibleGone);
            // TextViewBindingAdapter.setText skips the call when the text is unchanged. A null tip
            // leaves the view empty.
            TextViewBindingAdapter.setText(this.mboundView4, pageTipBeanTip);
            this.mboundView4.setVisibility(pageTipBeanStatusIsNotZeroVisibleGone);
            this.mboundView5.setVisibility(pageTipBeanStatusIsTwoVisibleGone);
        }
    }
    /**
     * Starts as all ones so every dirty check passes until the constructor's invalidateAll narrows
     * it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageTipBean
        flag 1 (0x2L): null
        flag 2 (0x4L): pageTipBean.status == 2 is false
        flag 3 (0x8L): pageTipBean.status == 2 is true
        flag 4 (0x10L): pageTipBean.status == 2 is false
        flag 5 (0x20L): pageTipBean.status == 2 is true
        flag 6 (0x40L): pageTipBean.status == 0 is false
        flag 7 (0x80L): pageTipBean.status == 0 is true
        flag 8 (0x100L): pageTipBean.status != 0 is false
        flag 9 (0x200L): pageTipBean.status != 0 is true
    flag mapping end*/
}
