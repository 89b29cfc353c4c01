/*
 * Abstract binding for the activity_about_us layout, exposing its views as public final fields. A
 * subclass finds the views and hands them to the protected constructor, which stores each one
 * once. Callers get instances through the static inflate overloads, which build a new view tree
 * from the layout, or the bind overloads, which wrap an existing one. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to the deprecated overloads
 * that take it, which pass the layout id to the ViewDataBinding helpers.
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

import com.dradarix.couponeleven.R;

@SuppressWarnings("unchecked")
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actAboutIntroduce;

  @NonNull
  public final ConstraintLayout actAboutLogo;

  @NonNull
  public final ConstraintLayout actAboutPublic;

  @NonNull
  public final ConstraintLayout actAboutWebsite;

  @NonNull
  public final Guideline guidelineIntroduceTextLeft;

  @NonNull
  public final Guideline guidelineIntroduceTextRight;

  @NonNull
  public final Guideline guidelineIntroduceTextTop;

  @NonNull
  public final Guideline guidelineIntroduceTitleTop;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineLogoIvTop;

  @NonNull
  public final Guideline guidelineLogoTvTop;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineWebsiteTextLeft;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final View mToolBarContainer;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Views arrive by position in the parameter order, which is alphabetical by field name rather
   * than layout order, so a subclass must pass them in exactly this order. Swapping two guidelines
   * or two text views would still compile, since they share a type, but would wire the wrong view
   * to a field.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actAboutIntroduce, ConstraintLayout actAboutLogo,
      ConstraintLayout actAboutPublic, ConstraintLayout actAboutWebsite,
      Guideline guidelineIntroduceTextLeft, Guideline guidelineIntroduceTextRight,
      Guideline guidelineIntroduceTextTop, Guideline guidelineIntroduceTitleTop,
      Guideline guidelineLeft, Guideline guidelineLogoIvTop, Guideline guidelineLogoTvTop,
      Guideline guidelineRight, Guideline guidelineWebsiteTextLeft, ImageView imageView,
      ImageView ivAppLogo, View mToolBarContainer, TextView textView4, TextView textView6,
      TextView textView8, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actAboutIntroduce = actAboutIntroduce;
    this.actAboutLogo = actAboutLogo;
    this.actAboutPublic = actAboutPublic;
    this.actAboutWebsite = actAboutWebsite;
    this.guidelineIntroduceTextLeft = guidelineIntroduceTextLeft;
    this.guidelineIntroduceTextRight = guidelineIntroduceTextRight;
    this.guidelineIntroduceTextTop = guidelineIntroduceTextTop;
    this.guidelineIntroduceTitleTop = guidelineIntroduceTitleTop;
    this.guidelineLeft = guidelineLeft;
    this.guidelineLogoIvTop = guidelineLogoIvTop;
    this.guidelineLogoTvTop = guidelineLogoTvTop;
    this.guidelineRight = guidelineRight;
    this.guidelineWebsiteTextLeft = guidelineWebsiteTextLeft;
    this.imageView = imageView;
    this.ivAppLogo = ivAppLogo;
    this.mToolBarContainer = mToolBarContainer;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  /**
   * Inflates activity_about_us. With attachToRoot false, root only supplies layout parameters and
   * the new view is not added to it.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. inflateInternal inflates the layout id with the given component and returns
   * the binding, typed by the explicit generic argument.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root forces attach to false, since there is no parent to attach to.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_about_us instead of inflating a new one, using the
   * default component.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind looks the binding up by layout id and returns a plain ViewDataBinding,
    // hence the cast.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
