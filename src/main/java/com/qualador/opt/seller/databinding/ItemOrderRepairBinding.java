/*
 * Binds the repair line item layout: a ConstraintLayout root with add and cut icons and text views
 * for count, name, price and unit. inflate builds the tree from the layout and passes it to bind.
 * bind resolves each child id in a fixed order and builds the binding only when all six are found;
 * otherwise it throws, naming the first missing id. The root also serves as clContent.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class ItemOrderRepairBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind assigns the root itself here, so it equals getRoot().
   */
  public final ConstraintLayout clContent;

  public final AppCompatImageView ivAdd;

  public final AppCompatImageView ivCut;

  public final AppCompatTextView tvCount;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvPrice;

  public final AppCompatTextView tvUnitPiece;

  private ItemOrderRepairBinding(ConstraintLayout rootView,
      ConstraintLayout clContent, AppCompatImageView ivAdd,
      AppCompatImageView ivCut, AppCompatTextView tvCount,
      AppCompatTextView tvName, AppCompatTextView tvPrice,
      AppCompatTextView tvUnitPiece) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivAdd = ivAdd;
    this.ivCut = ivCut;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvUnitPiece = tvUnitPiece;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not applied as LayoutParams and the
   * view is left unattached.
   */
  public static ItemOrderRepairBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOrderRepairBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrderRepairBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The label lets each failed lookup jump past the return while id still holds the id that
    // failed. For example, if iv_add is found but iv_cut is not, the thrown message names iv_cut
    // and the later text views are never searched.
    missingId: {
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_cut;
      AppCompatImageView ivCut = ViewBindings.findChildViewById(rootView, id);
      if (ivCut == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_piece;
      AppCompatTextView tvUnitPiece = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPiece == null) {
        break missingId;
      }

      return new ItemOrderRepairBinding((ConstraintLayout) rootView, clContent, ivAdd, ivCut,
          tvCount, tvName, tvPrice, tvUnitPiece);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
