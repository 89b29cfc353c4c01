/*
 * Implements the settings-screen binding: it resolves all views of the layout into one array,
 * stores them in the base class fields, and pushes the one listener variable onto fourteen
 * clickable views. Its state is a long of dirty bits guarded by synchronized(this). setListener
 * and invalidateAll set bits and request a rebind. executeBindings later takes and clears those
 * bits under the lock and applies the listener when either bit is set. No observable fields are
 * tracked, so the listener changes only through setListener or setVariable.
 */
package com.dradarix.couponeleven.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to array slots 15 to 49. The root (slot
     * 0) and the fourteen clickable views (slots 1 to 14) are located by their binding tags
     * instead, which is why the constructor clears those tags afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBackGround, 15);
        sViewsWithIds.put(R.id.mToolBarContainer, 16);
        sViewsWithIds.put(R.id.mGuideLine1, 17);
        sViewsWithIds.put(R.id.mGuideLine2, 18);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvToolBarTitle, 19);
        sViewsWithIds.put(R.id.mGuideLineImageTop, 20);
        sViewsWithIds.put(R.id.mGuideLineInfoTop, 21);
        sViewsWithIds.put(R.id.mGuideLineLeft, 22);
        sViewsWithIds.put(R.id.mGuideLineRight, 23);
        sViewsWithIds.put(R.id.clActSettingContainer, 24);
        sViewsWithIds.put(R.id.mGuideLineNameTop, 25);
        sViewsWithIds.put(R.id.ivEditName, 26);
        sViewsWithIds.put(R.id.mGuideLineLabelTop, 27);
        sViewsWithIds.put(R.id.mGuideLineContentLeft, 28);
        sViewsWithIds.put(R.id.mGuideLineContentRight, 29);
        sViewsWithIds.put(R.id.tvUserLabelTitle, 30);
        sViewsWithIds.put(R.id.mUserLabelIndicator, 31);
        sViewsWithIds.put(R.id.mGuideLineVersionTop, 32);
        sViewsWithIds.put(R.id.tvUserVersionTitle, 33);
        sViewsWithIds.put(R.id.mNewVersionView, 34);
        sViewsWithIds.put(R.id.mUserVersionIndicator, 35);
        sViewsWithIds.put(R.id.mGuideLineAlipayTop, 36);
        sViewsWithIds.put(R.id.tvUserAlipayTitle, 37);
        sViewsWithIds.put(R.id.mUserAlipayIndicator, 38);
        sViewsWithIds.put(R.id.mGuideLinePhoneTop, 39);
        sViewsWithIds.put(R.id.tvUserPhoneTitle, 40);
        sViewsWithIds.put(R.id.mUserPhoneIndicator, 41);
        sViewsWithIds.put(R.id.mGuideLinePassWordTop, 42);
        sViewsWithIds.put(R.id.tvUserPassWordTitle, 43);
        sViewsWithIds.put(R.id.mUserPassWordIndicator, 44);
        sViewsWithIds.put(R.id.mGuideLineCacheTop, 45);
        sViewsWithIds.put(R.id.tvUserCacheTitle, 46);
        sViewsWithIds.put(R.id.mUserCacheIndicator, 47);
        sViewsWithIds.put(R.id.mGuideLineLogOutTop, 48);
        sViewsWithIds.put(com.pqhapp.android.R.id.ivUserImage, 49);
    }
    /**
     * Root ConstraintLayout from slot 0, kept so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Allocates 50 slots, one past the highest index 49 used in sViewsWithIds, and lets
     * mapBindings walk the tree from root to fill them.
     */
    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes a slot by index, in the order of the base constructor's parameters. For
     * example, clActSettingContainer comes from slot 24, which sViewsWithIds assigns to
     * R.id.clActSettingContainer. The 0 passed as local field count means no observable objects
     * are registered.
     */
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[48]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (android.view.View) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[35]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[33]
            );
        // Removes the binding tags that mapBindings used to find the tagged views, once they have
        // been resolved into the array.
        this.ivBack.setTag(null);
        this.ivUserAlipayArrow.setTag(null);
        this.ivUserLabelArrow.setTag(null);
        this.ivUserPassWordArrow.setTag(null);
        this.ivUserPhoneArrow.setTag(null);
        this.ivUserVersionArrow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChangeUserAlipay.setTag(null);
        this.tvChangeUserCache.setTag(null);
        this.tvChangeUserLabel.setTag(null);
        this.tvChangeUserPassWord.setTag(null);
        this.tvChangeUserPhone.setTag(null);
        this.tvChangeUserVersion.setTag(null);
        this.tvLogOut.setTag(null);
        this.tvUserName.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Forces a first pass, so executeBindings applies the current listener even when it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 0x2 alone already makes the 0x3 test in executeBindings
        // true, so a pending 0x1 bit need not be kept.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set, including right after setListener and before the pass
     * has run.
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
        if (1 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a setListener call during the pass
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags were taken; a listener set after this read still has its own bit
        // pending.
        android.view.View.OnClickListener mListener = this.mListener;

        // Runs when the listener changed (0x1) or everything was invalidated (0x2). For example,
        // the constructor leaves 0x2, and 0x2 & 0x3 = 2, so the listener, null at first, is
        // applied. All fourteen views share one listener, which therefore has to tell the clicked
        // view apart itself, such as by its id.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(mListener);
            this.ivUserAlipayArrow.setOnClickListener(mListener);
            this.ivUserLabelArrow.setOnClickListener(mListener);
            this.ivUserPassWordArrow.setOnClickListener(mListener);
            this.ivUserPhoneArrow.setOnClickListener(mListener);
            this.ivUserVersionArrow.setOnClickListener(mListener);
            this.tvChangeUserAlipay.setOnClickListener(mListener);
            this.tvChangeUserCache.setOnClickListener(mListener);
            this.tvChangeUserLabel.setOnClickListener(mListener);
            this.tvChangeUserPassWord.setOnClickListener(mListener);
            this.tvChangeUserPhone.setOnClickListener(mListener);
            this.tvChangeUserVersion.setOnClickListener(mListener);
            this.tvLogOut.setOnClickListener(mListener);
            this.tvUserName.setOnClickListener(mListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Listener
        flag 1 (0x2L): null
    flag mapping end*/
}
