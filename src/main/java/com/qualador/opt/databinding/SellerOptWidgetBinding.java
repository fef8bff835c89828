/*
 * Gives typed access to the fourteen views of the seller_opt_widget layout: a button, seven
 * LinearLayout containers and six text views. Both inflate overloads turn the layout resource into
 * a view tree and delegate to bind, which looks up each child by ID in declaration order and
 * passes all of them, plus the root, to the private constructor. The lookup is all-or-nothing: the
 * first missing child stops the search and raises a NullPointerException naming it, so a holder is
 * never returned with a field unset. getRoot hands back the LinearLayout that bind received.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SellerOptWidgetBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which is typed as LinearLayout so no cast is
   * needed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final LinearLayout llBuyerHandle;

  @NonNull
  public final LinearLayout llBuyerPay;

  @NonNull
  public final LinearLayout llBuyerReceive;

  @NonNull
  public final LinearLayout llBuyerScan;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final LinearLayout llTaskView;

  @NonNull
  public final TextView tvBuyerHandle;

  @NonNull
  public final TextView tvBuyerPay;

  @NonNull
  public final TextView tvBuyerReceive;

  @NonNull
  public final TextView tvBuyerScan;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters come in the same order bind resolves the views. Values are stored as given with
   * no null check, which is why only bind, after its own checks, calls this.
   */
  private SellerOptWidgetBinding(@NonNull LinearLayout rootView, @NonNull Button btnMore,
      @NonNull LinearLayout llBuyerHandle, @NonNull LinearLayout llBuyerPay,
      @NonNull LinearLayout llBuyerReceive, @NonNull LinearLayout llBuyerScan,
      @NonNull LinearLayout llEmptyView, @NonNull LinearLayout llReward,
      @NonNull LinearLayout llTaskView, @NonNull TextView tvBuyerHandle,
      @NonNull TextView tvBuyerPay, @NonNull TextView tvBuyerReceive, @NonNull TextView tvBuyerScan,
      @NonNull TextView tvReward, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.llBuyerHandle = llBuyerHandle;
    this.llBuyerPay = llBuyerPay;
    this.llBuyerReceive = llBuyerReceive;
    this.llBuyerScan = llBuyerScan;
    this.llEmptyView = llEmptyView;
    this.llReward = llReward;
    this.llTaskView = llTaskView;
    this.tvBuyerHandle = tvBuyerHandle;
    this.tvBuyerPay = tvBuyerPay;
    this.tvBuyerReceive = tvBuyerReceive;
    this.tvBuyerScan = tvBuyerScan;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerOptWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: it inflates without a parent, so the result is detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerOptWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment happens through the separate
    // addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seller_opt_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerOptWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The first lookup; its position decides which ID is reported when several views are
      // missing.
      id = R.id.btn_more;
      Button btnMore = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.ll_buyer_handle;
      // Each lookup casts to the class declared for that field. A view with this ID but of another
      // class fails with ClassCastException, not with the missing-view message.
      LinearLayout llBuyerHandle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBuyerHandle == null) {
        break missingId;
      }

      id = R.id.ll_buyer_pay;
      LinearLayout llBuyerPay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBuyerPay == null) {
        break missingId;
      }

      id = R.id.ll_buyer_receive;
      LinearLayout llBuyerReceive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBuyerReceive == null) {
        break missingId;
      }

      id = R.id.ll_buyer_scan;
      LinearLayout llBuyerScan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBuyerScan == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout llReward = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.ll_task_view;
      LinearLayout llTaskView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTaskView == null) {
        break missingId;
      }

      id = R.id.tv_buyer_handle;
      TextView tvBuyerHandle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerHandle == null) {
        break missingId;
      }

      id = R.id.tv_buyer_pay;
      TextView tvBuyerPay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerPay == null) {
        break missingId;
      }

      id = R.id.tv_buyer_receive;
      TextView tvBuyerReceive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerReceive == null) {
        break missingId;
      }

      id = R.id.tv_buyer_scan;
      TextView tvBuyerScan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerScan == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups returned non-null, which is what lets every
      // field be marked NonNull. The root must also be a LinearLayout for the cast to succeed.
      return new SellerOptWidgetBinding((LinearLayout) rootView, btnMore, llBuyerHandle, llBuyerPay,
          llBuyerReceive, llBuyerScan, llEmptyView, llReward, llTaskView, tvBuyerHandle, tvBuyerPay,
          tvBuyerReceive, tvBuyerScan, tvReward, tvTitle);
    }
    // id holds whichever lookup failed. For example, if ll_reward is absent, the six checks before
    // it pass and the seventh breaks out. The message then names ll_reward even if views after it
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
