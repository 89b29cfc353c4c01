/*
 * Maps the layout's views into array slots, builds the binding around them, and keeps the shared
 * click listener applied to every clickable view. The static id table covers views that have ids
 * but no bound expressions. The constructor casts slots into the base-class fields, clears the
 * tags on bound views and requests a first bind. Each later setListener sets a dirty bit and
 * requests a rebind, and executeBindings then passes the current listener to the same set of
 * views. All access to mDirtyFlags happens inside synchronized(this), so flag updates from other
 * threads are not lost between a read and a reset.
 */
package com.dradarix.couponeleven.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradarix.couponeleven.R;

public class FraMeTopSvipItemBindingImpl extends FraMeTopSvipItemBinding {

    /**
     * Null because the layout embeds no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array for views reached only by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 31 belong to the root and the 31 views that take the listener, which are
        // found by their layout tags. The 46 entries here fill slots 32 to 77, so the array needs
        // 32 + 46 = 78 entries, matching the count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mGuideLineProfitTop, 32);
        sViewsWithIds.put(R.id.clTopUserInfoContainer, 33);
        sViewsWithIds.put(R.id.mGuideLineIvUserImageLeft, 34);
        sViewsWithIds.put(R.id.mGuideLineIvUserImageTop, 35);
        sViewsWithIds.put(R.id.clUserImage, 36);
        sViewsWithIds.put(R.id.mGuideLineImageTop, 37);
        sViewsWithIds.put(R.id.mGuideLineImageBot, 38);
        sViewsWithIds.put(R.id.mGuideLineCrownLeft, 39);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvUserName, 40);
        sViewsWithIds.put(R.id.ivUserCrown, 41);
        sViewsWithIds.put(R.id.mGuideLineNameTop, 42);
        sViewsWithIds.put(R.id.mGuideLineNameTop1, 43);
        sViewsWithIds.put(R.id.mGuideLineNameTop2, 44);
        sViewsWithIds.put(R.id.tvUserInviteCode, 45);
        sViewsWithIds.put(R.id.mGuideLineSettingLeft, 46);
        sViewsWithIds.put(R.id.mGuideLineBalanceLeft, 47);
        sViewsWithIds.put(R.id.mGuideLineBalanceTop, 48);
        sViewsWithIds.put(R.id.tvUserBalanceTitle, 49);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvUserBalance, 50);
        sViewsWithIds.put(R.id.mGuideLineWithDrawLeft, 51);
        sViewsWithIds.put(R.id.mGuideLineProfitTextTop, 52);
        sViewsWithIds.put(R.id.tvTodayEvaluateProfit, 53);
        sViewsWithIds.put(R.id.tvTotalEvaluateProfit, 54);
        sViewsWithIds.put(R.id.mGuideLineProfitTitleTop, 55);
        sViewsWithIds.put(R.id.tvTodayEvaluateProfitTitle, 56);
        sViewsWithIds.put(R.id.tvTotalEvaluateProfitTitle, 57);
        sViewsWithIds.put(R.id.img_tyg_tx, 58);
        sViewsWithIds.put(R.id.img_tyg_jt, 59);
        sViewsWithIds.put(R.id.mefrag_clorder, 60);
        sViewsWithIds.put(R.id.mGuideLineMeMenuPicTop, 61);
        sViewsWithIds.put(R.id.ivOrderFind, 62);
        sViewsWithIds.put(R.id.mGuideLineMeMenuTextTop, 63);
        sViewsWithIds.put(R.id.mGuideLineMeMenuTextLeft, 64);
        sViewsWithIds.put(R.id.mGuideLineMeMenuTextRight, 65);
        sViewsWithIds.put(R.id.mefrag_clnewjc, 66);
        sViewsWithIds.put(R.id.mGuideLineMenuPicTop1, 67);
        sViewsWithIds.put(R.id.mGuideLineMenuPicTop2, 68);
        sViewsWithIds.put(R.id.mGuideLineMenuTextTop1, 69);
        sViewsWithIds.put(R.id.mGuideLineMenuTextTop2, 70);
        sViewsWithIds.put(R.id.mGuideLineMenuPicLeft, 71);
        sViewsWithIds.put(R.id.mGuideLineMenuPicRight, 72);
        sViewsWithIds.put(com.pqhapp.android.R.id.mBanner, 73);
        sViewsWithIds.put(R.id.mIndicator1, 74);
        sViewsWithIds.put(R.id.mIndicator2, 75);
        sViewsWithIds.put(R.id.mIndicator3, 76);
        sViewsWithIds.put(R.id.mIndicator4, 77);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's hierarchy once and puts each view into its slot, using layout
     * tags for slots 0 to 31 and this id table for the rest. The size 78 must be at least one more
     * than the highest slot number used, which is 77.
     */
    public FraMeTopSvipItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the base constructor expects in that position, so moving a
     * view to a new slot means changing both the tables and this argument list. The local field
     * count of 0 means no observable fields are tracked, which is why onFieldChange always returns
     * false.
     */
    private FraMeTopSvipItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[58]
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
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[1]
            , (com.dradarix.couponeleven.ui.view.BannerView) bindings[73]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[48]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[61]
            , (androidx.constraintlayout.widget.Guideline) bindings[64]
            , (androidx.constraintlayout.widget.Guideline) bindings[65]
            , (androidx.constraintlayout.widget.Guideline) bindings[63]
            , (androidx.constraintlayout.widget.Guideline) bindings[71]
            , (androidx.constraintlayout.widget.Guideline) bindings[72]
            , (androidx.constraintlayout.widget.Guideline) bindings[67]
            , (androidx.constraintlayout.widget.Guideline) bindings[68]
            , (androidx.constraintlayout.widget.Guideline) bindings[69]
            , (androidx.constraintlayout.widget.Guideline) bindings[70]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[52]
            , (androidx.constraintlayout.widget.Guideline) bindings[55]
            , (android.view.View) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[51]
            , (android.view.View) bindings[74]
            , (android.view.View) bindings[75]
            , (android.view.View) bindings[76]
            , (android.view.View) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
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
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings used these tags to find the bound views. Clearing them afterwards leaves
        // each view's tag free for other code.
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
        // The root is kept here rather than exposed by the base class, and its tag is cleared like
        // the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mefragClsy.setTag(null);
        this.mefragCltyg.setTag(null);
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
        // Links this binding to the root view, so a later bind call on the same root can find it.
        setRootTag(root);
        // Forces the first bind pass to apply the listener even though setListener has not been
        // called. Views start with a null listener in that case.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, which would drop a pending 0x1 bit. Nothing is lost,
     * because executeBindings acts on either bit the same way.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading the flags under the same lock used to set and clear them avoids seeing a
        // half-done update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the listener, matching the id passed to notifyPropertyChanged. Any other id
     * is left alone and returns false. An object that is not an OnClickListener makes the cast
     * throw ClassCastException.
     */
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
        // Tells any property-change observers that the listener variable changed.
        notifyPropertyChanged(1);
        // Only schedules a bind, so the views keep the old listener until executeBindings runs.
        super.requestRebind();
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
        // Read once, so every view in this pass gets the same listener even if the field changes
        // midway.
        android.view.View.OnClickListener listener = mListener;

        // Mask 0x3 covers both flags. Just after construction the flags are 0x2, and 0x2 & 0x3 =
        // 2, so the listener is applied. After setListener they are 0x1, giving 1, so the listener
        // is applied again. With no change they are 0, and the views are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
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
            this.mefragClsy.setOnClickListener(listener);
            this.mefragCltyg.setOnClickListener(listener);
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
