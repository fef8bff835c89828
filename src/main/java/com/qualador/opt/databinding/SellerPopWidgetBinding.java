/*
 * Binds the seller_pop_widget layout to a holder with seventeen typed child views: one button,
 * eight LinearLayout containers and eight text views. The inflate overloads produce the view tree
 * from the layout resource and pass it to bind, the only code that calls the private constructor.
 * bind resolves the children one by one in declaration order, stopping at the first absent ID and
 * throwing a NullPointerException that names it. When every lookup succeeds it returns a holder
 * whose fields stay fixed for its lifetime and whose getRoot is the root given to bind.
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

public final class SellerPopWidgetBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as LinearLayout.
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
  public final LinearLayout llRewardNone;

  @NonNull
  public final LinearLayout llRewardPv;

  @NonNull
  public final LinearLayout llRewardS;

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
  public final TextView tvRewardAdvance;

  @NonNull
  public final TextView tvRewardRemain;

  @NonNull
  public final TextView tvTitle;

  /**
   * The arguments must match the order bind collects them. Fields are assigned directly without
   * checks, so their non-null guarantee rests entirely on bind.
   */
  private SellerPopWidgetBinding(@NonNull LinearLayout rootView, @NonNull Button btnMore,
      @NonNull LinearLayout llBuyerHandle, @NonNull LinearLayout llBuyerPay,
      @NonNull LinearLayout llBuyerReceive, @NonNull LinearLayout llBuyerScan,
      @NonNull LinearLayout llRewardNone, @NonNull LinearLayout llRewardPv,
      @NonNull LinearLayout llRewardS, @NonNull LinearLayout llTaskView,
      @NonNull TextView tvBuyerHandle, @NonNull TextView tvBuyerPay,
      @NonNull TextView tvBuyerReceive, @NonNull TextView tvBuyerScan, @NonNull TextView tvReward,
      @NonNull TextView tvRewardAdvance, @NonNull TextView tvRewardRemain,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.llBuyerHandle = llBuyerHandle;
    this.llBuyerPay = llBuyerPay;
    this.llBuyerReceive = llBuyerReceive;
    this.llBuyerScan = llBuyerScan;
    this.llRewardNone = llRewardNone;
    this.llRewardPv = llRewardPv;
    this.llRewardS = llRewardS;
    this.llTaskView = llTaskView;
    this.tvBuyerHandle = tvBuyerHandle;
    this.tvBuyerPay = tvBuyerPay;
    this.tvBuyerReceive = tvBuyerReceive;
    this.tvBuyerScan = tvBuyerScan;
    this.tvReward = tvReward;
    this.tvRewardAdvance = tvRewardAdvance;
    this.tvRewardRemain = tvRewardRemain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerPopWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add the returned root
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerPopWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root itself. When attachToParent
    // is true that root is then added with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.seller_pop_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerPopWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Any failed lookup jumps out of this labelled block straight to the error path below. Control
    // cannot fall off its end because its last statement returns. The label and the later String
    // local share a name, which Java allows because labels and variables live in separate
    // namespaces.
    missingId: {
      id = R.id.btn_more;
      Button btnMore = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.ll_buyer_handle;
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

      id = R.id.ll_reward_none;
      // The three reward containers are looked up separately and each is required; losing any one
      // from the layout makes bind throw.
      LinearLayout llRewardNone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRewardNone == null) {
        break missingId;
      }

      id = R.id.ll_reward_pv;
      LinearLayout llRewardPv = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRewardPv == null) {
        break missingId;
      }

      id = R.id.ll_reward_s;
      LinearLayout llRewardS = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRewardS == null) {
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

      id = R.id.tv_reward_advance;
      // Like every lookup here, the cast expects a TextView; a view of an unrelated class under
      // this ID throws ClassCastException.
      TextView tvRewardAdvance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAdvance == null) {
        break missingId;
      }

      id = R.id.tv_reward_remain;
      TextView tvRewardRemain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardRemain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root itself must be a LinearLayout
      // or the cast throws.
      return new SellerPopWidgetBinding((LinearLayout) rootView, btnMore, llBuyerHandle, llBuyerPay,
          llBuyerReceive, llBuyerScan, llRewardNone, llRewardPv, llRewardS, llTaskView,
          tvBuyerHandle, tvBuyerPay, tvBuyerReceive, tvBuyerScan, tvReward, tvRewardAdvance,
          tvRewardRemain, tvTitle);
    }
    // For example, if only tv_reward_advance is missing, fifteen lookups pass, the sixteenth
    // breaks out with id set to it, and tv_reward_remain and tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
