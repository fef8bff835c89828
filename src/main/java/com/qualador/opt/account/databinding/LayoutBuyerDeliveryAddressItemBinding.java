/*
 * Binds the layout_buyer_delivery_address_item layout, whose root is a SwipeLayout. The inflate
 * overloads create the tree, optionally add it to a parent, and pass it to bind. bind resolves ten
 * required descendants by id and reuses the root for slAddress; it constructs the binding only
 * once all are found. Lookups stop at the first missing view, and an exception names it.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.account.R;
import com.daimajia.swipe.SwipeLayout;

public final class LayoutBuyerDeliveryAddressItemBinding implements ViewBinding {
  /**
   * Same object as slAddress; both come from the single cast of the bound root.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Not found by id but set to the root view, so callers reach the swipe root under this field
   * name as well as through getRoot().
   */
  @NonNull
  public final SwipeLayout slAddress;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDetailedAddress;

  @NonNull
  public final TextView tvPerfectAddress;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Plain View type; cast before calling any subclass method.
   */
  @NonNull
  public final View vDivider;

  /**
   * Six TextView parameters follow one another, so their order must match the call in bind; a swap
   * would compile and show data in the wrong view.
   */
  private LayoutBuyerDeliveryAddressItemBinding(@NonNull SwipeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView ivEdit, @NonNull LinearLayout llContent,
      @NonNull SwipeLayout slAddress, @NonNull TextView tvDefault, @NonNull TextView tvDelete,
      @NonNull TextView tvDetailedAddress, @NonNull TextView tvPerfectAddress,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPhone, @NonNull View vDivider) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivEdit = ivEdit;
    this.llContent = llContent;
    this.slAddress = slAddress;
    this.tvDefault = tvDefault;
    this.tvDelete = tvDelete;
    this.tvDetailedAddress = tvDetailedAddress;
    this.tvPerfectAddress = tvPerfectAddress;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyerDeliveryAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerDeliveryAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the SwipeLayout root itself, which bind then
    // casts; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_buyer_delivery_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerDeliveryAddressItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Cast rather than searched, because findChildViewById looks only below rootView and the
      // root would never match. A root that is not a SwipeLayout throws ClassCastException here,
      // once the first three lookups have succeeded.
      SwipeLayout slAddress = (SwipeLayout) rootView;

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_detailed_address;
      TextView tvDetailedAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailedAddress == null) {
        break missingId;
      }

      id = R.id.tv_perfect_address;
      TextView tvPerfectAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new LayoutBuyerDeliveryAddressItemBinding((SwipeLayout) rootView, checkbox, ivEdit,
          llContent, slAddress, tvDefault, tvDelete, tvDetailedAddress, tvPerfectAddress,
          tvUserName, tvUserPhone, vDivider);
    }
    // Example: with tv_user_name missing, id was last set to R.id.tv_user_name, so the message
    // names it, and tv_user_phone and v_divider are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
