/*
 * Binds the tools section layout, eight children under a ConstraintLayout root, to public final
 * fields: a FrameLayout, three ImageViews, two Spaces and two TextViews. The one-argument inflate
 * delegates to the three-argument one with no parent, which inflates the layout and hands its root
 * to bind. bind resolves the children one by one in a fixed order and stops at the first missing
 * id. A holder is therefore only built with every field non-null.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MineItemToolsSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flToolGif;

  @NonNull
  public final ImageView ivTool;

  @NonNull
  public final ImageView ivToolGif;

  @NonNull
  public final ImageView ivToolNewRedMark;

  /**
   * The Space children are required by bind just like the visible ones; removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final Space marginSpace;

  @NonNull
  public final Space spaceRed;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTool;

  private MineItemToolsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flToolGif, @NonNull ImageView ivTool, @NonNull ImageView ivToolGif,
      @NonNull ImageView ivToolNewRedMark, @NonNull Space marginSpace, @NonNull Space spaceRed,
      @NonNull TextView tvCount, @NonNull TextView tvTool) {
    this.rootView = rootView;
    this.flToolGif = flToolGif;
    this.ivTool = ivTool;
    this.ivToolGif = ivToolGif;
    this.ivToolNewRedMark = ivToolNewRedMark;
    this.marginSpace = marginSpace;
    this.spaceRed = spaceRed;
    this.tvCount = tvCount;
    this.tvTool = tvTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemToolsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has no container to derive its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemToolsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false, then adding by hand, keeps root as the inflated
    // view rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.mine_item_tools_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemToolsSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first absent id ends the block, so later ids are never
      // checked and the exception names only that first one.
      id = R.id.fl_tool_gif;
      FrameLayout flToolGif = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flToolGif == null) {
        break missingId;
      }

      id = R.id.iv_tool;
      ImageView ivTool = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTool == null) {
        break missingId;
      }

      id = R.id.iv_tool_gif;
      ImageView ivToolGif = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToolGif == null) {
        break missingId;
      }

      id = R.id.iv_tool_new_red_mark;
      ImageView ivToolNewRedMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToolNewRedMark == null) {
        break missingId;
      }

      id = R.id.margin_space;
      Space marginSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (marginSpace == null) {
        break missingId;
      }

      id = R.id.space_red;
      Space spaceRed = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceRed == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_tool;
      TextView tvTool = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTool == null) {
        break missingId;
      }

      // Reaching this return means all eight lookups succeeded; the cast to ConstraintLayout
      // throws ClassCastException if rootView is any other type.
      return new MineItemToolsSectionBinding((ConstraintLayout) rootView, flToolGif, ivTool,
          ivToolGif, ivToolNewRedMark, marginSpace, spaceRed, tvCount, tvTool);
    }
    // Resolves the failing numeric id to its resource name, so the NullPointerException message
    // carries a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
