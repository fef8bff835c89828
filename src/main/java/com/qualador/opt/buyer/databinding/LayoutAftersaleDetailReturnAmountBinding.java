/*
 * Binds the layout_aftersale_detail_return_amount layout: a LinearLayout root with eight children,
 * namely one ImageView, two LinearLayouts and five TextViews. Either inflate overload inflates the
 * layout without attaching it, optionally adds it to parent, and delegates to bind. bind may also
 * be called on an existing view. It checks the children in declaration order and builds the
 * instance only when none is missing.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAftersaleDetailReturnAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an ImageView, so only ImageView and View methods apply to it.
   */
  @NonNull
  public final ImageView compensationExplainTv;

  @NonNull
  public final LinearLayout compensationStatusLayout;

  @NonNull
  public final TextView compensationStatusTv;

  @NonNull
  public final TextView compensationTitleTv;

  @NonNull
  public final LinearLayout expectCompensationContainer;

  @NonNull
  public final TextView expectCompensationTv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTips;

  private LayoutAftersaleDetailReturnAmountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView compensationExplainTv, @NonNull LinearLayout compensationStatusLayout,
      @NonNull TextView compensationStatusTv, @NonNull TextView compensationTitleTv,
      @NonNull LinearLayout expectCompensationContainer, @NonNull TextView expectCompensationTv,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountTips) {
    this.rootView = rootView;
    this.compensationExplainTv = compensationExplainTv;
    this.compensationStatusLayout = compensationStatusLayout;
    this.compensationStatusTv = compensationStatusTv;
    this.compensationTitleTv = compensationTitleTv;
    this.expectCompensationContainer = expectCompensationContainer;
    this.expectCompensationTv = expectCompensationTv;
    this.tvAmount = tvAmount;
    this.tvAmountTips = tvAmountTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAftersaleDetailReturnAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAftersaleDetailReturnAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, comes back for bind, and parent
    // only provides layout params. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.layout_aftersale_detail_return_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAftersaleDetailReturnAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step stores its id before searching, so after a break id identifies the missing view.
    // Example: with compensation_explain_tv, compensation_status_layout, compensation_status_tv
    // and compensation_title_tv present but expect_compensation_container absent, id equals
    // R.id.expect_compensation_container. The last three lookups never run, and the exception
    // names that container.
    missingId: {
      id = R.id.compensation_explain_tv;
      ImageView compensationExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (compensationExplainTv == null) {
        break missingId;
      }

      id = R.id.compensation_status_layout;
      LinearLayout compensationStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (compensationStatusLayout == null) {
        break missingId;
      }

      id = R.id.compensation_status_tv;
      TextView compensationStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (compensationStatusTv == null) {
        break missingId;
      }

      id = R.id.compensation_title_tv;
      TextView compensationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (compensationTitleTv == null) {
        break missingId;
      }

      id = R.id.expect_compensation_container;
      LinearLayout expectCompensationContainer = ViewBindings.findChildViewById(rootView, id);
      if (expectCompensationContainer == null) {
        break missingId;
      }

      id = R.id.expect_compensation_tv;
      TextView expectCompensationTv = ViewBindings.findChildViewById(rootView, id);
      if (expectCompensationTv == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_tips;
      TextView tvAmountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTips == null) {
        break missingId;
      }

      // The root is cast only here, after all eight children were found. A root that is not a
      // LinearLayout therefore fails with ClassCastException only when no child is missing.
      return new LayoutAftersaleDetailReturnAmountBinding((LinearLayout) rootView,
          compensationExplainTv, compensationStatusLayout, compensationStatusTv,
          compensationTitleTv, expectCompensationContainer, expectCompensationTv, tvAmount,
          tvAmountTips);
    }
    // Runs only after a break. getResourceName converts the id into a readable resource name, so
    // the NullPointerException message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
