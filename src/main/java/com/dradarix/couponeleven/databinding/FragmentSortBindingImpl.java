/*
 * Connects one nullable PageTipBean to a layout of six views. The constructor caches the views,
 * and each setPageTipBean or invalidateAll call then sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits under the lock. If any bit was set, it reads
 * status, src and tip from the bean and writes the visibility, image and text of the five inner
 * views in one pass. Bit 0x1 marks a new bean and bit 0x2 a full refresh. mDirtyFlags is the only
 * state that the setters and executeBindings share.
 */
package com.dradarix.couponeleven.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

/**
 * Binds a PageTipBean: status 0 shows the progress bar, status 1 the tip image and text, status 2
 * the content instead of the tip box.
 */
public class FragmentSortBindingImpl extends FragmentSortBinding {

    /**
     * Null because this layout pulls in no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 are found through their binding_N tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public FragmentSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns a six-slot array with one entry per
        // tagged view. For example, slot 2 holds the ProgressBar and slot 5 the content
        // LinearLayout. The private constructor then takes each view from its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that mapBindings matched on leaves the view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns it instead of
        // building another.
        setRootTag(root);
        // The field initializer has already set every bit. This call replaces that value with 0x2,
        // so the first pass binds all views even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x2 alone is enough, because executeBindings tests
                // the mask 0x3, which covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist, so only this object's own dirty bits decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false, so the caller learns the variable is not declared here. A value
        // that is not a PageTipBean fails in the cast.
        if (com.dradarix.couponeleven.BR.pageTipBean == variableId) {
            setPageTipBean((com.dradarix.couponeleven.data.bean.PageTipBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageTipBean(@Nullable com.dradarix.couponeleven.data.bean.PageTipBean PageTipBean) {
        this.mPageTipBean = PageTipBean;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so a full refresh that was already requested survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dradarix.couponeleven.BR.pageTipBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means that a setter running during this
        // pass leaves its bit for a fresh pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view in this pass sees the same bean.
        com.dradarix.couponeleven.data.bean.PageTipBean pageTipBean = mPageTipBean;
        int pageTipBeanStatus = 0;
        int pageTipBeanSrc = 0;
        java.lang.String pageTipBeanTip = null;

        // Example: after setPageTipBean the flags are 0x1, and 0x1 & 0x3 is nonzero, so all views
        // are rewritten. With flags of 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves status 0: the progress bar shows, the tip image and text hide.
            if (pageTipBean != null) {
                pageTipBeanStatus = pageTipBean.getStatus();
                pageTipBeanSrc = pageTipBean.getSrc();
                pageTipBeanTip = pageTipBean.getTip();
            }
            // Example: status 1 gives loading GONE, tip VISIBLE, tip box VISIBLE and content GONE.
            // Status 2 keeps the tip views VISIBLE inside a tip box that is GONE. Any other
            // nonzero status behaves like 1.
            int loadingVisibility = ((pageTipBeanStatus == 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            int tipVisibility = ((pageTipBeanStatus != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // status 2 swaps the tip box for the content
            int tipBoxVisibility = ((pageTipBeanStatus == 2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            int contentVisibility = ((pageTipBeanStatus == 2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            this.mboundView1.setVisibility(tipBoxVisibility);
            this.mboundView2.setVisibility(loadingVisibility);
            // A null bean passes src 0 here, just as it passes a null tip to the text view.
            com.dradarix.couponeleven.utils.ImageViewAttrAdapterKt.setSrc(this.mboundView3, pageTipBeanSrc);
            this.mboundView3.setVisibility(tipVisibility);
            // The library adapter skips the write when the new text has the same contents as the
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, pageTipBeanTip);
            this.mboundView4.setVisibility(tipVisibility);
            this.mboundView5.setVisibility(contentVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
