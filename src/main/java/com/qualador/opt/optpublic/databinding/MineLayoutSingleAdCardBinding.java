/*
 * Binds the single ad card layout: a FrameLayout root with an icon, an arrow image and three text
 * views for action, title and red count. inflate builds the view tree and hands its root to bind.
 * bind resolves the five children in a fixed order and stops at the first one that is absent.
 * Every field is set once in the private constructor, and getRoot returns that same root each
 * time.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class MineLayoutSingleAdCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdIcon;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvRedCount;

  private MineLayoutSingleAdCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAdIcon, @NonNull ImageView ivArrowRight, @NonNull TextView tvAction,
      @NonNull TextView tvAdTitle, @NonNull TextView tvRedCount) {
    this.rootView = rootView;
    this.ivAdIcon = ivAdIcon;
    this.ivArrowRight = ivArrowRight;
    this.tvAction = tvAction;
    this.tvAdTitle = tvAdTitle;
    this.tvRedCount = tvRedCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutSingleAdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutSingleAdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card root instead of the parent, so bind gets
    // the FrameLayout; when asked, the root is attached after inflation with addView.
    View root = inflater.inflate(R.layout.mine_layout_single_ad_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutSingleAdCardBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order and only the first missing view is reported; for example, if
      // tv_action and tv_red_count are both absent, the break happens at tv_action and the later
      // ids are never checked.
      id = R.id.iv_ad_icon;
      ImageView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_red_count;
      TextView tvRedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRedCount == null) {
        break missingId;
      }

      return new MineLayoutSingleAdCardBinding((FrameLayout) rootView, ivAdIcon, ivArrowRight,
          tvAction, tvAdTitle, tvRedCount);
    }
    // getResourceName turns the numeric id kept from the failed lookup into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
