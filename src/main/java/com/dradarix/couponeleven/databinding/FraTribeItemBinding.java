/*
 * Declares the typed view holder for the fra_tribe_item layout. It keeps three Guideline views and
 * two TextView views in final public fields, filled by the protected constructor. The static
 * inflate and bind methods pass the layout id to ViewDataBinding, which builds the concrete
 * binding and hands it the views it found. Overloads without a component argument fetch
 * DataBindingUtil's default component and call the deprecated overloads that take one, so every
 * path ends in inflateInternal or bind.
 */
package com.dradarix.couponeleven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.R;

public abstract class FraTribeItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline mGuidelineBtnTop;

  @NonNull
  public final Guideline mGuidelineDescTop;

  @NonNull
  public final Guideline mGuidelineNameTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that the subclass has already located. The three Guideline parameters share one
   * type, and so do the two TextView parameters. A caller must keep this exact order, because a
   * swap still compiles and puts the wrong view into a field.
   */
  protected FraTribeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline mGuidelineBtnTop, Guideline mGuidelineDescTop, Guideline mGuidelineNameTop,
      TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mGuidelineBtnTop = mGuidelineBtnTop;
    this.mGuidelineDescTop = mGuidelineDescTop;
    this.mGuidelineNameTop = mGuidelineNameTop;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * root supplies layout parameters for the inflated view. When attachToRoot is true, root also
   * becomes its parent.
   */
  @NonNull
  public static FraTribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraTribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraTribeItemBinding>inflateInternal(inflater, R.layout.fra_tribe_item, root, attachToRoot, component);
  }

  @NonNull
  public static FraTribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the returned view has no parent and gets no layout parameters
   * from one.
   */
  @NonNull
  @Deprecated
  public static FraTribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraTribeItemBinding>inflateInternal(inflater, R.layout.fra_tribe_item, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one, and uses the default
   * component.
   */
  public static FraTribeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraTribeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraTribeItemBinding)bind(component, view, R.layout.fra_tribe_item);
  }
}
