/*
 * Binds the mine_item_order_cell_line layout: a ConstraintLayout root holding an inner
 * ConstraintLayout, an ImageView, a RecyclerView, two Spaces and two text views. The inflate
 * overloads create the tree and call bind, which resolves seven children by id in a fixed order.
 * bind also exposes the root a second time through the root field. A single missing child aborts
 * binding with a NullPointerException carrying that child's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.google.android.material.textview.MaterialTextView;

public final class MineItemOrderCellLineBinding implements ViewBinding {
  /**
   * Returned by getRoot(). The public field root refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAllItem;

  @NonNull
  public final ImageView ivAll;

  /**
   * Not a lookup: bind assigns the root view cast to ConstraintLayout, so root and getRoot() are
   * one instance.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The RecyclerView is handed to callers as-is; the binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvCell;

  @NonNull
  public final Space space;

  /**
   * Found by R.id.space2 and required like space; the binding fails without it even though it
   * displays nothing.
   */
  @NonNull
  public final Space space2;

  @NonNull
  public final MaterialTextView tvAllCellTitle;

  @NonNull
  public final TextView tvOrderTitle;

  private MineItemOrderCellLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAllItem, @NonNull ImageView ivAll, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvCell, @NonNull Space space, @NonNull Space space2,
      @NonNull MaterialTextView tvAllCellTitle, @NonNull TextView tvOrderTitle) {
    this.rootView = rootView;
    this.clAllItem = clAllItem;
    this.ivAll = ivAll;
    this.root = root;
    this.rvCell = rvCell;
    this.space = space;
    this.space2 = space2;
    this.tvAllCellTitle = tvAllCellTitle;
    this.tvOrderTitle = tvOrderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemOrderCellLineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent-derived LayoutParams until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemOrderCellLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, which bind then searches and
    // casts.
    View root = inflater.inflate(R.layout.mine_item_order_cell_line, parent, false);
    if (attachToParent) {
      // Reached only for attachToParent true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemOrderCellLineBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Seven lookups follow, in the order cl_all_item, iv_all, rv_cell, space, space2,
      // tv_all_cell_title, tv_order_title. The first one that returns null decides the error.
      id = R.id.cl_all_item;
      ConstraintLayout clAllItem = ViewBindings.findChildViewById(rootView, id);
      if (clAllItem == null) {
        break missingId;
      }

      id = R.id.iv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. If cl_all_item and iv_all exist but the
      // root is not a ConstraintLayout, ClassCastException is thrown before rv_cell is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_cell;
      RecyclerView rvCell = ViewBindings.findChildViewById(rootView, id);
      if (rvCell == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tv_all_cell_title;
      // Assigning to MaterialTextView requires this id to be on a MaterialTextView, otherwise
      // ClassCastException is thrown rather than the missing-view error.
      MaterialTextView tvAllCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCellTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot() and once as root for the public
      // field.
      return new MineItemOrderCellLineBinding((ConstraintLayout) rootView, clAllItem, ivAll, root,
          rvCell, space, space2, tvAllCellTitle, tvOrderTitle);
    }
    // Example: a layout missing only space2 passes the first four lookups and leaves id at
    // R.id.space2, so the message names space2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
