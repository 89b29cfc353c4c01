/*
 * Resolves ten child views and the LinearLayout root of one list-item layout into
 * LocalShopListItemBinding's fields, and tracks a single rebind bit. The public constructor lets
 * mapBindings fill an eleven-element array from the view tree, with slot numbers taken from
 * sViewsWithIds. The private constructor casts each slot to the parent's parameter type. After
 * that, invalidateAll sets the bit and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it inside a lock on the binding.
 */
package com.dradarix.couponeleven.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Layout with no variables or observed fields: this class only resolves view references, and
 * executeBindings has nothing to write.
 */
public class LocalShopListItemBindingImpl extends LocalShopListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are only cast to View below, so these ids may sit on any view class in the
        // layout.
        sViewsWithIds.put(R.id.clCouponContainer, 1);
        sViewsWithIds.put(R.id.clDiscountContainer, 2);
        sViewsWithIds.put(R.id.ivLocalShop, 3);
        sViewsWithIds.put(R.id.tvCoupon, 4);
        sViewsWithIds.put(R.id.tvCouponGetPeopleNum, 5);
        sViewsWithIds.put(R.id.tvCouponRetainNum, 6);
        sViewsWithIds.put(R.id.tvDiscount, 7);
        sViewsWithIds.put(R.id.tvLocalShop, 8);
        sViewsWithIds.put(R.id.tvShopDistance, 9);
        sViewsWithIds.put(R.id.tvShopTag, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LocalShopListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LocalShopListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[n] is the view registered with slot n above; the arguments must keep the
        // parent's alphabetical parameter order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts any id and value, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
