/*
 * Binds a debit-detail layout to typed fields for a show-detail check box, a header row, a list,
 * amount and title text views and a divider line. inflate builds the tree and passes its root to
 * bind, which finds each child by id in field order and throws on the first absent. clDebitDetail
 * is the ConstraintLayout root itself, so it and rootView are one object. Nothing here wires the
 * check box to the list; the binding only exposes references.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class LayoutSettleDebitDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDebitShowDetail;

  @NonNull
  public final ConstraintLayout clDebitDetail;

  @NonNull
  public final RelativeLayout returnPriceTopParent;

  @NonNull
  public final RecyclerView rvDebitDetailContainer;

  @NonNull
  public final AppCompatTextView tvDebitAmountMoney;

  @NonNull
  public final AppCompatTextView tvDebitTotalTitle;

  /**
   * Typed as plain View, so any view with id view_line is accepted without a cast error.
   */
  @NonNull
  public final View viewLine;

  private LayoutSettleDebitDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbDebitShowDetail, @NonNull ConstraintLayout clDebitDetail,
      @NonNull RelativeLayout returnPriceTopParent,
      @NonNull RecyclerView rvDebitDetailContainer, @NonNull AppCompatTextView tvDebitAmountMoney,
      @NonNull AppCompatTextView tvDebitTotalTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbDebitShowDetail = cbDebitShowDetail;
    this.clDebitDetail = clDebitDetail;
    this.returnPriceTopParent = returnPriceTopParent;
    this.rvDebitDetailContainer = rvDebitDetailContainer;
    this.tvDebitAmountMoney = tvDebitAmountMoney;
    this.tvDebitTotalTitle = tvDebitTotalTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettleDebitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettleDebitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the root's layout_ attributes become
    // LayoutParams fitting that parent before it is added.
    View root = inflater.inflate(R.layout.layout_settle_debit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettleDebitDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cb_debit_show_detail;
      // Looked up first; if the check box is missing, the message names cb_debit_show_detail even
      // when later views are missing too.
      CheckBox cbDebitShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (cbDebitShowDetail == null) {
        break missingId;
      }

      // Taken by cast between lookups, so it never sets id; a failure at the next lookup still
      // reports return_price_top_parent, whose id is assigned right after.
      ConstraintLayout clDebitDetail = (ConstraintLayout) rootView;

      id = R.id.return_price_top_parent;
      RelativeLayout returnPriceTopParent = ViewBindings.findChildViewById(rootView, id);
      if (returnPriceTopParent == null) {
        break missingId;
      }

      id = R.id.rv_debit_detail_container;
      RecyclerView rvDebitDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvDebitDetailContainer == null) {
        break missingId;
      }

      id = R.id.tv_debit_amount_money;
      AppCompatTextView tvDebitAmountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDebitAmountMoney == null) {
        break missingId;
      }

      id = R.id.tv_debit_total_title;
      AppCompatTextView tvDebitTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDebitTotalTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Last lookup; findChildViewById returns the first match across the root's children in
      // order, so duplicate view_line ids resolve to the earliest subtree.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutSettleDebitDetailBinding((ConstraintLayout) rootView, cbDebitShowDetail,
          clDebitDetail, returnPriceTopParent, rvDebitDetailContainer, tvDebitAmountMoney,
          tvDebitTotalTitle, viewLine);
    }
    // id is the last one assigned before the break, e.g. R.id.tv_debit_total_title if that lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
