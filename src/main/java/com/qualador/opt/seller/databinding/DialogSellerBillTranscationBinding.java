/*
 * Binds the bill-transaction filter dialog layout: a LinearLayout root containing a divider view,
 * a TagFlowLayout of transaction categories, its title, and confirm and reset texts. The inflate
 * overloads build the tree and call bind, which resolves each child by id in a fixed order. bind
 * stops at the first absent child with a NullPointerException naming it and otherwise builds the
 * instance. The root itself is exposed twice, through getRoot and as lvPop.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogSellerBillTranscationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineView;

  /**
   * Same object as rootView; bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout lvPop;

  @NonNull
  public final TagFlowLayout tagTransactionCategory;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTransactionCategoryTitle;

  private DialogSellerBillTranscationBinding(@NonNull LinearLayout rootView,
      @NonNull View lineView, @NonNull LinearLayout lvPop,
      @NonNull TagFlowLayout tagTransactionCategory, @NonNull TextView tvConfirm,
      @NonNull TextView tvReset, @NonNull TextView tvTransactionCategoryTitle) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.lvPop = lvPop;
    this.tagTransactionCategory = tagTransactionCategory;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvTransactionCategoryTitle = tvTransactionCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSellerBillTranscationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSellerBillTranscationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_seller_bill_transcation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSellerBillTranscationBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // lvPop is the root view itself, and findChildViewById searches only the root's children and
      // their descendants, so the root is cast instead of looked up. This cast runs before the
      // remaining lookups, so a LinearLayout-incompatible ViewGroup root that holds line_view
      // fails here with ClassCastException.
      LinearLayout lvPop = (LinearLayout) rootView;

      id = R.id.tag_transaction_category;
      TagFlowLayout tagTransactionCategory = ViewBindings.findChildViewById(rootView, id);
      if (tagTransactionCategory == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_transaction_category_title;
      TextView tvTransactionCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionCategoryTitle == null) {
        break missingId;
      }

      return new DialogSellerBillTranscationBinding((LinearLayout) rootView, lineView, lvPop,
          tagTransactionCategory, tvConfirm, tvReset, tvTransactionCategoryTitle);
    }
    // id names the lookup that failed; e.g. if tvReset is absent, the earlier lookups succeeded,
    // id is R.id.tvReset, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
