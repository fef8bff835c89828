/*
 * Binds the address_selector view tree to typed fields so callers can reach its views without
 * repeated lookups. Either inflate overload builds the tree from R.layout.address_selector and
 * passes its root to bind. bind resolves nine child views by id and constructs the binding only if
 * every one is found. The binding holds final references and nothing else. A missing view ends
 * binding with a NullPointerException that names the absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.pop.R;

public final class AddressSelectorBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to LinearLayout, so any other root type
   * fails with ClassCastException, and only after all the child lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddressArrow;

  @NonNull
  public final ImageView ivAddressArrow2;

  @NonNull
  public final RelativeLayout rlEmptyAddress;

  @NonNull
  public final RelativeLayout rlProductDeliveryAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeliveryPickupAddressHint;

  @NonNull
  public final TextView tvDeliveryPickupAddressHint2;

  @NonNull
  public final TextView tvEmptyAddressHint;

  @NonNull
  public final TextView tvPhoneNum;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private AddressSelectorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddressArrow,
      @NonNull ImageView ivAddressArrow2, @NonNull RelativeLayout rlEmptyAddress,
      @NonNull RelativeLayout rlProductDeliveryAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvDeliveryPickupAddressHint, @NonNull TextView tvDeliveryPickupAddressHint2,
      @NonNull TextView tvEmptyAddressHint, @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.ivAddressArrow = ivAddressArrow;
    this.ivAddressArrow2 = ivAddressArrow2;
    this.rlEmptyAddress = rlEmptyAddress;
    this.rlProductDeliveryAddress = rlProductDeliveryAddress;
    this.tvAddress = tvAddress;
    this.tvDeliveryPickupAddressHint = tvDeliveryPickupAddressHint;
    this.tvDeliveryPickupAddressHint2 = tvDeliveryPickupAddressHint2;
    this.tvEmptyAddressHint = tvEmptyAddressHint;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // explicit addView does the attaching. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.address_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSelectorBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found, and the code after the block reports it.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If both iv_address_arrow2 and
      // tv_phone_num are absent, only iv_address_arrow2 is named.
      id = R.id.iv_address_arrow;
      ImageView ivAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressArrow == null) {
        break missingId;
      }

      id = R.id.iv_address_arrow2;
      ImageView ivAddressArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressArrow2 == null) {
        break missingId;
      }

      id = R.id.rl_empty_address;
      RelativeLayout rlEmptyAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyAddress == null) {
        break missingId;
      }

      id = R.id.rl_product_delivery_address;
      RelativeLayout rlProductDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlProductDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_pickup_address_hint;
      TextView tvDeliveryPickupAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPickupAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_delivery_pickup_address_hint2;
      TextView tvDeliveryPickupAddressHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPickupAddressHint2 == null) {
        break missingId;
      }

      id = R.id.tv_empty_address_hint;
      TextView tvEmptyAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      return new AddressSelectorBinding((LinearLayout) rootView, ivAddressArrow, ivAddressArrow2,
          rlEmptyAddress, rlProductDeliveryAddress, tvAddress, tvDeliveryPickupAddressHint,
          tvDeliveryPickupAddressHint2, tvEmptyAddressHint, tvPhoneNum);
    }
    // getResourceName turns the int id into its full package:type/name form for the message. This
    // path runs only when a break has left the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
