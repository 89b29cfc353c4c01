/*
 * Exposes the "new me" screen's views as public final fields and creates bindings for the
 * fragment_new_me layout. The static inflate overloads build the view tree from that layout and
 * return its binding, while bind wraps a view tree that already exists. The overloads without a
 * component supply DataBindingUtil's default component and delegate to the deprecated forms, which
 * hand the layout id to ViewDataBinding. A subclass walks the layout, casts each view and passes
 * all of them to the protected constructor, which is the only place these fields are assigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dradarix.couponeleven.R;
import com.youth.banner.Banner;

/**
 * Every field is annotated non-null and is assigned in the constructor before the binding reaches
 * a caller, so the views can be used without null checks.
 */
public abstract class FragmentNewMeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llSY;

  @NonNull
  public final LinearLayout llTeam;

  @NonNull
  public final ImageView newfragIvHead;

  @NonNull
  public final TextView newfragIvSeting;

  @NonNull
  public final ImageView newfragIvSvipBG;

  @NonNull
  public final LinearLayout newfragLlCJWT;

  @NonNull
  public final LinearLayout newfragLlDJSSY;

  @NonNull
  public final LinearLayout newfragLlGYWM;

  @NonNull
  public final LinearLayout newfragLlKFZX;

  @NonNull
  public final LinearLayout newfragLlQGF;

  @NonNull
  public final LinearLayout newfragLlWDSC;

  @NonNull
  public final LinearLayout newfragLlWTFK;

  @NonNull
  public final LinearLayout newfragLlXSJC;

  @NonNull
  public final LinearLayout newfragLlYJSSY;

  @NonNull
  public final LinearLayout newfragLlYQHY;

  /**
   * Holds the banner view from the com.youth.banner library; this binding only keeps the reference
   * and configures nothing on it.
   */
  @NonNull
  public final Banner newfragMBanner;

  /**
   * Holds the swipe-to-refresh container; the binding sets no listener on it, so refresh handling
   * must be attached by whoever uses the binding.
   */
  @NonNull
  public final SwipeRefreshLayout newfragRefreshLayout;

  /**
   * Holds the scrolling container for the screen's content; as with the other fields, only the
   * reference is stored here.
   */
  @NonNull
  public final NestedScrollView newfragScrollview;

  @NonNull
  public final TextView newfragTvCopy;

  @NonNull
  public final TextView newfragTvDJSSYPriceD;

  @NonNull
  public final TextView newfragTvDJSSYPriceX;

  @NonNull
  public final TextView newfragTvMeJR;

  @NonNull
  public final TextView newfragTvMeOrder;

  @NonNull
  public final TextView newfragTvMeSY;

  @NonNull
  public final TextView newfragTvMeTeam;

  @NonNull
  public final TextView newfragTvNickName;

  @NonNull
  public final TextView newfragTvTX;

  @NonNull
  public final TextView newfragTvTitle;

  @NonNull
  public final TextView newfragTvVIP;

  @NonNull
  public final TextView newfragTvYJSSYPriceD;

  @NonNull
  public final TextView newfragTvYJSSYPriceX;

  @NonNull
  public final TextView newfragTvYQCode;

  @NonNull
  public final TextView newfragTvYuED;

  @NonNull
  public final TextView newfragTvYuEX;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1;

  /**
   * Parameters are sorted by field name rather than by their position in the layout, so a subclass
   * must match each argument to its parameter by name; passing two TextViews in swapped order
   * compiles but wires the wrong views. _localFieldCount is the number of observable fields the
   * base class tracks.
   */
  protected FragmentNewMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, LinearLayout llContent, LinearLayout llContent1,
      LinearLayout llSY, LinearLayout llTeam, ImageView newfragIvHead, TextView newfragIvSeting,
      ImageView newfragIvSvipBG, LinearLayout newfragLlCJWT, LinearLayout newfragLlDJSSY,
      LinearLayout newfragLlGYWM, LinearLayout newfragLlKFZX, LinearLayout newfragLlQGF,
      LinearLayout newfragLlWDSC, LinearLayout newfragLlWTFK, LinearLayout newfragLlXSJC,
      LinearLayout newfragLlYJSSY, LinearLayout newfragLlYQHY, Banner newfragMBanner,
      SwipeRefreshLayout newfragRefreshLayout, NestedScrollView newfragScrollview,
      TextView newfragTvCopy, TextView newfragTvDJSSYPriceD, TextView newfragTvDJSSYPriceX,
      TextView newfragTvMeJR, TextView newfragTvMeOrder, TextView newfragTvMeSY,
      TextView newfragTvMeTeam, TextView newfragTvNickName, TextView newfragTvTX,
      TextView newfragTvTitle, TextView newfragTvVIP, TextView newfragTvYJSSYPriceD,
      TextView newfragTvYJSSYPriceX, TextView newfragTvYQCode, TextView newfragTvYuED,
      TextView newfragTvYuEX, TextView tvContent, TextView tvContent1) {
    // The base constructor runs first and records the root view and the component; the fields are
    // then assigned one by one and never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.llContent = llContent;
    this.llContent1 = llContent1;
    this.llSY = llSY;
    this.llTeam = llTeam;
    this.newfragIvHead = newfragIvHead;
    this.newfragIvSeting = newfragIvSeting;
    this.newfragIvSvipBG = newfragIvSvipBG;
    this.newfragLlCJWT = newfragLlCJWT;
    this.newfragLlDJSSY = newfragLlDJSSY;
    this.newfragLlGYWM = newfragLlGYWM;
    this.newfragLlKFZX = newfragLlKFZX;
    this.newfragLlQGF = newfragLlQGF;
    this.newfragLlWDSC = newfragLlWDSC;
    this.newfragLlWTFK = newfragLlWTFK;
    this.newfragLlXSJC = newfragLlXSJC;
    this.newfragLlYJSSY = newfragLlYJSSY;
    this.newfragLlYQHY = newfragLlYQHY;
    this.newfragMBanner = newfragMBanner;
    this.newfragRefreshLayout = newfragRefreshLayout;
    this.newfragScrollview = newfragScrollview;
    this.newfragTvCopy = newfragTvCopy;
    this.newfragTvDJSSYPriceD = newfragTvDJSSYPriceD;
    this.newfragTvDJSSYPriceX = newfragTvDJSSYPriceX;
    this.newfragTvMeJR = newfragTvMeJR;
    this.newfragTvMeOrder = newfragTvMeOrder;
    this.newfragTvMeSY = newfragTvMeSY;
    this.newfragTvMeTeam = newfragTvMeTeam;
    this.newfragTvNickName = newfragTvNickName;
    this.newfragTvTX = newfragTvTX;
    this.newfragTvTitle = newfragTvTitle;
    this.newfragTvVIP = newfragTvVIP;
    this.newfragTvYJSSYPriceD = newfragTvYJSSYPriceD;
    this.newfragTvYJSSYPriceX = newfragTvYJSSYPriceX;
    this.newfragTvYQCode = newfragTvYQCode;
    this.newfragTvYuED = newfragTvYuED;
    this.newfragTvYuEX = newfragTvYuEX;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
  }

  @NonNull
  public static FragmentNewMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that a component set globally through DataBindingUtil
    // still applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static FragmentNewMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_new_me and returns its binding; when attachToRoot is false, root only
    // supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<FragmentNewMeBinding>inflateInternal(inflater, R.layout.fragment_new_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view is detached and its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated. Use {@link #inflate(LayoutInflater)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static FragmentNewMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentNewMeBinding>inflateInternal(inflater, R.layout.fragment_new_me, null, false, component);
  }

  @NonNull
  public static FragmentNewMeBinding bind(@NonNull View view) {
    // Used when the view tree already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated. Use {@link #bind(View)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static FragmentNewMeBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for fragment_new_me on view and casts it; the cast relies on view having
    // come from that layout.
    return (FragmentNewMeBinding)bind(component, view, R.layout.fragment_new_me);
  }
}
