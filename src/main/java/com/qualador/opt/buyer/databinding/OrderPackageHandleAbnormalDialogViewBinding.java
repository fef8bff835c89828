/*
 * Binds the abnormal-package dialog layout, a LinearLayout with a RadioGroup, three RadioButtons
 * and a hint text, to typed fields. inflate builds the tree and passes its root to bind. bind
 * finds every child directly under the root and builds the object only when all five exist. Choice
 * handling, such as listening on rg or reading which button is checked, is left to the caller.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class OrderPackageHandleAbnormalDialogViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadioButton applyRefund;

  public final RadioButton confirmReceived;

  public final RadioButton continueWait;

  /**
   * Held apart from the three buttons. bind looks each button up from the root, not from inside
   * rg, so nothing here checks that they belong to this group.
   */
  public final RadioGroup rg;

  public final TextView tvAlertCancelProductHint;

  private OrderPackageHandleAbnormalDialogViewBinding(LinearLayout rootView,
      RadioButton applyRefund, RadioButton confirmReceived,
      RadioButton continueWait, RadioGroup rg,
      TextView tvAlertCancelProductHint) {
    this.rootView = rootView;
    this.applyRefund = applyRefund;
    this.confirmReceived = confirmReceived;
    this.continueWait = continueWait;
    this.rg = rg;
    this.tvAlertCancelProductHint = tvAlertCancelProductHint;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrderPackageHandleAbnormalDialogViewBinding inflate(
      LayoutInflater inflater) {
    // Returns a detached root; a dialog or other caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static OrderPackageHandleAbnormalDialogViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout parameters. Attaching happens on the next line,
    // and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.order_package_handle_abnormal_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderPackageHandleAbnormalDialogViewBinding bind(View rootView) {
    // On a missing child view, the block breaks out with the offending id still set.
    int id;
    // The buttons are checked before the group and the hint, so a layout without rg and
    // apply_refund reports apply_refund.
    missingId: {
      id = R.id.apply_refund;
      RadioButton applyRefund = ViewBindings.findChildViewById(rootView, id);
      if (applyRefund == null) {
        break missingId;
      }

      id = R.id.confirm_received;
      RadioButton confirmReceived = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceived == null) {
        break missingId;
      }

      id = R.id.continue_wait;
      RadioButton continueWait = ViewBindings.findChildViewById(rootView, id);
      if (continueWait == null) {
        break missingId;
      }

      id = R.id.rg;
      // A view of another class under rg fails with ClassCastException at this assignment, because
      // the lookup's generic type comes from the variable.
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tv_alert_cancel_product_hint;
      TextView tvAlertCancelProductHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertCancelProductHint == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a LinearLayout.
      return new OrderPackageHandleAbnormalDialogViewBinding((LinearLayout) rootView, applyRefund,
          confirmReceived, continueWait, rg, tvAlertCancelProductHint);
    }
    // The resource name of the failing id makes the exception identify which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
