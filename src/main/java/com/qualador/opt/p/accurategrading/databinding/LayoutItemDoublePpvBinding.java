/*
 * Binds the layout_item_double_ppv layout, rooted at a ConstraintLayout, to ten required children:
 * two MaterialTextViews, two ImageViews, three Space views, two LinearLayoutCompat containers and
 * a TextView. Callers get a binding either from inflate, which creates the view tree and may
 * attach it, or from bind on a root inflated elsewhere. bind checks the ids in alphabetical order
 * and throws NullPointerException naming the first absent one; the constructor is reached only
 * when all ten exist.
 */
package com.qualador.opt.p.accurategrading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.p.accurategrading.R;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutItemDoublePpvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed more narrowly than TextView, so the view under this id must be a MaterialTextView or
   * bind fails on the cast when it assigns it.
   */
  @NonNull
  public final MaterialTextView agSubItemDesc;

  @NonNull
  public final ImageView agSubItemImag;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView fuctionCheackItem;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayoutCompat llReturnWarn;

  @NonNull
  public final MaterialTextView optPublicSellerItemHint;

  @NonNull
  public final Space questionSpace;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final TextView tvReturnWarnMark;

  /**
   * Private, so every instance comes from bind with all ten references already checked for null.
   */
  private LayoutItemDoublePpvBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView agSubItemDesc, @NonNull ImageView agSubItemImag,
      @NonNull Space bottomSpace, @NonNull ImageView fuctionCheackItem,
      @NonNull LinearLayoutCompat llContainer, @NonNull LinearLayoutCompat llReturnWarn,
      @NonNull MaterialTextView optPublicSellerItemHint, @NonNull Space questionSpace,
      @NonNull Space rightSpace, @NonNull TextView tvReturnWarnMark) {
    this.rootView = rootView;
    this.agSubItemDesc = agSubItemDesc;
    this.agSubItemImag = agSubItemImag;
    this.bottomSpace = bottomSpace;
    this.fuctionCheackItem = fuctionCheackItem;
    this.llContainer = llContainer;
    this.llReturnWarn = llReturnWarn;
    this.optPublicSellerItemHint = optPublicSellerItemHint;
    this.questionSpace = questionSpace;
    this.rightSpace = rightSpace;
    this.tvReturnWarnMark = tvReturnWarnMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDoublePpvBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDoublePpvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done by addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_double_ppv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDoublePpvBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ten lookups follow, each assigning id before searching; when only right_space is absent, the
    // first eight succeed, id ends at R.id.right_space and tv_return_warn_mark is never searched.
    missingId: {
      id = R.id.ag_sub_item_desc;
      MaterialTextView agSubItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (agSubItemDesc == null) {
        break missingId;
      }

      id = R.id.ag_sub_item_imag;
      ImageView agSubItemImag = ViewBindings.findChildViewById(rootView, id);
      if (agSubItemImag == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.fuction_cheack_item;
      ImageView fuctionCheackItem = ViewBindings.findChildViewById(rootView, id);
      if (fuctionCheackItem == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_return_warn;
      LinearLayoutCompat llReturnWarn = ViewBindings.findChildViewById(rootView, id);
      if (llReturnWarn == null) {
        break missingId;
      }

      id = R.id.opt_public_seller_item_hint;
      MaterialTextView optPublicSellerItemHint = ViewBindings.findChildViewById(rootView, id);
      if (optPublicSellerItemHint == null) {
        break missingId;
      }

      id = R.id.question_space;
      Space questionSpace = ViewBindings.findChildViewById(rootView, id);
      if (questionSpace == null) {
        break missingId;
      }

      id = R.id.right_space;
      Space rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.tv_return_warn_mark;
      TextView tvReturnWarnMark = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnWarnMark == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before a wrongly typed root; a
      // root that is not a ConstraintLayout throws ClassCastException.
      return new LayoutItemDoublePpvBinding((ConstraintLayout) rootView, agSubItemDesc,
          agSubItemImag, bottomSpace, fuctionCheackItem, llContainer, llReturnWarn,
          optPublicSellerItemHint, questionSpace, rightSpace, tvReturnWarnMark);
    }
    // Only a break reaches here; getResourceName expands id into the package:type/entry name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
