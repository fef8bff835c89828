/*
 * Gives typed access to the views of the item_product_detail_status layout. inflate builds the
 * layout, adds it to a parent when asked, and hands the root to bind. bind resolves five required
 * children by id in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that carries its resource name. A successful bind yields an unchanging
 * holder whose getRoot is the LinearLayout root.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemProductDetailStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkReasonLayout;

  @NonNull
  public final LinearLayout descLl;

  @NonNull
  public final ImageView imgvDelayPayHelp;

  /**
   * Typed as MaterialTextView, so the tv_desc element in the layout must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialTextView tvDesc;

  @NonNull
  public final TextView tvProductStatus;

  private ItemProductDetailStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkReasonLayout, @NonNull LinearLayout descLl,
      @NonNull ImageView imgvDelayPayHelp, @NonNull MaterialTextView tvDesc,
      @NonNull TextView tvProductStatus) {
    this.rootView = rootView;
    this.checkReasonLayout = checkReasonLayout;
    this.descLl = descLl;
    this.imgvDelayPayHelp = imgvDelayPayHelp;
    this.tvDesc = tvDesc;
    this.tvProductStatus = tvProductStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching waits for addView so it
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_detail_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.check_reason_layout;
      LinearLayout checkReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkReasonLayout == null) {
        break missingId;
      }

      id = R.id.desc_ll;
      LinearLayout descLl = ViewBindings.findChildViewById(rootView, id);
      if (descLl == null) {
        break missingId;
      }

      id = R.id.imgv_delay_pay_help;
      ImageView imgvDelayPayHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgvDelayPayHelp == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      // The generic lookup is cast to the variable's type on assignment, so a tv_desc of another
      // view class fails here rather than returning null.
      MaterialTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_status;
      TextView tvProductStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProductStatus == null) {
        break missingId;
      }

      // All five children are non-null at this point, and the root must be a LinearLayout for the
      // cast to succeed.
      return new ItemProductDetailStatusBinding((LinearLayout) rootView, checkReasonLayout, descLl,
          imgvDelayPayHelp, tvDesc, tvProductStatus);
    }
    // id holds the lookup that broke out; a missing desc_ll after a found check_reason_layout
    // yields a message naming desc_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
