/*
 * Binds the mine_item_order_cell layout, a ConstraintLayout holding a Space, two ImageViews, a
 * name TextView and a MaterialTextView for a number. The two inflate overloads build the tree and
 * delegate to bind. bind resolves the five children in declaration order and stops at the first
 * missing one, throwing with its resource name. Only a tree containing all five yields a binding,
 * and its fields stay fixed from then on.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.google.android.material.textview.MaterialTextView;

public final class MineItemOrderCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space found by R.id.cell_space. It is required like the visible children, so a layout
   * without it cannot be bound.
   */
  @NonNull
  public final Space cellSpace;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivOrderIcon;

  @NonNull
  public final TextView tvOrderName;

  /**
   * Typed as MaterialTextView rather than TextView, so the view with R.id.tv_order_num must be a
   * MaterialTextView or assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView tvOrderNum;

  private MineItemOrderCellBinding(@NonNull ConstraintLayout rootView, @NonNull Space cellSpace,
      @NonNull ImageView ivNew, @NonNull ImageView ivOrderIcon, @NonNull TextView tvOrderName,
      @NonNull MaterialTextView tvOrderNum) {
    this.rootView = rootView;
    this.cellSpace = cellSpace;
    this.ivNew = ivNew;
    this.ivOrderIcon = ivOrderIcon;
    this.tvOrderName = tvOrderName;
    this.tvOrderNum = tvOrderNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemOrderCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemOrderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies LayoutParams here, because attachToRoot is false and the
    // returned view is the cell root.
    View root = inflater.inflate(R.layout.mine_item_order_cell, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so attachToParent true with a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemOrderCellBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Children are checked in the order cell_space, iv_new, iv_order_icon, tv_order_name,
      // tv_order_num. Each check overwrites id first, so id always names the view currently being
      // looked up.
      id = R.id.cell_space;
      Space cellSpace = ViewBindings.findChildViewById(rootView, id);
      if (cellSpace == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_order_icon;
      ImageView ivOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderIcon == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      // The generic lookup is assigned to MaterialTextView, so a plain TextView with this id
      // throws ClassCastException instead of taking the missing path.
      MaterialTextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      // All five children exist once execution reaches this point. The root must also be a
      // ConstraintLayout for this cast to succeed.
      return new MineItemOrderCellBinding((ConstraintLayout) rootView, cellSpace, ivNew, ivOrderIcon,
          tvOrderName, tvOrderNum);
    }
    // Example: if the first three lookups succeed and tv_order_name is absent, id was last set to
    // R.id.tv_order_name, and tv_order_num is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
