/*
 * Resolves the eight views of the phone money layout once and keeps the shared click listener in
 * step with them through a dirty-flag word. Bit 0x1 means setListener stored a new listener, and
 * bit 0x2 means invalidateAll asked for a full refresh. Both schedule a rebind. executeBindings
 * copies and clears the flags, and if either bit was set it hands mListener to all seven views.
 * setVariable routes the listener variable id into setListener.
 */
package com.dradarix.couponeleven.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Binds one click listener to the clickable views (clSelectLocation, ivConfirmBindBtn, tvChargeFlow, tvChargeMoney, tvMobile, tvTelecom, tvUnicom).
 */
public class FragmentPhoneMoneyBindingImpl extends FragmentPhoneMoneyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 are found through their binding_N tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPhoneMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 sizes the bindings array: slot 0 is the root LinearLayout, and slots 1 to 7 are
        // the views passed to the superclass constructor in its parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 must be a LinearLayout and slots 3 to 7 must be TextViews, or the casts throw
        // ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each lookup tag is cleared once its view has been resolved, which leaves the tag free
        // for other code.
        this.clSelectLocation.setTag(null);
        this.ivConfirmBindBtn.setTag(null);
        this.tvChargeFlow.setTag(null);
        this.tvChargeMoney.setTag(null);
        this.tvMobile.setTag(null);
        this.tvTelecom.setTag(null);
        this.tvUnicom.setTag(null);
        setRootTag(root);
        // The field initializer has already set all ones, and this replaces the value with 0x2;
        // because mListener is still null, the first pass sets a null listener on every view
        // unless setListener runs before it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id leaves all state alone and returns false; a value that is not an
        // OnClickListener makes the cast throw ClassCastException.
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
        // The field is written before the flag is raised, and executeBindings reads the field only
        // after it has taken the flags.
        this.mListener = Listener;
        synchronized(this) {
            // OR keeps any pending 0x2: right after construction the word is 0x2, so this makes it
            // 0x3, and 0x3 & 0x3 is still nonzero in the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered for the listener property that its value changed.
        notifyPropertyChanged(com.dradarix.couponeleven.BR.listener);
        // Only schedules executeBindings, so the views keep their old handler until that pass
        // runs.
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
            // Because the flags are cleared before the views are touched, a setListener during
            // this pass sets 0x1 again and triggers one more pass.
            mDirtyFlags = 0;
        }
        // Read once, so all seven views receive the same reference even if the field changes
        // during the pass.
        android.view.View.OnClickListener listener = mListener;
        // The same listener goes to every clickable view; a null listener removes their handler.
        if ((dirtyFlags & 0x3L) != 0) {

            // A view that has a click listener is made clickable by this call.
            this.clSelectLocation.setOnClickListener(listener);
            this.ivConfirmBindBtn.setOnClickListener(listener);
            this.tvChargeFlow.setOnClickListener(listener);
            this.tvChargeMoney.setOnClickListener(listener);
            this.tvMobile.setOnClickListener(listener);
            this.tvTelecom.setOnClickListener(listener);
            this.tvUnicom.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
