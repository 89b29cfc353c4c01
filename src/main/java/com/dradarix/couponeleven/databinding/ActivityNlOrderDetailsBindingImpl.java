/*
 * Builds the activity_nl_order_details binding by finding all views in one pass over the tree and
 * handing them to the parent constructor. It also tracks a single dirty flag that the binding
 * runtime reads. With no variables and no observed fields, invalidateAll, setVariable and
 * executeBindings only set, ignore or clear that flag, and no view content is changed here. Access
 * to the flag is guarded by synchronized(this).
 */
package com.dradarix.couponeleven.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

public class ActivityNlOrderDetailsBindingImpl extends ActivityNlOrderDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array, with slot 0 kept for the root. The 17
        // ids fill slots 1 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nlOrderDetails_tvShopName, 1);
        sViewsWithIds.put(R.id.vXian, 2);
        sViewsWithIds.put(R.id.nlOrderDetails_ivGoods, 3);
        sViewsWithIds.put(R.id.nlOrderDetails_tvGoodsName, 4);
        sViewsWithIds.put(R.id.nlOrderDetails_tvGoodsPrice, 5);
        sViewsWithIds.put(R.id.nlOrderDetails_tvGoodsNumber, 6);
        sViewsWithIds.put(com.pqhapp.android.R.id.nlOrderDetails_tvTK, 7);
        sViewsWithIds.put(R.id.nlOrderDetails_ivEWM, 8);
        sViewsWithIds.put(R.id.nlOrderDetails_tvTime, 9);
        sViewsWithIds.put(R.id.nlOrderDetails_goodsPrice, 10);
        sViewsWithIds.put(R.id.vXian1, 11);
        sViewsWithIds.put(R.id.nlOrderDetails_tvOrderCode, 12);
        sViewsWithIds.put(R.id.vXian2, 13);
        sViewsWithIds.put(R.id.nlOrderDetails_tvOrderTime, 14);
        sViewsWithIds.put(R.id.vXian3, 15);
        sViewsWithIds.put(R.id.vXian4, 16);
        sViewsWithIds.put(R.id.goodspaySuccees_tvBut, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNlOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 18 is the root slot plus the 17 id slots. mapBindings traverses root
        // once and stores each found view in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityNlOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot to match the parent's parameter order, not the id table's
        // order. For example, goodspaySucceesTvBut comes first but is read from slot 17, where
        // goodspaySuccees_tvBut was mapped. A slot changed in the static block must change here
        // too, or the cast will fail or pick the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on root for later
        // lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so that a first binding pass gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only defined flag, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind instead of running executeBindings on the spot.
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
        // Nothing is stored; the method returns true for any variable id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the local field count passed up is 0, so this never asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock keeps a concurrent invalidateAll from being
        // wiped out halfway. Its write lands either before the reset or afterward, where
        // hasPendingBindings sees it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
