/*
 * Concrete binding for activity_bind_alipay that locates its 29 identified views plus the root
 * once and then has nothing to bind into them. mapBindings walks the root and fills an array slot
 * for each id in sViewsWithIds. The private constructor reorders those slots into the superclass
 * parameter order. invalidateAll, hasPendingBindings and executeBindings coordinate through
 * mDirtyFlags under the instance lock.
 */
package com.dradarix.couponeleven.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

public class ActivityBindAlipayBindingImpl extends ActivityBindAlipayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its bindings-array slot. Slots are numbered 1 through 29, and slot
        // 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mToolBarContainer, 1);
        sViewsWithIds.put(R.id.mGuideLineLeft, 2);
        sViewsWithIds.put(R.id.mGuideLineRight, 3);
        sViewsWithIds.put(R.id.ivLogo, 4);
        sViewsWithIds.put(R.id.icmGuideLineTop, 5);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop1, 6);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop2, 7);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop3, 8);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop4, 9);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop5, 10);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop6, 11);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop7, 12);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop8, 13);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop9, 14);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop10, 15);
        sViewsWithIds.put(R.id.mGuideLineLayoutLeft1, 16);
        // Several ids here, etName among them, come from a different generated R class than the
        // rest of the map.
        sViewsWithIds.put(com.pqhapp.android.R.id.etName, 17);
        sViewsWithIds.put(R.id.constraintLayout4, 18);
        sViewsWithIds.put(R.id.mGuideLineLayoutLeft2, 19);
        sViewsWithIds.put(com.pqhapp.android.R.id.etAlipayAccount, 20);
        sViewsWithIds.put(R.id.constraintLayout5, 21);
        sViewsWithIds.put(R.id.mGuideLineLayoutLeft3, 22);
        sViewsWithIds.put(com.pqhapp.android.R.id.etPhoneNum, 23);
        sViewsWithIds.put(R.id.constraintLayout6, 24);
        sViewsWithIds.put(R.id.mGuideLineLayoutLeft4, 25);
        sViewsWithIds.put(com.pqhapp.android.R.id.etCheckCode, 26);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvSendCheckCode, 27);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvCheckCodeNum, 28);
        sViewsWithIds.put(com.pqhapp.android.R.id.tvConfirmBindBtn, 29);
    }
    /**
     * Root ConstraintLayout, taken from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBindAlipayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots cover the highest index, 29, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityBindAlipayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter list, so the indices jump around.
        // etAlipayAccount is slot 20 and comes before etCheckCode at 26. mGuideLineLayoutTop10
        // (slot 15) sits between Top1 (slot 6) and Top2 (slot 7). The 0 local field count means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup on that view can find it.
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables. Any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has cleared the flags.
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
        // Takes and clears the flags inside the lock, so a change made during the pass sets fresh
        // bits. No view updates follow. Until the constructor calls invalidateAll, the flags start
        // with every bit set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
