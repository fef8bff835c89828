/*
 * Binds the layout_item_single_ppv layout, rooted at a FrameLayout, to eight required children:
 * seven share their ids and types with LayoutItemDoublePpvBinding, plus a FrameLayout under
 * single_fl. inflate builds the tree and passes its root to bind, which resolves the ids one at a
 * time and builds the binding only when none is missing. A missing id stops the remaining lookups
 * and is reported by resource name in a NullPointerException.
 */
package com.qualador.opt.p.accurategrading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.p.accurategrading.R;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutItemSinglePpvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView agSubItemDesc;

  @NonNull
  public final ImageView agSubItemImag;

  @NonNull
  public final LinearLayoutCompat llReturnWarn;

  @NonNull
  public final MaterialTextView optPublicSellerItemHint;

  @NonNull
  public final Space questionSpace;

  @NonNull
  public final Space rightSpace;

  /**
   * A second FrameLayout, looked up by id under the root and held apart from the root FrameLayout
   * itself.
   */
  @NonNull
  public final FrameLayout singleFl;

  @NonNull
  public final TextView tvReturnWarnMark;

  /**
   * Private; bind is the only caller, and calls it only after each lookup returned a view.
   */
  private LayoutItemSinglePpvBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView agSubItemDesc, @NonNull ImageView agSubItemImag,
      @NonNull LinearLayoutCompat llReturnWarn, @NonNull MaterialTextView optPublicSellerItemHint,
      @NonNull Space questionSpace, @NonNull Space rightSpace, @NonNull FrameLayout singleFl,
      @NonNull TextView tvReturnWarnMark) {
    this.rootView = rootView;
    this.agSubItemDesc = agSubItemDesc;
    this.agSubItemImag = agSubItemImag;
    this.llReturnWarn = llReturnWarn;
    this.optPublicSellerItemHint = optPublicSellerItemHint;
    this.questionSpace = questionSpace;
    this.rightSpace = rightSpace;
    this.singleFl = singleFl;
    this.tvReturnWarnMark = tvReturnWarnMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSinglePpvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSinglePpvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView below attaches the root when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_item_single_ppv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSinglePpvBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first null; if ll_return_warn and single_fl were both absent, id stays
    // at R.id.ll_return_warn and only that name is thrown.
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

      id = R.id.single_fl;
      FrameLayout singleFl = ViewBindings.findChildViewById(rootView, id);
      if (singleFl == null) {
        break missingId;
      }

      id = R.id.tv_return_warn_mark;
      TextView tvReturnWarnMark = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnWarnMark == null) {
        break missingId;
      }

      // Every child is present; the root cast throws ClassCastException unless the root is a
      // FrameLayout.
      return new LayoutItemSinglePpvBinding((FrameLayout) rootView, agSubItemDesc, agSubItemImag,
          llReturnWarn, optPublicSellerItemHint, questionSpace, rightSpace, singleFl,
          tvReturnWarnMark);
    }
    // id names the failed lookup, and getResourceName gives its full package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
