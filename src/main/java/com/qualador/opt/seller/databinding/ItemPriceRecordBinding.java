/*
 * Binds the price record item layout: a ConstraintLayout root with an icon, a FrameLayout named
 * ivLine and four text views for time, title, transaction content and transaction tip. inflate
 * builds the tree and passes it to bind, which searches six ids in declaration order and returns a
 * binding only when all of them exist. A missing view ends the search and raises a
 * NullPointerException carrying that view's resource name.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class ItemPriceRecordBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivIcon;

  /**
   * bind assigns the view found under iv_line to this FrameLayout type, so a view of another class
   * under that id fails with ClassCastException.
   */
  public final FrameLayout ivLine;

  public final TextView tvTime;

  public final TextView tvTitle;

  public final TextView tvTransactionContent;

  public final TextView tvTransactionTip;

  private ItemPriceRecordBinding(ConstraintLayout rootView, ImageView ivIcon,
      FrameLayout ivLine, TextView tvTime, TextView tvTitle,
      TextView tvTransactionContent, TextView tvTransactionTip) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLine = ivLine;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTransactionContent = tvTransactionContent;
    this.tvTransactionTip = tvTransactionTip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPriceRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPriceRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_price_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPriceRecordBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Order matters only for the message. With iv_icon and iv_line present and both tv_time and
    // tv_title absent, the exception names tv_time, since the block breaks at the first null.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_line;
      FrameLayout ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_content;
      TextView tvTransactionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionContent == null) {
        break missingId;
      }

      id = R.id.tv_transaction_tip;
      TextView tvTransactionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTip == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // still has its children searched first.
      return new ItemPriceRecordBinding((ConstraintLayout) rootView, ivIcon, ivLine, tvTime,
          tvTitle, tvTransactionContent, tvTransactionTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
