/*
 * Binds the item_circulation_record row, which has a ConstraintLayout root. bind looks up five
 * children in this order: the ImageView iv_icon, the FrameLayout iv_line, and three TextViews for
 * time, title and transaction content. inflate builds the row and always ends in bind. Any missing
 * child stops binding with a NullPointerException that names that child.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCirculationRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as FrameLayout, so the view with ID iv_line must be a FrameLayout for the cast in bind
   * to succeed.
   */
  @NonNull
  public final FrameLayout ivLine;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Filled from ID tv_transaction_content, the last of the five lookups.
   */
  @NonNull
  public final TextView tvTransactionContent;

  private ItemCirculationRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull FrameLayout ivLine, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTransactionContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLine = ivLine;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTransactionContent = tvTransactionContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCirculationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCirculationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_circulation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCirculationRecordBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this block either by returning a full binding or by a break, which means a
    // lookup returned null.
    missingId: {
      // Order decides which ID is reported: if iv_icon is present but both tv_time and tv_title
      // are missing, the loop of checks stops at tv_time and the message names it.
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_line;
      FrameLayout ivLine = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_content;
      TextView tvTransactionContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionContent == null) {
        break missingId;
      }

      // All five children are non-null here; the root must still be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ItemCirculationRecordBinding((ConstraintLayout) rootView, ivIcon, ivLine, tvTime,
          tvTitle, tvTransactionContent);
    }
    // The message is the fixed text followed by the full resource name of the missing ID, for
    // example one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
