/*
 * Gives typed access to the five views of the activity_lifesearch_result layout: an error area
 * made of a LinearLayout, an image and a message, plus a RecyclerView and a SmartRefreshLayout.
 * Callers get an instance either by inflating the layout through the static inflate methods or by
 * wrapping an existing root with bind. In both cases ViewDataBinding resolves the layout id,
 * creates the concrete subclass and feeds the views into the protected constructor. After that the
 * final fields never change.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dradarix.couponeleven.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityLifesearchResultBinding extends ViewDataBinding {
  public final ImageView lifesearchResultErrorimag;

  public final TextView lifesearchResultErrormsg;

  public final LinearLayout lifesearchResultLlerror;

  public final RecyclerView lifesearchResultRv;

  public final SmartRefreshLayout lifesearchResultSmart;

  /**
   * Assigns each view to its final field. The parameter order is fixed, and the subclass must pass
   * the views in exactly this sequence.
   */
  protected ActivityLifesearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView lifesearchResultErrorimag, TextView lifesearchResultErrormsg,
      LinearLayout lifesearchResultLlerror, RecyclerView lifesearchResultRv,
      SmartRefreshLayout lifesearchResultSmart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lifesearchResultErrorimag = lifesearchResultErrorimag;
    this.lifesearchResultErrormsg = lifesearchResultErrormsg;
    this.lifesearchResultLlerror = lifesearchResultLlerror;
    this.lifesearchResultRv = lifesearchResultRv;
    this.lifesearchResultSmart = lifesearchResultSmart;
  }

  /**
   * Convenience overload that supplies DataBindingUtil's default component, then delegates to the
   * four-argument form.
   */
  @NonNull
  public static ActivityLifesearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation of activity_lifesearch_result with an explicit component and returns
   * the binding created for it.
   */
  @Deprecated
  @NonNull
  public static ActivityLifesearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLifesearchResultBinding>inflateInternal(inflater, R.layout.activity_lifesearch_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLifesearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reached from the one-argument inflate. It passes a null parent and attachToRoot false, so the
   * caller must add the returned root view itself.
   */
  @Deprecated
  @NonNull
  public static ActivityLifesearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLifesearchResultBinding>inflateInternal(inflater, R.layout.activity_lifesearch_result, null, false, component);
  }

  /**
   * Binds a root view that was already inflated from activity_lifesearch_result instead of
   * inflating a new one.
   */
  public static ActivityLifesearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLifesearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLifesearchResultBinding)bind(component, view, R.layout.activity_lifesearch_result);
  }
}
