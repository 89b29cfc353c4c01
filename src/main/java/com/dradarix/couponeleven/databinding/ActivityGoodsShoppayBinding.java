/*
 * Declares the view fields of the activity_goods_shoppay layout and the static ways to obtain
 * them. Each view is a public final field filled once by the protected constructor, which a
 * concrete subclass calls with views taken from the mapped binding array. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_goods_shoppay.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

public abstract class ActivityGoodsShoppayBinding extends ViewDataBinding {

    /**
     * All 25 view fields are final and assigned only in the constructor, so they never change
     * after it returns.
     */
    @NonNull
    public final EditText goodsShoppayEtPrice;

    @NonNull
    public final EditText goodsShoppayEtYhPrice;

    @NonNull
    public final ImageView goodsShoppayIvGoods;

    @NonNull
    public final ImageView goodsShoppayIvWxSl;

    @NonNull
    public final ImageView goodsShoppayIvYh;

    @NonNull
    public final ImageView goodsShoppayIvZfbSl;

    @NonNull
    public final LinearLayout goodsShoppayLlVip;

    @NonNull
    public final TextView goodsShoppayTvBut;

    @NonNull
    public final TextView goodsShoppayTvDbContent;

    @NonNull
    public final TextView goodsShoppayTvDbPrice;

    @NonNull
    public final TextView goodsShoppayTvShopName;

    @NonNull
    public final TextView goodsShoppayTvSjPrice;

    @NonNull
    public final ImageView ivDbq;

    @NonNull
    public final ImageView ivWX;

    @NonNull
    public final ImageView ivZFB;

    @NonNull
    public final TextView tvRmb;

    @NonNull
    public final TextView tvWXZF;

    @NonNull
    public final TextView tvZFBZF;

    @NonNull
    public final View vXian1;

    @NonNull
    public final View vXian2;

    @NonNull
    public final View vXian3;

    @NonNull
    public final View vXian4;

    @NonNull
    public final View vXian5;

    @NonNull
    public final View vXian6;

    @NonNull
    public final View vXian7;

    /**
     * Parameters arrive in the same order as the fields, and a subclass must pass views in exactly
     * this order. Two views of the same type in swapped positions would compile but bind to the
     * wrong fields.
     */
    protected ActivityGoodsShoppayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText goodsShoppayEtPrice, EditText goodsShoppayEtYhPrice, ImageView goodsShoppayIvGoods,
        ImageView goodsShoppayIvWxSl, ImageView goodsShoppayIvYh, ImageView goodsShoppayIvZfbSl,
        LinearLayout goodsShoppayLlVip, TextView goodsShoppayTvBut, TextView goodsShoppayTvDbContent,
        TextView goodsShoppayTvDbPrice, TextView goodsShoppayTvShopName, TextView goodsShoppayTvSjPrice,
        ImageView ivDbq, ImageView ivWX, ImageView ivZFB, TextView tvRmb, TextView tvWXZF, TextView tvZFBZF,
        View vXian1, View vXian2, View vXian3, View vXian4, View vXian5, View vXian6, View vXian7) {
        // The superclass is initialised first; _localFieldCount tells it how many observable
        // fields the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.goodsShoppayEtPrice = goodsShoppayEtPrice;
        this.goodsShoppayEtYhPrice = goodsShoppayEtYhPrice;
        this.goodsShoppayIvGoods = goodsShoppayIvGoods;
        this.goodsShoppayIvWxSl = goodsShoppayIvWxSl;
        this.goodsShoppayIvYh = goodsShoppayIvYh;
        this.goodsShoppayIvZfbSl = goodsShoppayIvZfbSl;
        this.goodsShoppayLlVip = goodsShoppayLlVip;
        this.goodsShoppayTvBut = goodsShoppayTvBut;
        this.goodsShoppayTvDbContent = goodsShoppayTvDbContent;
        this.goodsShoppayTvDbPrice = goodsShoppayTvDbPrice;
        this.goodsShoppayTvShopName = goodsShoppayTvShopName;
        this.goodsShoppayTvSjPrice = goodsShoppayTvSjPrice;
        this.ivDbq = ivDbq;
        this.ivWX = ivWX;
        this.ivZFB = ivZFB;
        this.tvRmb = tvRmb;
        this.tvWXZF = tvWXZF;
        this.tvZFBZF = tvZFBZF;
        this.vXian1 = vXian1;
        this.vXian2 = vXian2;
        this.vXian3 = vXian3;
        this.vXian4 = vXian4;
        this.vXian5 = vXian5;
        this.vXian6 = vXian6;
        this.vXian7 = vXian7;
    }

    /**
     * attachToRoot follows LayoutInflater: true adds the inflated view to root, while false uses
     * root only for layout parameters.
     */
    @NonNull
    public static ActivityGoodsShoppayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This deprecated path lets a caller choose the component; the overloads without that argument
     * reach it, or its sibling, with the default component.
     */
    @NonNull
    @Deprecated
    public static ActivityGoodsShoppayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGoodsShoppayBinding>inflateInternal(inflater, R.layout.activity_goods_shoppay, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGoodsShoppayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent and attachToRoot false, so the result takes no layout parameters from a
     * parent and is not attached anywhere.
     */
    @NonNull
    @Deprecated
    public static ActivityGoodsShoppayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityGoodsShoppayBinding>inflateInternal(inflater, R.layout.activity_goods_shoppay, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout. The cast in the next overload assumes the
     * layout id resolves to this binding type.
     */
    public static ActivityGoodsShoppayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGoodsShoppayBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGoodsShoppayBinding)bind(component, view, R.layout.activity_goods_shoppay);
    }
}
