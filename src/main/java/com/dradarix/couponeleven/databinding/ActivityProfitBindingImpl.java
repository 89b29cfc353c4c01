/*
 * Builds the profit screen binding: mapBindings fills an 81-entry array from the root, the
 * constructor passes the entries to the superclass fields, and one OnClickListener is then routed
 * to the clickable views. setListener, or setVariable with the listener id, stores the listener,
 * raises dirty bit 0x1, notifies observers and schedules a rebind; invalidateAll raises bit 0x2
 * instead. executeBindings takes and clears the flags under the instance lock, and when either bit
 * is set it assigns the current listener to all fifteen clickable views.
 */
package com.dradarix.couponeleven.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Binds one click listener to the clickable views (byyg, clProfitRecordD, clProfitRecordY, clWithdrawRecord, ivBack, jrnumber, jrqt, jryg, syjs, syyg, tvCopyUserWithDraw, tvRightBtn, zrnumber, zrqt, zryg).
 */
public class ActivityProfitBindingImpl extends ActivityProfitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are part of this layout.
        sIncludes = null;
        // Slots 1 to 15 are found through their binding_N tags; the rest by id.
        sViewsWithIds = new SparseIntArray();
        // Untagged views take the slots after the tagged ones, from 16 up to 80, and each id maps
        // to its own slot.
        sViewsWithIds.put(R.id.clTodayView, 16);
        sViewsWithIds.put(R.id.clYesterdayView, 17);
        sViewsWithIds.put(R.id.ivLastMonthEvaluateProfit, 18);
        sViewsWithIds.put(R.id.ivLastMonthTrueProfit, 19);
        sViewsWithIds.put(R.id.ivThisMonthEvaluateProfit, 20);
        sViewsWithIds.put(R.id.ivTodayEvaluateProfit, 21);
        sViewsWithIds.put(R.id.ivTodayOtherProfit, 22);
        sViewsWithIds.put(R.id.ivTodayPayNumTitle, 23);
        sViewsWithIds.put(R.id.ivYesterdayEvaluateProfit, 24);
        sViewsWithIds.put(R.id.ivYesterdayOtherProfit, 25);
        sViewsWithIds.put(R.id.ivYesterdayPayNumTitle, 26);
        sViewsWithIds.put(R.id.mGuideLine1, 27);
        sViewsWithIds.put(R.id.mGuideLine2, 28);
        sViewsWithIds.put(R.id.mGuideLine3, 29);
        sViewsWithIds.put(R.id.mGuideLineBalanceTop, 30);
        sViewsWithIds.put(R.id.mGuideLineLeft, 31);
        sViewsWithIds.put(R.id.mGuideLineMonthLeft, 32);
        sViewsWithIds.put(R.id.mGuideLineMonthRight, 33);
        sViewsWithIds.put(R.id.mGuideLineMonthTop, 34);
        sViewsWithIds.put(R.id.mGuideLineMonthTop1, 35);
        sViewsWithIds.put(R.id.mGuideLineMonthTop2, 36);
        sViewsWithIds.put(R.id.mGuideLineProfitRecordLeft, 37);
        sViewsWithIds.put(R.id.mGuideLineProfitRecordLeftY, 38);
        sViewsWithIds.put(R.id.mGuideLineProfitRecordRight, 39);
        sViewsWithIds.put(R.id.mGuideLineProfitRecordRightY, 40);
        sViewsWithIds.put(R.id.mGuideLineProfitRecordTextLeft, 41);
        sViewsWithIds.put(R.id.mGuideLineProfitRecordTextLeftY, 42);
        sViewsWithIds.put(R.id.mGuideLineProfitRecordTop, 43);
        sViewsWithIds.put(R.id.mGuideLineRight, 44);
        sViewsWithIds.put(R.id.mGuideLineTitleTop, 45);
        sViewsWithIds.put(R.id.mGuideLineTodayTop, 46);
        sViewsWithIds.put(R.id.mGuideLineTodayTop1, 47);
        sViewsWithIds.put(R.id.mGuideLineTodayTop2, 48);
        sViewsWithIds.put(R.id.mGuideLineTotalEvaluateProfitTop, 49);
        sViewsWithIds.put(R.id.mGuideLineWithDrawLeft, 50);
        sViewsWithIds.put(R.id.mGuideLineWithDrawTop, 51);
        sViewsWithIds.put(R.id.mGuideLineWithdrawRecordLeft, 52);
        sViewsWithIds.put(R.id.mGuideLineWithdrawRecordRight, 53);
        sViewsWithIds.put(R.id.mGuideLineWithdrawRecordTextLeft, 54);
        sViewsWithIds.put(R.id.mGuideLineYesterdayTop, 55);
        sViewsWithIds.put(R.id.mGuideLineYesterdayTop1, 56);
        sViewsWithIds.put(R.id.mGuideLineYesterdayTop2, 57);
        sViewsWithIds.put(R.id.mMonthView, 58);
        sViewsWithIds.put(R.id.mToolBarContainer, 59);
        sViewsWithIds.put(R.id.tvLastMonthEvaluateProfit, 60);
        sViewsWithIds.put(R.id.tvLastMonthEvaluateProfitMoney, 61);
        sViewsWithIds.put(R.id.tvLastMonthTrueProfit, 62);
        sViewsWithIds.put(R.id.tvLastMonthTrueProfitMoney, 63);
        sViewsWithIds.put(R.id.tvThisMonthEvaluateProfit, 64);
        sViewsWithIds.put(R.id.tvThisMonthEvaluateProfitMoney, 65);
        sViewsWithIds.put(R.id.tvTodayEvaluateProfit, 66);
        sViewsWithIds.put(R.id.tvTodayEvaluateProfitMoney, 67);
        sViewsWithIds.put(R.id.tvTodayOtherProfit, 68);
        sViewsWithIds.put(R.id.tvTodayOtherProfitMoney, 69);
        sViewsWithIds.put(R.id.tvTodayPayNum, 70);
        sViewsWithIds.put(R.id.tvTodayPayNumTitle, 71);
        sViewsWithIds.put(R.id.tvToolBarTitle, 72);
        sViewsWithIds.put(R.id.tvUserBalance, 73);
        sViewsWithIds.put(R.id.tvUserTotalSettleProfit, 74);
        sViewsWithIds.put(R.id.tvYesterdayEvaluateProfit, 75);
        sViewsWithIds.put(R.id.tvYesterdayEvaluateProfitMoney, 76);
        sViewsWithIds.put(R.id.tvYesterdayOtherProfit, 77);
        sViewsWithIds.put(R.id.tvYesterdayOtherProfitMoney, 78);
        sViewsWithIds.put(R.id.tvYesterdayPayNum, 79);
        sViewsWithIds.put(R.id.tvYesterdayPayNumTitle, 80);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProfitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 81 is the highest slot, 80, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    private ActivityProfitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the slots interleave
        // as 1, 2, 3, 16, 4, 17 and so on; each cast must match the class of the view found in
        // that slot or it throws ClassCastException. Zero is the count of observed fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[48]
            , (androidx.constraintlayout.widget.Guideline) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[50]
            , (androidx.constraintlayout.widget.Guideline) bindings[51]
            , (androidx.constraintlayout.widget.Guideline) bindings[52]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (androidx.constraintlayout.widget.Guideline) bindings[54]
            , (androidx.constraintlayout.widget.Guideline) bindings[55]
            , (androidx.constraintlayout.widget.Guideline) bindings[56]
            , (androidx.constraintlayout.widget.Guideline) bindings[57]
            , (android.widget.LinearLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            );
        // Slot 0 is the root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The fifteen views cleared here fill slots 1 to 15, the ones found by tag; once cleared
        // after lookup, View.getTag returns null for them.
        this.byyg.setTag(null);
        this.clProfitRecordD.setTag(null);
        this.clProfitRecordY.setTag(null);
        this.clWithdrawRecord.setTag(null);
        this.ivBack.setTag(null);
        this.jrnumber.setTag(null);
        this.jrqt.setTag(null);
        this.jryg.setTag(null);
        this.syjs.setTag(null);
        this.syyg.setTag(null);
        this.tvCopyUserWithDraw.setTag(null);
        this.tvRightBtn.setTag(null);
        this.zrnumber.setTag(null);
        this.zrqt.setTag(null);
        this.zryg.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(root);
        // Schedules the first pass, which assigns whatever listener has been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; it replaces any pending bits rather than
                // adding to them, and 0x2 alone still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass, since the flags start as all ones and
        // invalidateAll leaves 0x2.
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
        // Only the listener variable belongs to this layout; any other id leaves variableSet
        // false, so the caller learns the variable was not taken.
        if (com.dradarix.couponeleven.BR.listener == variableId) {
            // The cast throws ClassCastException if the value for this id is not an
            // OnClickListener; null passes through.
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // The value is stored before the dirty bit is raised, so a pass that sees bit 0x1 reads
        // the new listener.
        this.mListener = Listener;
        synchronized(this) {
            // The OR keeps any other pending bit, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding that the listener property changed.
        notifyPropertyChanged(com.dradarix.couponeleven.BR.listener);
        // Only schedules a pass; several setListener calls before it runs end in one pass that
        // applies the last listener.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed fields, so no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means that a setListener arriving
            // after this point raises its bit again and leads to another pass, so it is not
            // dropped.
            mDirtyFlags = 0;
        }
        // Read once into a local so all fifteen views get the same value even if mListener changes
        // during the pass.
        android.view.View.OnClickListener listener = mListener;
        // The same listener goes to every clickable view; a null listener removes their handler.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each call also makes the view clickable if it was not.
            this.byyg.setOnClickListener(listener);
            this.clProfitRecordD.setOnClickListener(listener);
            this.clProfitRecordY.setOnClickListener(listener);
            this.clWithdrawRecord.setOnClickListener(listener);
            this.ivBack.setOnClickListener(listener);
            this.jrnumber.setOnClickListener(listener);
            this.jrqt.setOnClickListener(listener);
            this.jryg.setOnClickListener(listener);
            this.syjs.setOnClickListener(listener);
            this.syyg.setOnClickListener(listener);
            this.tvCopyUserWithDraw.setOnClickListener(listener);
            this.tvRightBtn.setOnClickListener(listener);
            this.zrnumber.setOnClickListener(listener);
            this.zrqt.setOnClickListener(listener);
            this.zryg.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
