/*
 * Binds a goods-share screen layout to a click listener and a PageTipBean. The public constructor
 * lets mapBindings fill a 37-slot view array, and the private one hands the superclass its views,
 * keeps slots 0 to 5 as local containers, and then calls invalidateAll to schedule the first pass.
 * Each setter stores a value, ORs a bit into mDirtyFlags under the instance lock and requests a
 * rebind. executeBindings takes and clears those bits, applies the listener to three views, and
 * turns the bean's status into visibilities for a progress bar, a tip image and text, and two
 * containers.
 */
package com.dradarix.couponeleven.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

public class ActivityGoodShareBindingImpl extends ActivityGoodShareBinding  {

    /**
     * There are no included layouts. sViewsWithIds maps plain view ids to array slots 9 to 36,
     * while slots 0 to 8 hold views that carry binding expressions, which mapBindings locates
     * through their layout tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mToolBarContainer, 9);
        sViewsWithIds.put(R.id.mGuideLineContentTop, 10);
        sViewsWithIds.put(R.id.mGuideLineImg, 11);
        sViewsWithIds.put(R.id.mGuideLineText, 12);
        sViewsWithIds.put(R.id.mGuideLineGoodInfoTop, 13);
        sViewsWithIds.put(R.id.mGuideLineLeft, 14);
        sViewsWithIds.put(R.id.mGuideLineRight, 15);
        sViewsWithIds.put(R.id.ivGoodInfo, 16);
        sViewsWithIds.put(R.id.mGuideLineGoodNameTop, 17);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvGoodName, 18);
        sViewsWithIds.put(R.id.mGuideLineGoodPriceTop, 19);
        sViewsWithIds.put(R.id.tvGoodOriginalPriceTitle, 20);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvGoodOriginalPrice, 21);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvGoodCouponPriceTitle, 22);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvGoodCouponPrice, 23);
        sViewsWithIds.put(R.id.mGuideLineGoodProfitTop, 24);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvDownloadAppTip, 25);
        sViewsWithIds.put(R.id.mGuideLineGoodTaoLinkTop, 26);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvShareText, 27);
        sViewsWithIds.put(R.id.mGuideLineGoodPicsTop, 28);
        sViewsWithIds.put(R.id.ivGoodPics, 29);
        sViewsWithIds.put(R.id.mGuideLineGoodPicTop, 30);
        sViewsWithIds.put(com.pqhapp.android.R.id.mRecyclerView, 31);
        sViewsWithIds.put(R.id.mGuideLineGoodEvaluateProfitTop, 32);
        sViewsWithIds.put(R.id.mEvaluateProfitBg, 33);
        sViewsWithIds.put(R.id.ivGoodEvaluateProfit, 34);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvGoodEvaluateProfit, 35);
        sViewsWithIds.put(R.id.mGuideLineBtnTop, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These fields hold slots 0 to 5, which the superclass does not declare; executeBindings
     * changes only mboundView1 to mboundView5.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;

    public ActivityGoodShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 37 must be at least one more than the highest index in sViewsWithIds,
        // which is 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityGoodShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, so onFieldChange has
        // nothing to handle. The casts must follow the superclass constructor's parameter order; a
        // wrong slot index would fail a cast or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            );
        // Clears the layout tags that mapping relied on, for the three superclass views handled
        // here and the six local ones, so they are not later read as ordinary view tags.
        this.ivSharePic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCopyTaobaoLink.setTag(null);
        this.tvShareGoodPic.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty with bit 0x4, so the first executeBindings pass runs both the
        // listener branch and the bean branch.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. 0x4 falls inside both masks used in executeBindings, 0x5 and 0x6,
     * so any pending 0x1 or 0x2 is already covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit set by a setter or by invalidateAll has not yet been consumed by
     * executeBindings.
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
     * Id 1 routes to setListener and id 2 to setPageTipBean. Any other id returns false and
     * changes nothing, and a value of the wrong type for id 1 or 2 fails its cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setPageTipBean((com.dradarix.couponeleven.data.bean.PageTipBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so the pass that the rebind request schedules
     * reads the new listener. Id 1 in notifyPropertyChanged matches the id setVariable uses.
     */
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Follows the same steps as setListener, using bit 0x2 and id 2. A null bean is accepted and
     * is displayed as status 0.
     */
    @Override
    public void setPageTipBean(@Nullable com.dradarix.couponeleven.data.bean.PageTipBean PageTipBean) {
        this.mPageTipBean = PageTipBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter called during this pass sets
        // a fresh bit and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        // These defaults apply when pageTipBean is null: status 0, src 0 and tip null, which shows
        // the progress bar and hides the tip image and text.
        int pageTipBeanSrc = 0;
        com.dradarix.couponeleven.data.bean.PageTipBean pageTipBean = mPageTipBean;
        java.lang.String pageTipBeanTip = null;
        int viewVISIBLEViewGONE = 0;
        int mboundView3ViewVISIBLEViewGONE = 0;
        boolean pageTipBeanStatusEq0 = false;
        boolean pageTipBeanStatusNotEq0 = false;
        boolean pageTipBeanStatusEq2 = false;
        int viewGONEViewVISIBLE = 0;
        int mboundView5ViewVISIBLEViewGONE = 0;
        int pageTipBeanStatus = 0;

        // Mask 0x6 matches the bean bit 0x2 or the full-refresh bit 0x4, so a listener-only change
        // (0x1) skips the bean reads.
        if ((dirtyFlags & 0x6L) != 0) {

                if (pageTipBean != null) {
                    pageTipBeanSrc = pageTipBean.getSrc();
                    pageTipBeanStatus = pageTipBean.getStatus();
                    pageTipBeanTip = pageTipBean.getTip();
                }

                // Status trace: 0 shows the progress bar, hides the tip image and text, shows
                // mboundView1 and hides mboundView5. Status 1, or any value other than 0 and 2,
                // hides the progress bar and shows the image and text, with mboundView1 still
                // shown. Status 2 also shows the image and text, but hides mboundView1 and shows
                // mboundView5.
                pageTipBeanStatusEq0 = (pageTipBeanStatus) == (0);
                pageTipBeanStatusNotEq0 = (pageTipBeanStatus) != (0);
                pageTipBeanStatusEq2 = (pageTipBeanStatus) == (2);
            if((dirtyFlags & 0x6L) != 0) {
                if(pageTipBeanStatusEq0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(pageTipBeanStatusNotEq0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(pageTipBeanStatusEq2) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

            // progress bar while status is 0, tip image and text once it is not
            viewVISIBLEViewGONE = ((pageTipBeanStatusEq0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            mboundView3ViewVISIBLEViewGONE = ((pageTipBeanStatusNotEq0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // status 2 swaps the tip container for the content
            viewGONEViewVISIBLE = ((pageTipBeanStatusEq2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            mboundView5ViewVISIBLEViewGONE = ((pageTipBeanStatusEq2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x5 matches the listener bit 0x1 or the full-refresh bit 0x4. All three clickable
        // views receive the same listener object, so any distinction between them is left to that
        // listener.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivSharePic.setOnClickListener(listener);
            this.tvCopyTaobaoLink.setOnClickListener(listener);
            this.tvShareGoodPic.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(viewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewVISIBLEViewGONE);
            // The image comes from the bean's src through the app's setSrc adapter, which receives
            // 0 when the bean is null.
            com.dradarix.couponeleven.utils.ImageViewAttrAdapterKt.setSrc(this.mboundView3, pageTipBeanSrc);
            this.mboundView3.setVisibility(mboundView3ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, pageTipBeanTip);
            // The tip text reuses the tip image's visibility value, so the two are shown or hidden
            // together.
            this.mboundView4.setVisibility(mboundView3ViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(mboundView5ViewVISIBLEViewGONE);
        }
    }

    /**
     * No observable fields are registered (the local field count is 0), so there are never field
     * changes to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
