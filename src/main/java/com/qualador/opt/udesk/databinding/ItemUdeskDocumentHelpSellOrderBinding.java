/*
 * Binds the item_udesk_document_help_sell_order layout to typed fields: a LinearLayoutCompat root
 * holding a copy ImageView, a nested ll_sum_amount LinearLayoutCompat and five TextViews. Either
 * inflate overload inflates the layout and hands the root to bind, which looks up all seven
 * children by id in a fixed order. Only when every lookup succeeds does the private constructor
 * store them. A missing child makes bind throw a NullPointerException naming the first absent id.
 */
package com.qualador.opt.udesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.opt.udesk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUdeskDocumentHelpSellOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCopy;

  /**
   * A container inside the root, bound like the leaf views so callers can work with the whole
   * group, for example by changing its visibility.
   */
  @NonNull
  public final LinearLayoutCompat llSumAmount;

  @NonNull
  public final TextView tvMoneyCount;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * Parameters follow the field order, and bind passes its locals in that same order; reordering
   * either side would silently swap same-typed TextViews.
   */
  private ItemUdeskDocumentHelpSellOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCopy, @NonNull LinearLayoutCompat llSumAmount,
      @NonNull TextView tvMoneyCount, @NonNull TextView tvOrderCount, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderTime, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.llSumAmount = llSumAmount;
    this.tvMoneyCount = tvMoneyCount;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUdeskDocumentHelpSellOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached item with no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUdeskDocumentHelpSellOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done separately below via addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_udesk_document_help_sell_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUdeskDocumentHelpSellOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ll_sum_amount;
      // findChildViewById is generic, so the type comes from this assignment. A view with this id
      // that is not a LinearLayoutCompat fails with ClassCastException, not with the missing-view
      // error.
      LinearLayoutCompat llSumAmount = ViewBindings.findChildViewById(rootView, id);
      if (llSumAmount == null) {
        break missingId;
      }

      id = R.id.tv_money_count;
      TextView tvMoneyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyCount == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. A root that is not a
      // LinearLayoutCompat throws ClassCastException at this cast.
      return new ItemUdeskDocumentHelpSellOrderBinding((LinearLayoutCompat) rootView, ivCopy,
          llSumAmount, tvMoneyCount, tvOrderCount, tvOrderNo, tvOrderTime, tvStatus);
    }
    // id still holds the first id that failed. For example, if tv_order_no is missing, the name of
    // tv_order_no is reported, regardless of any later children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
