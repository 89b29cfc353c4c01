/*
 * Declares typed, non-null handles to seven views of one item layout, plus static ways to get
 * them: inflating that layout or binding a view already inflated from it. Each inflate and bind
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated overload. Those deprecated overloads call into ViewDataBinding with
 * R.layout.headline_list_good_item, so the layout id appears only in those three calls. A subclass
 * supplies the resolved views through the protected constructor.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradarix.couponeleven.R;

/**
 * Typed handles to the views of R.layout.headline_list_good_item that the code reaches through the
 * binding. Every field is final, set once in the constructor and declared non-null.
 */
public abstract class HeadlineListGoodItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Held as a plain View, so only View methods such as click listeners or visibility are reachable
   * without a cast.
   */
  @NonNull
  public final View tvCopyComment;

  @NonNull
  public final TextView tvDateTimes;

  @NonNull
  public final TextView tvEvaluateProfit;

  @NonNull
  public final TextView tvGoodIntroduce;

  @NonNull
  public final View tvSavePics;

  @NonNull
  public final View tvShare;

  /**
   * Parameters follow alphabetical field order, as the subclass passes them.
   */
  protected HeadlineListGoodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView, View tvCopyComment, TextView tvDateTimes,
      TextView tvEvaluateProfit, TextView tvGoodIntroduce, View tvSavePics, View tvShare) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // HeadlineListGoodItemBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.tvCopyComment = tvCopyComment;
    this.tvDateTimes = tvDateTimes;
    this.tvEvaluateProfit = tvEvaluateProfit;
    this.tvGoodIntroduce = tvGoodIntroduce;
    this.tvSavePics = tvSavePics;
    this.tvShare = tvShare;
  }

  @NonNull
  public static HeadlineListGoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadlineListGoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false, root
    // only supplies layout params and the caller attaches the view.
    return ViewDataBinding.<HeadlineListGoodItemBinding>inflateInternal(inflater, R.layout.headline_list_good_item, root, attachToRoot, component);
  }

  @NonNull
  public static HeadlineListGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadlineListGoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container and stays detached
    // until the caller adds it.
    return ViewDataBinding.<HeadlineListGoodItemBinding>inflateInternal(inflater, R.layout.headline_list_good_item, null, false, component);
  }

  @NonNull
  public static HeadlineListGoodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadlineListGoodItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.headline_list_good_item.
    return (HeadlineListGoodItemBinding)bind(component, view, R.layout.headline_list_good_item);
  }
}
