/*
 * Binds the activity_delivery_cancel_result layout: a LinearLayout root with an image and four
 * text views, held as final public references. inflate builds the tree without attaching,
 * optionally adds it to a parent, then hands it to bind. bind looks up the five ids in a fixed
 * order and returns a binding only if all exist; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.pop.R;

public final class ActivityDeliveryCancelResultBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; its LinearLayout type comes from the cast in bind.
   */
  private final LinearLayout rootView;

  public final TextView deliveryCancelResultGoodDetail;

  public final ImageView deliveryCancelResultImg;

  public final TextView deliveryCancelResultOperationBtn;

  public final TextView deliveryCancelResultStateName;

  public final TextView deliveryCancelResultTip;

  /**
   * Only bind calls this, and only after all five lookups succeed, so no field is ever null.
   */
  private ActivityDeliveryCancelResultBinding(LinearLayout rootView,
      TextView deliveryCancelResultGoodDetail, ImageView deliveryCancelResultImg,
      TextView deliveryCancelResultOperationBtn,
      TextView deliveryCancelResultStateName, TextView deliveryCancelResultTip) {
    this.rootView = rootView;
    this.deliveryCancelResultGoodDetail = deliveryCancelResultGoodDetail;
    this.deliveryCancelResultImg = deliveryCancelResultImg;
    this.deliveryCancelResultOperationBtn = deliveryCancelResultOperationBtn;
    this.deliveryCancelResultStateName = deliveryCancelResultStateName;
    this.deliveryCancelResultTip = deliveryCancelResultTip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDeliveryCancelResultBinding inflate(LayoutInflater inflater) {
    // Null parent and no attach: the caller gets an unattached root and must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  public static ActivityDeliveryCancelResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root; attaching by
    // hand afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_delivery_cancel_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDeliveryCancelResultBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.delivery_cancel_result_good_detail;
      TextView deliveryCancelResultGoodDetail = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCancelResultGoodDetail == null) {
        break missingId;
      }

      // Each lookup's generic result is cast to the declared field type at assignment, so a view
      // of a different class under this id throws ClassCastException instead of breaking out.
      id = R.id.delivery_cancel_result_img;
      ImageView deliveryCancelResultImg = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCancelResultImg == null) {
        break missingId;
      }

      id = R.id.delivery_cancel_result_operation_btn;
      TextView deliveryCancelResultOperationBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCancelResultOperationBtn == null) {
        break missingId;
      }

      id = R.id.delivery_cancel_result_state_name;
      TextView deliveryCancelResultStateName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCancelResultStateName == null) {
        break missingId;
      }

      id = R.id.delivery_cancel_result_tip;
      TextView deliveryCancelResultTip = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCancelResultTip == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityDeliveryCancelResultBinding((LinearLayout) rootView,
          deliveryCancelResultGoodDetail, deliveryCancelResultImg, deliveryCancelResultOperationBtn,
          deliveryCancelResultStateName, deliveryCancelResultTip);
    }
    // If delivery_cancel_result_tip is the only absent child, four lookups pass and the fifth
    // breaks with id still R.id.delivery_cancel_result_tip, so the message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
