/*
 * Exposes typed fields for ten views of the include_delivery_detail_top_header_layout layout,
 * whose root is a RelativeLayout. inflate creates the tree and passes it to bind. bind resolves
 * nine views by id under the root and takes the tenth, pDeliveryDetailTopHeaderWrapper, to be the
 * root itself. If any id lookup fails, bind throws and no binding is created. Otherwise the
 * constructor stores every reference once, and none of them changes afterwards.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeDeliveryDetailTopHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView pDeliveryDetailOrderId;

  @NonNull
  public final ImageView pDeliveryDetailOrderIdCopy;

  @NonNull
  public final LinearLayout pDeliveryDetailOrderLayout;

  /**
   * Refers to the same object that getRoot returns, not to a child view.
   */
  @NonNull
  public final RelativeLayout pDeliveryDetailTopHeaderWrapper;

  @NonNull
  public final TextView pDeliveryOrderViewMoreInfo;

  @NonNull
  public final View pDeliveryPlaceholder;

  @NonNull
  public final TextView pDeliveryStatus;

  @NonNull
  public final RelativeLayout rlPDeliveryStatus;

  /**
   * Declared as plain View, so any view class under tip_anchor satisfies the lookup; only its
   * absence fails.
   */
  @NonNull
  public final View tipAnchor;

  private IncludeDeliveryDetailTopHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTip, @NonNull TextView pDeliveryDetailOrderId,
      @NonNull ImageView pDeliveryDetailOrderIdCopy,
      @NonNull LinearLayout pDeliveryDetailOrderLayout,
      @NonNull RelativeLayout pDeliveryDetailTopHeaderWrapper,
      @NonNull TextView pDeliveryOrderViewMoreInfo, @NonNull View pDeliveryPlaceholder,
      @NonNull TextView pDeliveryStatus, @NonNull RelativeLayout rlPDeliveryStatus,
      @NonNull View tipAnchor) {
    this.rootView = rootView;
    this.llTip = llTip;
    this.pDeliveryDetailOrderId = pDeliveryDetailOrderId;
    this.pDeliveryDetailOrderIdCopy = pDeliveryDetailOrderIdCopy;
    this.pDeliveryDetailOrderLayout = pDeliveryDetailOrderLayout;
    this.pDeliveryDetailTopHeaderWrapper = pDeliveryDetailTopHeaderWrapper;
    this.pDeliveryOrderViewMoreInfo = pDeliveryOrderViewMoreInfo;
    this.pDeliveryPlaceholder = pDeliveryPlaceholder;
    this.pDeliveryStatus = pDeliveryStatus;
    this.rlPDeliveryStatus = rlPDeliveryStatus;
    this.tipAnchor = tipAnchor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDeliveryDetailTopHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDeliveryDetailTopHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching layout params; attaching happens below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_delivery_detail_top_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDeliveryDetailTopHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first failure: if ll_tip is present but p_delivery_detail_order_id is
      // not, the block exits with id set to the latter and none of the later lookups run.
      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.p_delivery_detail_order_id;
      TextView pDeliveryDetailOrderId = ViewBindings.findChildViewById(rootView, id);
      if (pDeliveryDetailOrderId == null) {
        break missingId;
      }

      id = R.id.p_delivery_detail_order_id_copy;
      ImageView pDeliveryDetailOrderIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (pDeliveryDetailOrderIdCopy == null) {
        break missingId;
      }

      id = R.id.p_delivery_detail_order_layout;
      LinearLayout pDeliveryDetailOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (pDeliveryDetailOrderLayout == null) {
        break missingId;
      }

      // The wrapper is the root itself, so it needs no lookup and no null check; the cast throws
      // ClassCastException if the root is not a RelativeLayout, before any later id is looked up.
      RelativeLayout pDeliveryDetailTopHeaderWrapper = (RelativeLayout) rootView;

      id = R.id.p_delivery_order_view_more_info;
      TextView pDeliveryOrderViewMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (pDeliveryOrderViewMoreInfo == null) {
        break missingId;
      }

      id = R.id.p_delivery_placeholder;
      View pDeliveryPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (pDeliveryPlaceholder == null) {
        break missingId;
      }

      id = R.id.p_delivery_status;
      TextView pDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (pDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.rl_p_delivery_status;
      RelativeLayout rlPDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlPDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.tip_anchor;
      View tipAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tipAnchor == null) {
        break missingId;
      }

      // This cast repeats the one made for the wrapper, so it cannot fail here, and both
      // references point to the same root.
      return new IncludeDeliveryDetailTopHeaderLayoutBinding((RelativeLayout) rootView, llTip,
          pDeliveryDetailOrderId, pDeliveryDetailOrderIdCopy, pDeliveryDetailOrderLayout,
          pDeliveryDetailTopHeaderWrapper, pDeliveryOrderViewMoreInfo, pDeliveryPlaceholder,
          pDeliveryStatus, rlPDeliveryStatus, tipAnchor);
    }
    // Only a break reaches this line, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
