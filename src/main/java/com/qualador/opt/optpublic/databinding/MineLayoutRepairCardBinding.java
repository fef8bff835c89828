/*
 * Binds the repair card layout, six children under a FrameLayout root, to public final fields: an
 * ImageView, a LinearLayout, a RecyclerView, a TextView, an AppCompatTextView and a plain View.
 * inflate produces the tree and passes its root to bind. bind locates each child by id in a fixed
 * order and casts each one except the last. When a lookup returns null, it throws with the name of
 * the first missing id.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 维修中心
 */
public final class MineLayoutRepairCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSellerArrow;

  @NonNull
  public final LinearLayout llMaintenance;

  @NonNull
  public final RecyclerView rvRepair;

  @NonNull
  public final TextView tvTail;

  /**
   * Typed AppCompatTextView rather than TextView; bind casts to it, so the view inflated for
   * tv_title must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Kept as a plain View, so any view with id view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private MineLayoutRepairCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSellerArrow, @NonNull LinearLayout llMaintenance,
      @NonNull RecyclerView rvRepair, @NonNull TextView tvTail, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivSellerArrow = ivSellerArrow;
    this.llMaintenance = llMaintenance;
    this.rvRepair = rvRepair;
    this.tvTail = tvTail;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutRepairCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutRepairCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with parent's layout params but stays detached until the check below
    // adds it.
    View root = inflater.inflate(R.layout.mine_layout_repair_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutRepairCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup below follows the same pattern: assign id, look up, break on null. Keeping
      // the assignment before the lookup is what lets the throw report the right name.
      id = R.id.iv_seller_arrow;
      ImageView ivSellerArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSellerArrow == null) {
        break missingId;
      }

      id = R.id.ll_maintenance;
      LinearLayout llMaintenance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMaintenance == null) {
        break missingId;
      }

      id = R.id.rv_repair;
      RecyclerView rvRepair = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRepair == null) {
        break missingId;
      }

      id = R.id.tv_tail;
      TextView tvTail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast is applied here, matching the View field type.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new MineLayoutRepairCardBinding((FrameLayout) rootView, ivSellerArrow, llMaintenance,
          rvRepair, tvTail, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
