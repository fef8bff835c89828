/*
 * Wraps the share sheet layout and holds direct references to its six required child views: a
 * ConstraintLayout root, two image views and four text views. Both inflate overloads inflate the
 * layout and end in bind, and bind can also be called on a view inflated elsewhere. bind finds
 * every child by id before it builds the instance, so a binding never holds a null view. A missing
 * view stops construction with a NullPointerException that names the resource.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class LayoutShareBottomSheetBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShareToWx;

  @NonNull
  public final TextView tvShareToWxFriends;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all six views were found.
   */
  private LayoutShareBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCircle, @NonNull ImageView ivWechat, @NonNull TextView tvCancel,
      @NonNull TextView tvShareToWx, @NonNull TextView tvShareToWxFriends,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.ivWechat = ivWechat;
    this.tvCancel = tvCancel;
    this.tvShareToWx = tvShareToWx;
    this.tvShareToWxFriends = tvShareToWxFriends;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. The parent
    // is still passed so the inflater can build the root's layout params from it.
    View root = inflater.inflate(R.layout.layout_share_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores its id before the lookup, so a break leaves the id that failed. For
    // example, if iv_circle is found but iv_wechat is not, id holds R.id.iv_wechat and the message
    // names that resource. Lookups stop at the first miss, so only one missing view is reported.
    missingId: {
      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_share_to_wx;
      TextView tvShareToWx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToWx == null) {
        break missingId;
      }

      id = R.id.tv_share_to_wx_friends;
      TextView tvShareToWxFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToWxFriends == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new LayoutShareBottomSheetBinding((ConstraintLayout) rootView, ivCircle, ivWechat,
          tvCancel, tvShareToWx, tvShareToWxFriends, tvTitle);
    }
    // Reached only through a break, and turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
