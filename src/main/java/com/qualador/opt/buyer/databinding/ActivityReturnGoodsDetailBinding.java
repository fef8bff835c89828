/*
 * Binds the activity_return_goods_detail layout, with a LinearLayout root, to fourteen typed child
 * fields. The inflate overloads build the view tree and pass its root to bind. bind resolves every
 * child in a fixed order and stops at the first absent one, reporting its resource name; otherwise
 * it builds the binding through the private constructor. Because the constructor is private and
 * bind checks each lookup, a binding returned by bind has no null fields.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class ActivityReturnGoodsDetailBinding implements ViewBinding {
  /**
   * The layout's own root, exposed via getRoot. It is distinct from the public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the layout must place a TextView or a subclass under btn_copy_address;
   * otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final TextView btnCopyAddress;

  @NonNull
  public final ConstraintLayout clOperationCentreDetail;

  @NonNull
  public final ImageView ivAddressPoint;

  @NonNull
  public final LinearLayout llAddressArea;

  @NonNull
  public final LinearLayout llBottomBtn;

  /**
   * A RelativeLayout child found by R.id.root, not the binding's root view; getRoot returns the
   * LinearLayout instead.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvOperationCenterName;

  @NonNull
  public final TextView tvReturnAddressChange;

  @NonNull
  public final TextView tvReturnAddressTitle;

  @NonNull
  public final TextView tvSendDelivery;

  @NonNull
  public final TextView tvSendOwn;

  @NonNull
  public final TextView tvUserAddressDetail;

  @NonNull
  public final TextView tvUserAddressUserName;

  @NonNull
  public final TextView tvUserAddressUserPhone;

  private ActivityReturnGoodsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCopyAddress,
      @NonNull ConstraintLayout clOperationCentreDetail, @NonNull ImageView ivAddressPoint,
      @NonNull LinearLayout llAddressArea, @NonNull LinearLayout llBottomBtn,
      @NonNull RelativeLayout root, @NonNull TextView tvOperationCenterName,
      @NonNull TextView tvReturnAddressChange, @NonNull TextView tvReturnAddressTitle,
      @NonNull TextView tvSendDelivery, @NonNull TextView tvSendOwn,
      @NonNull TextView tvUserAddressDetail, @NonNull TextView tvUserAddressUserName,
      @NonNull TextView tvUserAddressUserPhone) {
    this.rootView = rootView;
    this.btnCopyAddress = btnCopyAddress;
    this.clOperationCentreDetail = clOperationCentreDetail;
    this.ivAddressPoint = ivAddressPoint;
    this.llAddressArea = llAddressArea;
    this.llBottomBtn = llBottomBtn;
    this.root = root;
    this.tvOperationCenterName = tvOperationCenterName;
    this.tvReturnAddressChange = tvReturnAddressChange;
    this.tvReturnAddressTitle = tvReturnAddressTitle;
    this.tvSendDelivery = tvSendDelivery;
    this.tvSendOwn = tvSendOwn;
    this.tvUserAddressDetail = tvUserAddressDetail;
    this.tvUserAddressUserName = tvUserAddressUserName;
    this.tvUserAddressUserPhone = tvUserAddressUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout parameters come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the inflated layout root and is unrelated to the root field. Attach
    // stays false so the returned view is that layout root; parent, when given, only supplies
    // layout parameters until the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_return_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnGoodsDetailBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order. When several views are absent, this order decides
      // which one the exception names.
      id = R.id.btn_copy_address;
      TextView btnCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAddress == null) {
        break missingId;
      }

      id = R.id.cl_operation_centre_detail;
      ConstraintLayout clOperationCentreDetail = ViewBindings.findChildViewById(rootView, id);
      if (clOperationCentreDetail == null) {
        break missingId;
      }

      id = R.id.iv_address_point;
      ImageView ivAddressPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressPoint == null) {
        break missingId;
      }

      id = R.id.ll_address_area;
      LinearLayout llAddressArea = ViewBindings.findChildViewById(rootView, id);
      if (llAddressArea == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.root;
      // findChildViewById searches only below rootView, so this ID must match a descendant. The ID
      // on the root itself does not count, and in that case bind ends in the missing-view
      // exception.
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_operation_center_name;
      TextView tvOperationCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationCenterName == null) {
        break missingId;
      }

      id = R.id.tv_return_address_change;
      TextView tvReturnAddressChange = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnAddressChange == null) {
        break missingId;
      }

      id = R.id.tv_return_address_title;
      TextView tvReturnAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_delivery;
      TextView tvSendDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDelivery == null) {
        break missingId;
      }

      id = R.id.tv_send_own;
      TextView tvSendOwn = ViewBindings.findChildViewById(rootView, id);
      if (tvSendOwn == null) {
        break missingId;
      }

      id = R.id.tv_user_address_detail;
      TextView tvUserAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_user_address_user_name;
      TextView tvUserAddressUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddressUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_address_user_phone;
      TextView tvUserAddressUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddressUserPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout. The argument
      // order must match the constructor, which assigns each parameter to the field of the same
      // name.
      return new ActivityReturnGoodsDetailBinding((LinearLayout) rootView, btnCopyAddress,
          clOperationCentreDetail, ivAddressPoint, llAddressArea, llBottomBtn, root,
          tvOperationCenterName, tvReturnAddressChange, tvReturnAddressTitle, tvSendDelivery,
          tvSendOwn, tvUserAddressDetail, tvUserAddressUserName, tvUserAddressUserPhone);
    }
    // id still names the lookup that broke out. For example, a layout that has the ten views
    // before tv_send_own but lacks tv_send_own gives a message ending in id/tv_send_own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
