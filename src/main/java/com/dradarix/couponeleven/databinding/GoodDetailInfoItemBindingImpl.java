/*
 * Wraps a tree inflated from R.layout.good_detail_info_item, whose root is a LinearLayout, plus 22
 * id-mapped views. A static id-to-slot table drives mapBindings, which fills a 23-slot array in
 * one walk of the tree. The private constructor casts each slot and passes the views to the parent
 * in the parent's parameter order. After that, mDirtyFlags is the only state that changes:
 * invalidateAll sets it and executeBindings clears it.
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
public class GoodDetailInfoItemBindingImpl extends GoodDetailInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 22 follow the same alphabetical order as the parent's constructor parameters.
        // Adding an id means renumbering the later entries and the matching casts together.
        sViewsWithIds.put(R.id.clGetCoupon, 1);
        sViewsWithIds.put(R.id.clGoodDetail, 2);
        sViewsWithIds.put(R.id.goodsdetailClshop, 3);
        sViewsWithIds.put(R.id.goodsdetailJiangprice, 4);
        sViewsWithIds.put(R.id.goodsdetailLlWenAn, 5);
        sViewsWithIds.put(R.id.goodsdetailLlq1, 6);
        sViewsWithIds.put(R.id.goodsdetailQuanprice, 7);
        sViewsWithIds.put(R.id.goodsdetailTvGoodsWenAn, 8);
        sViewsWithIds.put(R.id.goodsdetailTvshopname, 9);
        sViewsWithIds.put(R.id.goodsdetailTvshoptype, 10);
        sViewsWithIds.put(R.id.imagGoodstype, 11);
        sViewsWithIds.put(R.id.ivGoodDetailOpen, 12);
        // Slot 13 is the one cast to BannerView below.
        sViewsWithIds.put(R.id.mBanner, 13);
        sViewsWithIds.put(R.id.tvCouponInfo, 14);
        sViewsWithIds.put(R.id.tvCouponPrice, 15);
        sViewsWithIds.put(R.id.tvCouponPriceTitle, 16);
        sViewsWithIds.put(R.id.tvCouponRetainNum, 17);
        sViewsWithIds.put(R.id.tvGoodName, 18);
        sViewsWithIds.put(R.id.tvGoodVolume, 19);
        sViewsWithIds.put(R.id.tvOriginalPrice, 20);
        sViewsWithIds.put(R.id.tvOriginalPriceType, 21);
        // Slot 22 is the last, so the array size passed to mapBindings must be 23.
        sViewsWithIds.put(R.id.viewXian, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public GoodDetailInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root slot 0 plus 22 mapped ids. A smaller size would leave no slot for the
        // highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private GoodDetailInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view class at that id, or construction throws
        // ClassCastException. Slots cast to View accept any view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.dradarix.couponeleven.ui.view.BannerView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            );
        // Slot 0 holds the root, because mapBindings puts the tagged root there.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending pass so the binding settles right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 0 is the only flag this class defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is owed. executeBindings is the only place that resets the
            // flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and reported as set, and no state changes.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no notification leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock keeps a later invalidateAll from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
