/*
 * Concrete binding for activity_withdrawal. A static table maps view ids to slots, mapBindings
 * walks the root once to fill a 40-slot array, and the private constructor casts each slot into
 * the matching field of the parent class. After construction it stores itself on the root and
 * marks itself dirty, which schedules executeBindings. Because the layout has no variables or
 * expressions, that call only clears the dirty flags. mDirtyFlags is read and written under the
 * instance lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.dradarix.couponeleven.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradarix.couponeleven.R;

public class ActivityWithdrawalBindingImpl extends ActivityWithdrawalBinding {

    /**
     * Null because the layout declares no included binding layouts, so mapBindings has none to
     * descend into.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, leaving slot 0 unused here, so indices
     * run 1 through 39. For example, R.id.etName maps to 28, and the constructor later casts
     * bindings[28] to EditText and passes it as the etName argument. An id absent from the
     * inflated tree leaves its slot null.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mToolBarContainer, 1);
        sViewsWithIds.put(R.id.mGuideLineLeft, 2);
        sViewsWithIds.put(R.id.mGuideLineImgLeft, 3);
        sViewsWithIds.put(R.id.mGuideLineBindLeft, 4);
        sViewsWithIds.put(R.id.mGuideLineBindRight, 5);
        sViewsWithIds.put(R.id.mGuideLineRight, 6);
        sViewsWithIds.put(R.id.ivLogoLeft, 7);
        sViewsWithIds.put(R.id.ivLogoRight, 8);
        sViewsWithIds.put(R.id.view2, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.mGuideLineImgRight, 11);
        sViewsWithIds.put(R.id.icmGuideLineBindTop, 12);
        sViewsWithIds.put(R.id.icmGuideLineTop, 13);
        sViewsWithIds.put(R.id.icmGuideLineTop1, 14);
        sViewsWithIds.put(R.id.tvIsBind, 15);
        sViewsWithIds.put(R.id.icmGuideLineBom, 16);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop1, 17);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop2, 18);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop3, 19);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop4, 20);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop5, 21);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop6, 22);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop7, 23);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop8, 24);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop9, 25);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop10, 26);
        sViewsWithIds.put(R.id.mGuideLineLayoutLeft1, 27);
        sViewsWithIds.put(com.pqhapp.android.R.id.etName, 28);
        sViewsWithIds.put(R.id.constraintLayout4, 29);
        sViewsWithIds.put(R.id.mGuideLineLayoutLeft2, 30);
        sViewsWithIds.put(com.pqhapp.android.R.id.etAlipayAccount, 31);
        sViewsWithIds.put(R.id.constraintLayout5, 32);
        sViewsWithIds.put(R.id.mGuideLineLayoutLeft3, 33);
        sViewsWithIds.put(com.pqhapp.android.R.id.etWithdrawalNum, 34);
        sViewsWithIds.put(R.id.constraintLayout6, 35);
        sViewsWithIds.put(R.id.mGuideLineLayoutLeft4, 36);
        sViewsWithIds.put(R.id.textView7, 37);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvCanWithdrawalNum, 38);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvSendApplicationbtn, 39);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first rebind;
     * afterwards only bit 0x1 is ever set again.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * 40 is the array length: slot 0 plus the 39 mapped views. mapBindings has to run before the
     * private constructor because the super call needs the filled array.
     */
    public ActivityWithdrawalBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Every index here must agree with sViewsWithIds. For example, icmGuideLineBom was put at 16,
     * and bindings[16] is the eighth view argument, matching that parameter. A mismatched index
     * throws ClassCastException if the slot holds another view type, or silently binds the wrong
     * view if the types match. The 0 means no observable fields.
     */
    private ActivityWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            );
        // Slot 0 is not used by the id table; the cast requires the layout's top view to be a
        // ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root once mapping is done; the binding itself is attached
        // separately by setRootTag.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) returns this
        // instance.
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write against executeBindings clearing the flags on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs, and again after each invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored; true is returned for every id and
        // value, including null.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can arrive, and false means no rebind
        // is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock, so an invalidateAll that comes later sets
        // them again and is not lost; the copied value is unused because there is nothing to
        // apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
