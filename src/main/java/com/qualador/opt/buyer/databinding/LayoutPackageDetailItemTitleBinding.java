/*
 * Binds the order title header layout: two ImageViews and three TextViews under a RelativeLayout
 * root, which is also exposed as rlOrderHead. The inflate overloads load the layout and call bind.
 * bind looks up each child by ID and either returns a binding with every field set or throws on
 * the first one missing.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPackageDetailItemTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icArrow;

  /**
   * Same object as rootView; taken by a cast in bind rather than found by a lookup.
   */
  @NonNull
  public final RelativeLayout rlOrderHead;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderCountFix;

  @NonNull
  public final TextView tvOrderNo;

  /**
   * Declared and looked up as an ImageView. If the layout holds a view of another type under
   * tv_order_no_crop, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvOrderNoCrop;

  private LayoutPackageDetailItemTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icArrow, @NonNull RelativeLayout rlOrderHead,
      @NonNull TextView tvOrderCount, @NonNull TextView tvOrderCountFix,
      @NonNull TextView tvOrderNo, @NonNull ImageView tvOrderNoCrop) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.rlOrderHead = rlOrderHead;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderCountFix = tvOrderCountFix;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoCrop = tvOrderNoCrop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackageDetailItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackageDetailItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so that bind always receives this layout's root. A true attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_package_detail_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPackageDetailItemTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      // Makes no lookup and never breaks. A root that is not a RelativeLayout fails here with
      // ClassCastException, before tv_order_count is searched.
      RelativeLayout rlOrderHead = (RelativeLayout) rootView;

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_count_fix;
      TextView tvOrderCountFix = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCountFix == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_no_crop;
      ImageView tvOrderNoCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoCrop == null) {
        break missingId;
      }

      return new LayoutPackageDetailItemTitleBinding((RelativeLayout) rootView, icArrow, rlOrderHead,
          tvOrderCount, tvOrderCountFix, tvOrderNo, tvOrderNoCrop);
    }
    // Example: if only tv_order_no_crop is missing, the four earlier checks pass and the message
    // names tv_order_no_crop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
