/*
 * Inflates the express_appoint_info_layout, or wraps an existing copy, and keeps its LinearLayout
 * root plus ten descendant views in final fields: a nested ConstraintLayout, a Flow, a Barrier, a
 * LinearLayout and six TextViews. bind is the single point that creates instances. It looks up
 * each child in turn, stops at the first absent one, and passes them to the private constructor
 * only when all ten are present. Both inflate overloads route through bind, so inflated and
 * pre-existing trees get the same checks.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExpressAppointInfoLayoutBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts the given root to LinearLayout, so another
   * root type fails with ClassCastException before any instance is created.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctlAppointExpressInfo;

  /**
   * Flow and Barrier come from ConstraintLayout's helper classes; bind requires them by ID exactly
   * like the visible children.
   */
  @NonNull
  public final Flow expressFlow;

  @NonNull
  public final Barrier leftBarrier;

  @NonNull
  public final LinearLayout llSendTip;

  @NonNull
  public final TextView tvAppointTime;

  @NonNull
  public final TextView tvAppointTitle;

  @NonNull
  public final TextView tvExpressCopy;

  @NonNull
  public final TextView tvExpressNumber;

  @NonNull
  public final TextView tvExpressTitle;

  @NonNull
  public final TextView tvSendTips;

  private ExpressAppointInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ctlAppointExpressInfo, @NonNull Flow expressFlow,
      @NonNull Barrier leftBarrier, @NonNull LinearLayout llSendTip,
      @NonNull TextView tvAppointTime, @NonNull TextView tvAppointTitle,
      @NonNull TextView tvExpressCopy, @NonNull TextView tvExpressNumber,
      @NonNull TextView tvExpressTitle, @NonNull TextView tvSendTips) {
    this.rootView = rootView;
    this.ctlAppointExpressInfo = ctlAppointExpressInfo;
    this.expressFlow = expressFlow;
    this.leftBarrier = leftBarrier;
    this.llSendTip = llSendTip;
    this.tvAppointTime = tvAppointTime;
    this.tvAppointTitle = tvAppointTitle;
    this.tvExpressCopy = tvExpressCopy;
    this.tvExpressNumber = tvExpressNumber;
    this.tvExpressTitle = tvExpressTitle;
    this.tvSendTips = tvSendTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressAppointInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressAppointInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the returned view is the layout root even when a
    // parent is given. The parent only supplies LayoutParams, and a true attachToParent then adds
    // the root, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.express_appoint_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressAppointInfoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is overwritten before every lookup, so at a break it still names the child that failed;
      // the error path reads it instead of tracking each child separately.
      id = R.id.ctl_appoint_express_info;
      ConstraintLayout ctlAppointExpressInfo = ViewBindings.findChildViewById(rootView, id);
      if (ctlAppointExpressInfo == null) {
        break missingId;
      }

      id = R.id.express_flow;
      Flow expressFlow = ViewBindings.findChildViewById(rootView, id);
      if (expressFlow == null) {
        break missingId;
      }

      id = R.id.left_barrier;
      Barrier leftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leftBarrier == null) {
        break missingId;
      }

      id = R.id.ll_send_tip;
      LinearLayout llSendTip = ViewBindings.findChildViewById(rootView, id);
      if (llSendTip == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time;
      TextView tvAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTime == null) {
        break missingId;
      }

      id = R.id.tv_appoint_title;
      TextView tvAppointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTitle == null) {
        break missingId;
      }

      id = R.id.tv_express_copy;
      TextView tvExpressCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressCopy == null) {
        break missingId;
      }

      id = R.id.tv_express_number;
      TextView tvExpressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNumber == null) {
        break missingId;
      }

      id = R.id.tv_express_title;
      TextView tvExpressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_tips;
      TextView tvSendTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTips == null) {
        break missingId;
      }

      // Argument order must match the constructor: six TextView parameters share one type, so a
      // swapped pair would still compile and bind the wrong views.
      return new ExpressAppointInfoLayoutBinding((LinearLayout) rootView, ctlAppointExpressInfo,
          expressFlow, leftBarrier, llSendTip, tvAppointTime, tvAppointTitle, tvExpressCopy,
          tvExpressNumber, tvExpressTitle, tvSendTips);
    }
    // For example, a layout lacking tv_send_tips passes the first nine checks, breaks with id set
    // to R.id.tv_send_tips, and throws with a message ending in :id/tv_send_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
