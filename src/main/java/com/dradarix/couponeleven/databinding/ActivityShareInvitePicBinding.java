/*
 * Holds final references to the views of the activity_share_invite_pic layout and offers static
 * inflate and bind methods that build an instance through ViewDataBinding. Unlike the settings
 * binding, it declares no bindable variable, so it serves only for view access. A subclass must
 * supply every view through the protected constructor, in the order of its parameter list.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradarix.couponeleven.R;

public abstract class ActivityShareInvitePicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ConstraintLayout lltitle;

  /**
   * Nothing here sets an adapter or layout manager; code using the binding has to attach them
   * before the list shows anything.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ConstraintLayout shareInviteClYqm;

  @NonNull
  public final ImageView shareInviteIvBack;

  @NonNull
  public final LinearLayout shareInviteLlLink;

  @NonNull
  public final LinearLayout shareInviteLlShare;

  @NonNull
  public final TextView shareInviteTvCode;

  @NonNull
  public final TextView shareInviteTvCopy;

  @NonNull
  public final TextView shareInviteTvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvCopyRegisterLink;

  @NonNull
  public final TextView tvShareInvitePic;

  /**
   * Stores each view as given. Several parameters share a type, so passing them in the wrong order
   * still compiles and binds the wrong view.
   */
  protected ActivityShareInvitePicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ImageView iv3, ConstraintLayout lltitle,
      RecyclerView mRecyclerView, ConstraintLayout shareInviteClYqm, ImageView shareInviteIvBack,
      LinearLayout shareInviteLlLink, LinearLayout shareInviteLlShare, TextView shareInviteTvCode,
      TextView shareInviteTvCopy, TextView shareInviteTvTitle, TextView tvContent,
      TextView tvContent1, TextView tvContent2, TextView tvContent3, TextView tvContent4,
      TextView tvCopyRegisterLink, TextView tvShareInvitePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.iv3 = iv3;
    this.lltitle = lltitle;
    this.mRecyclerView = mRecyclerView;
    this.shareInviteClYqm = shareInviteClYqm;
    this.shareInviteIvBack = shareInviteIvBack;
    this.shareInviteLlLink = shareInviteLlLink;
    this.shareInviteLlShare = shareInviteLlShare;
    this.shareInviteTvCode = shareInviteTvCode;
    this.shareInviteTvCopy = shareInviteTvCopy;
    this.shareInviteTvTitle = shareInviteTvTitle;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvCopyRegisterLink = tvCopyRegisterLink;
    this.tvShareInvitePic = tvShareInvitePic;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated tree is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityShareInvitePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareInvitePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_share_invite_pic and builds the binding for its root; the layout
    // id must match the views this class declares.
    return ViewDataBinding.<ActivityShareInvitePicBinding>inflateInternal(inflater, R.layout.activity_share_invite_pic, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ActivityShareInvitePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareInvitePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false mean the returned root has no parent and no container layout
    // parameters.
    return ViewDataBinding.<ActivityShareInvitePicBinding>inflateInternal(inflater, R.layout.activity_share_invite_pic, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_share_invite_pic; delegates with the default
   * binding component.
   */
  @NonNull
  public static ActivityShareInvitePicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareInvitePicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding built for this layout id is of this type.
    return (ActivityShareInvitePicBinding)bind(component, view, R.layout.activity_share_invite_pic);
  }
}
