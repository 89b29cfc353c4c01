/*
 * Holds typed references for activity_local_shops_list: a RecyclerView inside a
 * TwinklingRefreshLayout, plus header views and guidelines, with no bindable variables. The static
 * inflate and bind factories pass the layout id to ViewDataBinding, which builds the concrete
 * subclass. That subclass's constructor sets each final field once, so all fields are ready as
 * soon as a factory returns.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dradarix.couponeleven.R;

/**
 * Abstract, so instances come only from the factories below through the concrete subclass.
 */
public abstract class ActivityLocalShopsListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final ConstraintLayout clTopSearchBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final Guideline mGuideLine2;

  @NonNull
  public final Guideline mGuideLineLeft2;

  @NonNull
  public final Guideline mGuideLineRight2;

  @NonNull
  public final Guideline mGuideLineTop;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Filled from slot 10, not slot 0. The root of this layout is a separate ConstraintLayout that
   * the subclass keeps to itself.
   */
  @NonNull
  public final TwinklingRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView tvToolBarTitle;

  /**
   * Only assigns references. The subclass passes 0 for _localFieldCount because the layout binds
   * no expressions.
   */
  protected ActivityLocalShopsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSearchBar, ConstraintLayout clTopSearchBar,
      ImageView ivBack, ImageView ivSearch, Guideline mGuideLine2, Guideline mGuideLineLeft2,
      Guideline mGuideLineRight2, Guideline mGuideLineTop, RecyclerView mRecyclerView,
      TwinklingRefreshLayout mRefreshLayout, TextView tvToolBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearchBar = clSearchBar;
    this.clTopSearchBar = clTopSearchBar;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.mGuideLine2 = mGuideLine2;
    this.mGuideLineLeft2 = mGuideLineLeft2;
    this.mGuideLineRight2 = mGuideLineRight2;
    this.mGuideLineTop = mGuideLineTop;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.tvToolBarTitle = tvToolBarTitle;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static ActivityLocalShopsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that does the inflation for the overload above.
   */
  @NonNull
  @Deprecated
  public static ActivityLocalShopsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocalShopsListBinding>inflateInternal(inflater, R.layout.activity_local_shops_list, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, as needed for setContentView.
   */
  @NonNull
  public static ActivityLocalShopsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that the no-parent inflate delegates to.
   */
  @NonNull
  @Deprecated
  public static ActivityLocalShopsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLocalShopsListBinding>inflateInternal(inflater, R.layout.activity_local_shops_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_local_shops_list.
   */
  public static ActivityLocalShopsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup by layout id returns the base type, which is cast back to this class here.
   */
  @Deprecated
  public static ActivityLocalShopsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLocalShopsListBinding)bind(component, view, R.layout.activity_local_shops_list);
  }
}
