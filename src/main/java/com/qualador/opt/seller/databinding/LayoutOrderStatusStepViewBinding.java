/*
 * Exposes the views of the layout_order_status_step_view layout as typed fields: dash views,
 * order-status labels and step labels. The inflate overloads build the tree from the layout
 * resource and delegate to bind. bind finds every required descendant by id and calls the
 * constructor only when all are present. Otherwise it throws with the name of the first missing
 * id, so each public field of a built binding is non-null. The root LinearLayout is also exposed
 * as stepViewLl.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOrderStatusStepViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The dash fields are typed as plain View, so any view class carrying these ids is accepted.
   */
  @NonNull
  public final View leftDashView02;

  @NonNull
  public final View leftDashView04;

  @NonNull
  public final View leftDashView05;

  @NonNull
  public final TextView orderStatusTv01;

  @NonNull
  public final TextView orderStatusTv02;

  @NonNull
  public final TextView orderStatusTv04;

  @NonNull
  public final TextView orderStatusTv05;

  @NonNull
  public final View rightDashView01;

  @NonNull
  public final View rightDashView02;

  @NonNull
  public final View rightDashView04;

  @NonNull
  public final View rightDashView05;

  /**
   * This is the root LinearLayout itself, the same object as getRoot returns, not a separate
   * child.
   */
  @NonNull
  public final LinearLayout stepViewLl;

  @NonNull
  public final TextView stepViewTv01;

  @NonNull
  public final TextView stepViewTv02;

  @NonNull
  public final TextView stepViewTv04;

  @NonNull
  public final TextView stepViewTv05;

  /**
   * This is called only from bind after every lookup has succeeded; it only copies the references
   * into the final fields.
   */
  private LayoutOrderStatusStepViewBinding(@NonNull LinearLayout rootView,
      @NonNull View leftDashView02, @NonNull View leftDashView04, @NonNull View leftDashView05,
      @NonNull TextView orderStatusTv01, @NonNull TextView orderStatusTv02,
      @NonNull TextView orderStatusTv04, @NonNull TextView orderStatusTv05,
      @NonNull View rightDashView01, @NonNull View rightDashView02, @NonNull View rightDashView04,
      @NonNull View rightDashView05, @NonNull LinearLayout stepViewLl,
      @NonNull TextView stepViewTv01, @NonNull TextView stepViewTv02, @NonNull TextView stepViewTv04,
      @NonNull TextView stepViewTv05) {
    this.rootView = rootView;
    this.leftDashView02 = leftDashView02;
    this.leftDashView04 = leftDashView04;
    this.leftDashView05 = leftDashView05;
    this.orderStatusTv01 = orderStatusTv01;
    this.orderStatusTv02 = orderStatusTv02;
    this.orderStatusTv04 = orderStatusTv04;
    this.orderStatusTv05 = orderStatusTv05;
    this.rightDashView01 = rightDashView01;
    this.rightDashView02 = rightDashView02;
    this.rightDashView04 = rightDashView04;
    this.rightDashView05 = rightDashView05;
    this.stepViewLl = stepViewLl;
    this.stepViewTv01 = stepViewTv01;
    this.stepViewTv02 = stepViewTv02;
    this.stepViewTv04 = stepViewTv04;
    this.stepViewTv05 = stepViewTv05;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderStatusStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This creates the tree with no parent and no attachment; the caller is responsible for adding
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStatusStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns this layout's root rather than parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.layout_order_status_step_view, parent, false);
    // When attachToParent is true, parent must not be null, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatusStepViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in this fixed order and stop at the first null, breaking out with id still
    // holding that view's id. For example, if left_dash_view02 and left_dash_view04 exist but
    // left_dash_view05 does not, id equals R.id.left_dash_view05 when the break happens, and later
    // views are never searched.
    missingId: {
      id = R.id.left_dash_view02;
      View leftDashView02 = ViewBindings.findChildViewById(rootView, id);
      if (leftDashView02 == null) {
        break missingId;
      }

      id = R.id.left_dash_view04;
      View leftDashView04 = ViewBindings.findChildViewById(rootView, id);
      if (leftDashView04 == null) {
        break missingId;
      }

      id = R.id.left_dash_view05;
      View leftDashView05 = ViewBindings.findChildViewById(rootView, id);
      if (leftDashView05 == null) {
        break missingId;
      }

      id = R.id.order_status_tv01;
      // Each result is cast to the declared type on assignment, so a view with this id that is not
      // a TextView throws ClassCastException instead of breaking out.
      TextView orderStatusTv01 = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv01 == null) {
        break missingId;
      }

      id = R.id.order_status_tv02;
      TextView orderStatusTv02 = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv02 == null) {
        break missingId;
      }

      id = R.id.order_status_tv04;
      TextView orderStatusTv04 = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv04 == null) {
        break missingId;
      }

      id = R.id.order_status_tv05;
      TextView orderStatusTv05 = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv05 == null) {
        break missingId;
      }

      id = R.id.right_dash_view01;
      View rightDashView01 = ViewBindings.findChildViewById(rootView, id);
      if (rightDashView01 == null) {
        break missingId;
      }

      id = R.id.right_dash_view02;
      View rightDashView02 = ViewBindings.findChildViewById(rootView, id);
      if (rightDashView02 == null) {
        break missingId;
      }

      id = R.id.right_dash_view04;
      View rightDashView04 = ViewBindings.findChildViewById(rootView, id);
      if (rightDashView04 == null) {
        break missingId;
      }

      id = R.id.right_dash_view05;
      View rightDashView05 = ViewBindings.findChildViewById(rootView, id);
      if (rightDashView05 == null) {
        break missingId;
      }

      // findChildViewById searches only descendants of the root, so the root is bound by casting
      // it; since this step cannot break, its position among the lookups does not change which id
      // gets reported.
      LinearLayout stepViewLl = (LinearLayout) rootView;

      id = R.id.step_view_tv01;
      TextView stepViewTv01 = ViewBindings.findChildViewById(rootView, id);
      if (stepViewTv01 == null) {
        break missingId;
      }

      id = R.id.step_view_tv02;
      TextView stepViewTv02 = ViewBindings.findChildViewById(rootView, id);
      if (stepViewTv02 == null) {
        break missingId;
      }

      id = R.id.step_view_tv04;
      TextView stepViewTv04 = ViewBindings.findChildViewById(rootView, id);
      if (stepViewTv04 == null) {
        break missingId;
      }

      id = R.id.step_view_tv05;
      TextView stepViewTv05 = ViewBindings.findChildViewById(rootView, id);
      if (stepViewTv05 == null) {
        break missingId;
      }

      return new LayoutOrderStatusStepViewBinding((LinearLayout) rootView, leftDashView02,
          leftDashView04, leftDashView05, orderStatusTv01, orderStatusTv02, orderStatusTv04,
          orderStatusTv05, rightDashView01, rightDashView02, rightDashView04, rightDashView05,
          stepViewLl, stepViewTv01, stepViewTv02, stepViewTv04, stepViewTv05);
    }
    // This runs only after a break; the leftover id is converted to its package:type/entry
    // resource name so the exception identifies the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
