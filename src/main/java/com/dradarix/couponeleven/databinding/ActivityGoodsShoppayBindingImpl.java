/*
 * Concrete binding for the activity_goods_shoppay layout, which has no variables or expressions.
 * The public constructor has mapBindings place 26 views into slots, and the private one passes
 * slots 1 to 25 to the superclass and keeps slot 0 as a LinearLayout. Dirty tracking uses the
 * single bit 0x1: invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears
 * it without touching any view.
 */
package com.dradarix.couponeleven.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

public class ActivityGoodsShoppayBindingImpl extends ActivityGoodsShoppayBinding  {

    /**
     * There are no included layouts. Each of slots 1 to 25 is found by its view id, and slot 0 is
     * the only one left for a tagged view: the LinearLayout whose tag the constructor clears.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goodsShoppay_ivGoods, 1);
        sViewsWithIds.put(R.id.goodsShoppay_tvShopName, 2);
        sViewsWithIds.put(R.id.tvRmb, 3);
        sViewsWithIds.put(com.pqhapp.android.R.id.goodsShoppay_etPrice, 4);
        sViewsWithIds.put(R.id.vXian1, 5);
        sViewsWithIds.put(R.id.vXian2, 6);
        sViewsWithIds.put(R.id.ivWX, 7);
        sViewsWithIds.put(R.id.tvWXZF, 8);
        sViewsWithIds.put(R.id.goodsShoppay_ivWxSl, 9);
        sViewsWithIds.put(R.id.vXian3, 10);
        sViewsWithIds.put(R.id.ivZFB, 11);
        sViewsWithIds.put(R.id.tvZFBZF, 12);
        sViewsWithIds.put(R.id.goodsShoppay_ivZfbSl, 13);
        sViewsWithIds.put(R.id.vXian4, 14);
        sViewsWithIds.put(R.id.vXian5, 15);
        sViewsWithIds.put(com.pqhapp.android.R.id.goodsShoppay_etYhPrice, 16);
        sViewsWithIds.put(R.id.goodsShoppay_ivYh, 17);
        sViewsWithIds.put(R.id.vXian6, 18);
        sViewsWithIds.put(R.id.ivDbq, 19);
        sViewsWithIds.put(R.id.goodsShoppay_tvDbContent, 20);
        sViewsWithIds.put(R.id.goodsShoppay_tvDbPrice, 21);
        sViewsWithIds.put(R.id.vXian7, 22);
        sViewsWithIds.put(R.id.goodsShoppay_tvSjPrice, 23);
        sViewsWithIds.put(R.id.goodsShoppay_tvBut, 24);
        sViewsWithIds.put(R.id.goodsShoppay_llVip, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The 26 slots cover indices 0 to 25, matching the highest index in sViewsWithIds.
     */
    public ActivityGoodsShoppayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsShoppayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields. The casts follow the superclass
        // parameter order; for example, the first EditText comes from slot 4 and the second from
        // slot 16.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view. setRootTag then stores the
        // binding on the root, and invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one flag bit, 0x1, so hasPendingBindings returns true until the next
     * executeBindings.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0, no field listener is registered, so there is nothing to
     * handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only consumes the pending bit under the lock. The layout has no expressions, so no view
     * changes here, and hasPendingBindings returns false afterwards until another invalidateAll.
     */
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
