/*
 * Wires one click listener into a layout of many views. The public constructor gathers the
 * inflated view tree into an 83-slot array, passes the slots to the superclass's typed fields,
 * clears the binding tags and schedules a first binding pass. The listener is the only variable:
 * setVariable or setListener stores it and sets a dirty bit, and executeBindings later applies it
 * to every clickable view. All state changes go through mDirtyFlags, which is read and written
 * only inside synchronized(this) blocks, so a pass consumes exactly the bits set before it took
 * its snapshot.
 */
package com.dradarix.couponeleven.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Binding bit 0x1 means the listener changed and bit 0x2 means everything must be rebound.
 * executeBindings treats either bit the same way because the listener is the only bound value.
 */
public class FraMeTopItemBindingImpl extends FraMeTopItemBinding {

    /**
     * Null means the layout has no included sub-layouts with bindings of their own, so mapBindings
     * has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. This covers views found by id rather than
     * by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fills slots 32 to 82. Slot 0 is the root and slots 1 to 31 are left to mapBindings,
        // which finds those views by their tags; together they fill the 83 slots sized in the
        // public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id mGuideLineVipTop lands in bindings[32], which the private
        // constructor casts to android.view.View for the superclass.
        sViewsWithIds.put(R.id.mGuideLineVipTop, 32);
        sViewsWithIds.put(R.id.mGuideLineProfitTop, 33);
        sViewsWithIds.put(R.id.mGuideLineMeMenuTop, 34);
        sViewsWithIds.put(R.id.mGuideLineMenuTop, 35);
        sViewsWithIds.put(R.id.mGuideLineBannerTop, 36);
        sViewsWithIds.put(R.id.mGuideLineRecommendTop, 37);
        sViewsWithIds.put(R.id.clTopUserInfoContainer, 38);
        sViewsWithIds.put(R.id.mGuideLineIvUserImageLeft, 39);
        sViewsWithIds.put(R.id.mGuideLineIvUserImageTop, 40);
        sViewsWithIds.put(R.id.clUserImage, 41);
        sViewsWithIds.put(R.id.mGuideLineImageTop, 42);
        sViewsWithIds.put(R.id.mGuideLineImageBot, 43);
        sViewsWithIds.put(R.id.mGuideLineCrownLeft, 44);
        // This key comes from com.pqhapp.android.R instead of the app's own R. The lookup uses
        // only the int value, so it must equal the id that view actually has in the inflated tree,
        // or slot 45 stays null.
        sViewsWithIds.put(com.pqhapp.android.R.id.tvUserName, 45);
        sViewsWithIds.put(R.id.ivUserCrown, 46);
        sViewsWithIds.put(R.id.mGuideLineNameTop, 47);
        sViewsWithIds.put(R.id.mGuideLineNameTop1, 48);
        sViewsWithIds.put(R.id.mGuideLineNameTop2, 49);
        sViewsWithIds.put(R.id.tvUserInviteCode, 50);
        sViewsWithIds.put(R.id.mGuideLineSettingLeft, 51);
        sViewsWithIds.put(R.id.mGuideLineBalanceLeft, 52);
        sViewsWithIds.put(R.id.mGuideLineBalanceTop, 53);
        sViewsWithIds.put(R.id.tvUserBalanceTitle, 54);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvUserBalance, 55);
        sViewsWithIds.put(R.id.mGuideLineWithDrawLeft, 56);
        sViewsWithIds.put(R.id.mGuideLineProfitTextTop, 57);
        sViewsWithIds.put(R.id.tvTodayEvaluateProfit, 58);
        sViewsWithIds.put(R.id.tvTotalEvaluateProfit, 59);
        sViewsWithIds.put(R.id.mGuideLineProfitTitleTop, 60);
        sViewsWithIds.put(R.id.tvTodayEvaluateProfitTitle, 61);
        sViewsWithIds.put(R.id.tvTotalEvaluateProfitTitle, 62);
        sViewsWithIds.put(R.id.img_tyg_tx, 63);
        sViewsWithIds.put(R.id.img_tyg_jt, 64);
        sViewsWithIds.put(R.id.mefrag_cldd, 65);
        sViewsWithIds.put(R.id.mGuideLineMeMenuPicTop, 66);
        sViewsWithIds.put(R.id.ivOrderFind, 67);
        sViewsWithIds.put(R.id.mGuideLineMeMenuTextTop, 68);
        sViewsWithIds.put(R.id.mGuideLineMeMenuTextLeft, 69);
        sViewsWithIds.put(R.id.mGuideLineMeMenuTextRight, 70);
        sViewsWithIds.put(R.id.mefrag_clnew, 71);
        sViewsWithIds.put(R.id.mGuideLineMenuPicTop1, 72);
        sViewsWithIds.put(R.id.mGuideLineMenuPicTop2, 73);
        sViewsWithIds.put(R.id.mGuideLineMenuTextTop1, 74);
        sViewsWithIds.put(R.id.mGuideLineMenuTextTop2, 75);
        sViewsWithIds.put(R.id.mGuideLineMenuPicLeft, 76);
        sViewsWithIds.put(R.id.mGuideLineMenuPicRight, 77);
        sViewsWithIds.put(com.pqhapp.android.R.id.mBanner, 78);
        sViewsWithIds.put(R.id.mIndicator1, 79);
        sViewsWithIds.put(R.id.mIndicator2, 80);
        sViewsWithIds.put(R.id.mIndicator3, 81);
        sViewsWithIds.put(R.id.mIndicator4, 82);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Entry point for inflation. It walks the view tree once and then delegates, so the array is
     * built before any field is assigned.
     */
    public FraMeTopItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 83 is the array size and must exceed the highest slot index used, which is 82. A smaller
        // size would leave slots like bindings[82] unset.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 83, sIncludes, sViewsWithIds));
    }

    private FraMeTopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which is why onFieldChange
        // never has anything to react to. Each cast below must match the real view class at that
        // slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
                , (android.widget.ImageView) bindings[64]
                , (android.widget.ImageView) bindings[63]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[67]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.ImageView) bindings[1]
                , (com.dradarix.couponeleven.ui.view.BannerView) bindings[78]
                , (androidx.constraintlayout.widget.Guideline) bindings[52]
                , (androidx.constraintlayout.widget.Guideline) bindings[53]
                , (android.view.View) bindings[36]
                , (androidx.constraintlayout.widget.Guideline) bindings[44]
                , (androidx.constraintlayout.widget.Guideline) bindings[43]
                , (androidx.constraintlayout.widget.Guideline) bindings[42]
                , (androidx.constraintlayout.widget.Guideline) bindings[39]
                , (androidx.constraintlayout.widget.Guideline) bindings[40]
                , (androidx.constraintlayout.widget.Guideline) bindings[66]
                , (androidx.constraintlayout.widget.Guideline) bindings[69]
                , (androidx.constraintlayout.widget.Guideline) bindings[70]
                , (androidx.constraintlayout.widget.Guideline) bindings[68]
                , (android.view.View) bindings[34]
                , (androidx.constraintlayout.widget.Guideline) bindings[76]
                , (androidx.constraintlayout.widget.Guideline) bindings[77]
                , (androidx.constraintlayout.widget.Guideline) bindings[72]
                , (androidx.constraintlayout.widget.Guideline) bindings[73]
                , (androidx.constraintlayout.widget.Guideline) bindings[74]
                , (androidx.constraintlayout.widget.Guideline) bindings[75]
                , (android.view.View) bindings[35]
                , (androidx.constraintlayout.widget.Guideline) bindings[47]
                , (androidx.constraintlayout.widget.Guideline) bindings[48]
                , (androidx.constraintlayout.widget.Guideline) bindings[49]
                , (androidx.constraintlayout.widget.Guideline) bindings[57]
                , (androidx.constraintlayout.widget.Guideline) bindings[60]
                , (android.view.View) bindings[33]
                , (android.view.View) bindings[37]
                , (androidx.constraintlayout.widget.Guideline) bindings[51]
                , (android.view.View) bindings[32]
                , (androidx.constraintlayout.widget.Guideline) bindings[56]
                , (android.view.View) bindings[79]
                , (android.view.View) bindings[80]
                , (android.view.View) bindings[81]
                , (android.view.View) bindings[82]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[61]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[62]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[2]
        );
        // Clearing the tags that data binding used to locate these views frees the tag slot for
        // app code. These are the views that receive the listener in executeBindings.
        this.clUpdateVip.setTag(null);
        this.ivCooperation.setTag(null);
        this.ivMeAboutUs.setTag(null);
        this.ivMeCollect.setTag(null);
        this.ivMeCustomerService.setTag(null);
        this.ivMeFeedback.setTag(null);
        this.ivMeInviteFriend.setTag(null);
        this.ivMeNewTeach.setTag(null);
        this.ivMeOrder.setTag(null);
        this.ivMeProblem.setTag(null);
        this.ivMeProfit.setTag(null);
        this.ivMeTeam.setTag(null);
        this.ivMeVip.setTag(null);
        this.ivSetting.setTag(null);
        this.ivUserImage.setTag(null);
        // The root is not one of the superclass's fields, so it is kept here from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mefragCljl.setTag(null);
        this.tvCooperation.setTag(null);
        this.tvCopyUserInviteCode.setTag(null);
        this.tvCopyUserWithDraw.setTag(null);
        this.tvMeAboutUs.setTag(null);
        this.tvMeCollect.setTag(null);
        this.tvMeCustomerService.setTag(null);
        this.tvMeFeedback.setTag(null);
        this.tvMeInviteFriend.setTag(null);
        this.tvMeNewTeach.setTag(null);
        this.tvMeOrder.setTag(null);
        this.tvMeProblem.setTag(null);
        this.tvMeProfit.setTag(null);
        this.tvMeTeam.setTag(null);
        this.tvMeVip.setTag(null);
        this.tvVip.setTag(null);
        // Attaches this binding to the root so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty and requests a pass, so the views are bound once even if
        // setListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits. That is harmless here
            // because bit 0x2 alone already makes executeBindings apply the current listener.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it, so several changes in a row collapse
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit means a change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        boolean variableSet = true;
        // variable id 1 is the listener
        if (1 == variableId) {
            // A non-null object that is not a View.OnClickListener throws ClassCastException here.
            // Null passes and later clears the views' listeners.
            setListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // The field is written before the dirty bit is set, so a pass triggered by that bit sees
        // the new value.
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x1 is OR-ed in so it does not erase a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 (the listener) changed.
        notifyPropertyChanged(1);
        // Queues a pass instead of binding immediately. Nothing visible changes until
        // executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (the superclass was given 0), so there is no field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and reset under the same lock. A setListener arriving after this
            // point sets its bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every view below gets the same listener, even if mListener changes during
        // the loop.
        android.view.View.OnClickListener listener = mListener;

        // For example, after only setListener the flags are 0x1, and 0x1 & 0x3 = 0x1, so all views
        // are updated. After construction the flags are 0x2, which also passes. With 0 the whole
        // block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view in this block gets the same listener, so that listener must tell the
            // views apart itself, for example by their ids. Passing null removes the click handler
            // from each of them.
            this.clUpdateVip.setOnClickListener(listener);
            this.ivCooperation.setOnClickListener(listener);
            this.ivMeAboutUs.setOnClickListener(listener);
            this.ivMeCollect.setOnClickListener(listener);
            this.ivMeCustomerService.setOnClickListener(listener);
            this.ivMeFeedback.setOnClickListener(listener);
            this.ivMeInviteFriend.setOnClickListener(listener);
            this.ivMeNewTeach.setOnClickListener(listener);
            this.ivMeOrder.setOnClickListener(listener);
            this.ivMeProblem.setOnClickListener(listener);
            this.ivMeProfit.setOnClickListener(listener);
            this.ivMeTeam.setOnClickListener(listener);
            this.ivMeVip.setOnClickListener(listener);
            this.ivSetting.setOnClickListener(listener);
            this.ivUserImage.setOnClickListener(listener);
            this.mefragCljl.setOnClickListener(listener);
            this.tvCooperation.setOnClickListener(listener);
            this.tvCopyUserInviteCode.setOnClickListener(listener);
            this.tvCopyUserWithDraw.setOnClickListener(listener);
            this.tvMeAboutUs.setOnClickListener(listener);
            this.tvMeCollect.setOnClickListener(listener);
            this.tvMeCustomerService.setOnClickListener(listener);
            this.tvMeFeedback.setOnClickListener(listener);
            this.tvMeInviteFriend.setOnClickListener(listener);
            this.tvMeNewTeach.setOnClickListener(listener);
            this.tvMeOrder.setOnClickListener(listener);
            this.tvMeProblem.setOnClickListener(listener);
            this.tvMeProfit.setOnClickListener(listener);
            this.tvMeTeam.setOnClickListener(listener);
            this.tvMeVip.setOnClickListener(listener);
            this.tvVip.setOnClickListener(listener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
