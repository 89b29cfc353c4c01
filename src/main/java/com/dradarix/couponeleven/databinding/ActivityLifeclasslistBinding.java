/*
 * Gives typed access to the five views of the activity_lifeclasslist layout: an error area with an
 * image and a message, a RecyclerView and a SmartRefreshLayout, so callers reach them without
 * findViewById. The static inflate overloads create the layout and the bind overloads wrap a root
 * that is already inflated. Both routes go through ViewDataBinding, which builds the concrete
 * binding object and passes the found views into the protected constructor.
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

public abstract class ActivityLifeclasslistBinding extends ViewDataBinding {
  public final ImageView lifeclasslistErrorimag;

  public final TextView lifeclasslistErrormsg;

  public final LinearLayout lifeclasslistLlerror;

  public final RecyclerView lifeclasslistRv;

  /**
   * Typed as the scwang SmartRefreshLayout, so that library's refresh API is available here
   * without a cast.
   */
  public final SmartRefreshLayout lifeclasslistSmart;

  /**
   * Takes the views in field order; _localFieldCount is the number of observable fields the
   * subclass tracks, and it is passed on to the base class.
   */
  protected ActivityLifeclasslistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView lifeclasslistErrorimag, TextView lifeclasslistErrormsg,
      LinearLayout lifeclasslistLlerror, RecyclerView lifeclasslistRv,
      SmartRefreshLayout lifeclasslistSmart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lifeclasslistErrorimag = lifeclasslistErrorimag;
    this.lifeclasslistErrormsg = lifeclasslistErrormsg;
    this.lifeclasslistLlerror = lifeclasslistLlerror;
    this.lifeclasslistRv = lifeclasslistRv;
    this.lifeclasslistSmart = lifeclasslistSmart;
  }

  /**
   * Inflates activity_lifeclasslist under root with the default binding component. When
   * attachToRoot is false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityLifeclasslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLifeclasslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLifeclasslistBinding>inflateInternal(inflater, R.layout.activity_lifeclasslist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view has no parent layout parameters
   * until it is added to a parent.
   */
  @NonNull
  public static ActivityLifeclasslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLifeclasslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLifeclasslistBinding>inflateInternal(inflater, R.layout.activity_lifeclasslist, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_lifeclasslist instead of inflating a new
   * one, using the default component.
   */
  public static ActivityLifeclasslistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLifeclasslistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLifeclasslistBinding)bind(component, view, R.layout.activity_lifeclasslist);
  }
}
