/*
 * Wires one click listener to ten views of the video VIP layout. The constructor maps eleven
 * tagged views, passes slots 1 to 10 to the base class in its parameter order, keeps only the root
 * LinearLayout itself, and forces a first binding pass. setListener stores the listener and sets
 * dirty bit 0x1, and invalidateAll sets 0x2. executeBindings swaps the flags to zero under the
 * lock and, if either bit was set, gives all ten views the listener it read once from mListener.
 */
package com.dradarix.couponeleven.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Binds one click listener to the clickable views (clIqiyi, clYouku, clTencent, clSouhu, clManguo, tvOneMonth, tvThreeMonth, tvSixMonth, tvTwelveMonth, ivConfirmBindBtn).
 */
public class FragmentVideoVipBindingImpl extends FragmentVideoVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 are found through their binding_N tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVideoVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root, and 1 to 10 are the clickable views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentVideoVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is alphabetical, while the slot numbers follow the layout. clIqiyi is
        // slot 1, clManguo 5, clSouhu 4, clTencent 3, clYouku 2, ivConfirmBindBtn 10, tvOneMonth
        // 6, tvSixMonth 8, tvThreeMonth 7 and tvTwelveMonth 9. A wrong index would hand a field
        // the wrong view or fail a cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The base fields are assigned by now, so the ten tags are cleared through them.
        this.clIqiyi.setTag(null);
        this.clYouku.setTag(null);
        this.clTencent.setTag(null);
        this.clSouhu.setTag(null);
        this.clManguo.setTag(null);
        this.tvOneMonth.setTag(null);
        this.tvThreeMonth.setTag(null);
        this.tvSixMonth.setTag(null);
        this.tvTwelveMonth.setTag(null);
        this.ivConfirmBindBtn.setTag(null);
        // Lets a later bind on this root return this same binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones start value, so the first pass applies the listener
                // even when it is still null.
                mDirtyFlags = 0x2L;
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
        // Only the listener id is accepted. Other ids return false, and a value that is not an
        // OnClickListener fails in the cast.
        if (com.dradarix.couponeleven.BR.listener == variableId) {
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
            // OR preserves a pending 0x2 bit, so an earlier full refresh is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dradarix.couponeleven.BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step leaves any bit set by a concurrent
        // setter for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all ten views get the same listener in this pass.
        android.view.View.OnClickListener listener = mListener;
        // The same listener goes to every clickable view; a null listener removes their handler.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setListener the flags are 0x1, and 0x1 & 0x3 is nonzero, so each view
            // here gets the listener. With flags of 0, no view is touched.
            this.clIqiyi.setOnClickListener(listener);
            this.clYouku.setOnClickListener(listener);
            this.clTencent.setOnClickListener(listener);
            this.clSouhu.setOnClickListener(listener);
            this.clManguo.setOnClickListener(listener);
            this.tvOneMonth.setOnClickListener(listener);
            this.tvThreeMonth.setOnClickListener(listener);
            this.tvSixMonth.setOnClickListener(listener);
            this.tvTwelveMonth.setOnClickListener(listener);
            this.ivConfirmBindBtn.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
