/*
 * Binds the item_shipment_item layout, a ConstraintLayout root holding four TextViews that callers
 * read and fill through the public fields. Either inflate overload builds the tree and hands it to
 * bind. bind finds the four views by id in a fixed order and throws on the first one that is
 * absent, naming it. A returned binding therefore always has all four fields set, and they never
 * change.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShipmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFeeItemFee;

  @NonNull
  public final TextView tvFeeItemOriginalFee;

  @NonNull
  public final TextView tvFeeItemOriginalRemark;

  @NonNull
  public final TextView tvFeeItemTitle;

  /**
   * Private and called only after all four lookups succeed, so no field can be null.
   */
  private ItemShipmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFeeItemFee, @NonNull TextView tvFeeItemOriginalFee,
      @NonNull TextView tvFeeItemOriginalRemark, @NonNull TextView tvFeeItemTitle) {
    this.rootView = rootView;
    this.tvFeeItemFee = tvFeeItemFee;
    this.tvFeeItemOriginalFee = tvFeeItemOriginalFee;
    this.tvFeeItemOriginalRemark = tvFeeItemOriginalRemark;
    this.tvFeeItemTitle = tvFeeItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShipmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, since it is then used for addView.
   */
  @NonNull
  public static ItemShipmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but with parent-derived layout params; attaching, if requested, happens in
    // the next step.
    View root = inflater.inflate(R.layout.item_shipment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipmentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // If tv_fee_item_fee is found but tv_fee_item_original_fee is not, the block exits with id
      // set to the second and the last two lookups never run.
      id = R.id.tv_fee_item_fee;
      TextView tvFeeItemFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeItemFee == null) {
        break missingId;
      }

      id = R.id.tv_fee_item_original_fee;
      TextView tvFeeItemOriginalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeItemOriginalFee == null) {
        break missingId;
      }

      id = R.id.tv_fee_item_original_remark;
      TextView tvFeeItemOriginalRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeItemOriginalRemark == null) {
        break missingId;
      }

      id = R.id.tv_fee_item_title;
      TextView tvFeeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemShipmentItemBinding((ConstraintLayout) rootView, tvFeeItemFee,
          tvFeeItemOriginalFee, tvFeeItemOriginalRemark, tvFeeItemTitle);
    }
    // Reached only through a break; getResourceName gives the package:type/name form of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
