/*
 * Binds the tribe layout. The constructor maps five tagged views, hands ivPlanetArrow, clMoney and
 * clDiamond to the base class, and keeps the root and the view in slot 4 itself. setListener
 * stores the listener, sets bit 0x1 and requests a rebind. executeBindings then takes the flags
 * and, when bit 0x1 or the 0x2 full-refresh bit is set, puts the listener read from mListener on
 * four views.
 */
package com.dradarix.couponeleven.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Binds one click listener to the clickable views (ivPlanetArrow, clMoney, clDiamond, ivTribePlanet).
 */
public class FragmentTribeBindingImpl extends FragmentTribeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are found through their binding_N tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;

    public FragmentTribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 to 3 are the views the base class exposes,
        // and 4 is a view with no public field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so clDiamond takes slot 3,
        // clMoney slot 2 and ivPlanetArrow slot 1. Swapping two indexes would swap the fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        // The base constructor has already stored these three views, so their tags are cleared
        // through its fields.
        this.ivPlanetArrow.setTag(null);
        this.clMoney.setTag(null);
        this.clDiamond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones start value, so the first pass wires the views even
                // while mListener is still null.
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
        // Only the listener id is accepted. Any other id returns false, and a value of the wrong
        // type fails in the cast.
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
            // OR keeps a pending 0x2 bit instead of dropping it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dradarix.couponeleven.BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The listener is a plain variable, not an observable, so field changes never reach here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all four views get the same listener in this pass.
        android.view.View.OnClickListener listener = mListener;
        // The same listener goes to every clickable view; a null listener removes their handler.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setListener(l) leaves flags of 0x1, and 0x1 & 0x3 is nonzero, so each view
            // receives l. A pass with flags of 0 leaves the old listeners in place.
            this.ivPlanetArrow.setOnClickListener(listener);
            this.clMoney.setOnClickListener(listener);
            this.clDiamond.setOnClickListener(listener);
            this.mboundView4.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
