/*
 * Binds the activity_delivery_cancel_confirm layout, whose root is a CoordinatorLayout, and
 * exposes a commit button and five text views as final public fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind checks the six ids in field order and
 * constructs the binding only when every one resolves; the first absent id ends binding with a
 * NullPointerException carrying its resource name. No text, listener or state is set here; the
 * fields are plain references.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.pop.R;
import com.rensalia.button.widget.OptWrapperButton;

public final class ActivityDeliveryCancelConfirmBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Because the field is typed OptWrapperButton, the generic lookup in bind is cast to that type,
   * so a view of another class under this id fails with ClassCastException at assignment.
   */
  public final OptWrapperButton deliveryCancelCommit;

  public final TextView deliveryCancelProductName;

  public final TextView deliveryCancelProductPrice;

  public final TextView deliveryCancelProductSku;

  public final TextView deliveryCancelPunishAmount;

  public final TextView deliveryCancelReason;

  /**
   * Arguments are stored as given; bind calls this only after confirming each child is non-null.
   */
  private ActivityDeliveryCancelConfirmBinding(CoordinatorLayout rootView,
      OptWrapperButton deliveryCancelCommit,
      TextView deliveryCancelProductName, TextView deliveryCancelProductPrice,
      TextView deliveryCancelProductSku, TextView deliveryCancelPunishAmount,
      TextView deliveryCancelReason) {
    this.rootView = rootView;
    this.deliveryCancelCommit = deliveryCancelCommit;
    this.deliveryCancelProductName = deliveryCancelProductName;
    this.deliveryCancelProductPrice = deliveryCancelProductPrice;
    this.deliveryCancelProductSku = deliveryCancelProductSku;
    this.deliveryCancelPunishAmount = deliveryCancelPunishAmount;
    this.deliveryCancelReason = deliveryCancelReason;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root's layout_* attributes are not applied as
   * layout params and nothing is attached.
   */
  public static ActivityDeliveryCancelConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDeliveryCancelConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root rather than parent;
    // the parent argument still supplies layout params.
    View root = inflater.inflate(R.layout.activity_delivery_cancel_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDeliveryCancelConfirmBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The commit button is checked first, so if both it and a text view are missing, the message
      // names delivery_cancel_commit.
      id = R.id.delivery_cancel_commit;
      OptWrapperButton deliveryCancelCommit = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCancelCommit == null) {
        break missingId;
      }

      id = R.id.delivery_cancel_product_name;
      TextView deliveryCancelProductName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCancelProductName == null) {
        break missingId;
      }

      id = R.id.delivery_cancel_product_price;
      TextView deliveryCancelProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCancelProductPrice == null) {
        break missingId;
      }

      id = R.id.delivery_cancel_product_sku;
      TextView deliveryCancelProductSku = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCancelProductSku == null) {
        break missingId;
      }

      id = R.id.delivery_cancel_punish_amount;
      TextView deliveryCancelPunishAmount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCancelPunishAmount == null) {
        break missingId;
      }

      id = R.id.delivery_cancel_reason;
      TextView deliveryCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCancelReason == null) {
        break missingId;
      }

      // Reached only once all six children resolved; the cast throws ClassCastException if bind is
      // given a root that is not a CoordinatorLayout.
      return new ActivityDeliveryCancelConfirmBinding((CoordinatorLayout) rootView,
          deliveryCancelCommit, deliveryCancelProductName, deliveryCancelProductPrice,
          deliveryCancelProductSku, deliveryCancelPunishAmount, deliveryCancelReason);
    }
    // Resources.getResourceName gives the full package:type/entry name of the failing id, which
    // reads more clearly in a crash report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
