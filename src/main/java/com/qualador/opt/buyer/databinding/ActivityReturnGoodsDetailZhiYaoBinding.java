/*
 * Gives typed access to the views of R.layout.activity_return_goods_detail_zhi_yao. Both inflate
 * overloads build the view tree from that layout, attach it to a parent only when asked, and pass
 * the root to bind. bind looks up fifteen required ids under that root in a fixed order. If every
 * id is found, it hands all the views to the private constructor. Otherwise it stops at the first
 * missing id and throws. The finished object holds only final references, so it never changes
 * after construction.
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
import androidx.core.widget.NestedScrollView;

import com.qualador.opt.buyer.R;
import com.rensalia.button.widget.OptWrapperButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are created only through bind, either directly or by way of inflate, so every public
 * field is non-null by the time a caller can read it.
 */
public final class ActivityReturnGoodsDetailZhiYaoBinding implements ViewBinding {
  /**
   * Holds the layout's outermost view. bind casts the root it receives to RelativeLayout, so a
   * layout whose root has another type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCopyAddress;

  @NonNull
  public final OptWrapperButton btnSubmit;

  @NonNull
  public final ConstraintLayout clOperationCentreDetail;

  @NonNull
  public final ImageView ivAddressPoint;

  @NonNull
  public final LinearLayout llAddressArea;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llReturnGoods;

  @NonNull
  public final NestedScrollView nsReturnGood;

  @NonNull
  public final TextView tvOperationCenterName;

  @NonNull
  public final TextView tvReturnAddressChange;

  @NonNull
  public final TextView tvReturnAddressTitle;

  @NonNull
  public final TextView tvReturnGoods;

  @NonNull
  public final TextView tvUserAddressDetail;

  @NonNull
  public final TextView tvUserAddressUserName;

  @NonNull
  public final TextView tvUserAddressUserPhone;

  /**
   * The constructor is private so that nothing can skip the all-views-present check in bind. It
   * only stores the references it is given.
   */
  private ActivityReturnGoodsDetailZhiYaoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCopyAddress, @NonNull OptWrapperButton btnSubmit,
      @NonNull ConstraintLayout clOperationCentreDetail, @NonNull ImageView ivAddressPoint,
      @NonNull LinearLayout llAddressArea, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llReturnGoods, @NonNull NestedScrollView nsReturnGood,
      @NonNull TextView tvOperationCenterName, @NonNull TextView tvReturnAddressChange,
      @NonNull TextView tvReturnAddressTitle, @NonNull TextView tvReturnGoods,
      @NonNull TextView tvUserAddressDetail, @NonNull TextView tvUserAddressUserName,
      @NonNull TextView tvUserAddressUserPhone) {
    this.rootView = rootView;
    this.btnCopyAddress = btnCopyAddress;
    this.btnSubmit = btnSubmit;
    this.clOperationCentreDetail = clOperationCentreDetail;
    this.ivAddressPoint = ivAddressPoint;
    this.llAddressArea = llAddressArea;
    this.llBottom = llBottom;
    this.llReturnGoods = llReturnGoods;
    this.nsReturnGood = nsReturnGood;
    this.tvOperationCenterName = tvOperationCenterName;
    this.tvReturnAddressChange = tvReturnAddressChange;
    this.tvReturnAddressTitle = tvReturnAddressTitle;
    this.tvReturnGoods = tvReturnGoods;
    this.tvUserAddressDetail = tvUserAddressDetail;
    this.tvUserAddressUserName = tvUserAddressUserName;
    this.tvUserAddressUserPhone = tvUserAddressUserPhone;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes then have no parent to resolve against,
   * and the view starts detached until the caller places it, for example as an activity's content
   * view.
   */
  @NonNull
  public static ActivityReturnGoodsDetailZhiYaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnGoodsDetailZhiYaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true, LayoutInflater returns
    // the parent instead of the new root, and bind would then search the wrong tree. Passing the
    // parent still lets the root's layout params be built for that parent type.
    View root = inflater.inflate(R.layout.activity_return_goods_detail_zhi_yao, parent, false);
    // Attaching is done by hand after inflation. This step needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnGoodsDetailZhiYaoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Every lookup sits inside this labeled block. A null result breaks straight to the code after
    // the block, skipping the remaining lookups and the constructor, so the id reported is the
    // first missing one in this order. For example, if btn_copy_address is found but btn_submit is
    // not, id still holds R.id.btn_submit when the block is left.
    missingId: {
      id = R.id.btn_copy_address;
      TextView btnCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAddress == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      OptWrapperButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_return_goods;
      LinearLayout llReturnGoods = ViewBindings.findChildViewById(rootView, id);
      if (llReturnGoods == null) {
        break missingId;
      }

      id = R.id.ns_return_good;
      NestedScrollView nsReturnGood = ViewBindings.findChildViewById(rootView, id);
      if (nsReturnGood == null) {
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

      id = R.id.tv_return_goods;
      TextView tvReturnGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnGoods == null) {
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

      // Reached only when all fifteen lookups returned a view.
      return new ActivityReturnGoodsDetailZhiYaoBinding((RelativeLayout) rootView, btnCopyAddress,
          btnSubmit, clOperationCentreDetail, ivAddressPoint, llAddressArea, llBottom,
          llReturnGoods, nsReturnGood, tvOperationCenterName, tvReturnAddressChange,
          tvReturnAddressTitle, tvReturnGoods, tvUserAddressDetail, tvUserAddressUserName,
          tvUserAddressUserPhone);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // absent layout entry instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw happens before any field could hold null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
