/*
 * Declares the view fields of the activity_goodspay_succees layout and static factories for them.
 * The protected constructor stores the eight views once as public final fields. Each inflate or
 * bind overload reaches ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_goodspay_succees, using DataBindingUtil's default component when none is
 * passed.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

public abstract class ActivityGoodspaySucceesBinding extends ViewDataBinding {

    @NonNull
    public final TextView goodspaySucceesShopName;

    @NonNull
    public final TextView goodspaySucceesTvBut;

    @NonNull
    public final TextView goodspaySucceesTvPrice;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvTitle;

    /**
     * A subclass supplies the views in parameter order. The first three parameters are all
     * TextViews, so swapping two of them would compile but bind the wrong fields.
     */
    protected ActivityGoodspaySucceesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView goodspaySucceesShopName, TextView goodspaySucceesTvBut, TextView goodspaySucceesTvPrice,
        ImageView ivClose, LinearLayout llPrice, TextView tvContent, TextView tvContent1,
        TextView tvTitle) {
        // The superclass is initialised first, receiving the component, the root and the count of
        // observable fields before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.goodspaySucceesShopName = goodspaySucceesShopName;
        this.goodspaySucceesTvBut = goodspaySucceesTvBut;
        this.goodspaySucceesTvPrice = goodspaySucceesTvPrice;
        this.ivClose = ivClose;
        this.llPrice = llPrice;
        this.tvContent = tvContent;
        this.tvContent1 = tvContent1;
        this.tvTitle = tvTitle;
    }

    /**
     * attachToRoot true adds the inflated view to root; false only borrows root's layout
     * parameters.
     */
    @NonNull
    public static ActivityGoodspaySucceesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGoodspaySucceesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGoodspaySucceesBinding>inflateInternal(inflater, R.layout.activity_goodspay_succees, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGoodspaySucceesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, using the given component.
     */
    @NonNull
    @Deprecated
    public static ActivityGoodspaySucceesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityGoodspaySucceesBinding>inflateInternal(inflater, R.layout.activity_goodspay_succees, null, false, component);
    }

    public static ActivityGoodspaySucceesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from activity_goodspay_succees; the cast relies on that layout id
     * mapping to this binding type.
     */
    @Deprecated
    public static ActivityGoodspaySucceesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGoodspaySucceesBinding)bind(component, view, R.layout.activity_goodspay_succees);
    }
}
