/*
 * Gives typed access to the twelve views of the afl_order_detail_logistics layout under a
 * LinearLayout root. inflate turns the layout resource into views and passes the root to bind.
 * bind resolves each view by id in alphabetical order of id name, stops at the first one missing,
 * and otherwise builds the instance through the private constructor. The instance holds references
 * only and neither reads from nor writes to the EditText fields.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class AflOrderDetailLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDriverCarNo;

  @NonNull
  public final EditText etDriverName;

  @NonNull
  public final EditText etDriverPhone;

  @NonNull
  public final TextView etLoadingDt;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout llDriverPhone;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llLoadTime;

  @NonNull
  public final LinearLayout llPlate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEdit;

  private AflOrderDetailLogisticsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDriverCarNo, @NonNull EditText etDriverName,
      @NonNull EditText etDriverPhone, @NonNull TextView etLoadingDt, @NonNull EditText etRemark,
      @NonNull LinearLayout llDriverPhone, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llLoadTime, @NonNull LinearLayout llPlate, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.etDriverCarNo = etDriverCarNo;
    this.etDriverName = etDriverName;
    this.etDriverPhone = etDriverPhone;
    this.etLoadingDt = etLoadingDt;
    this.etRemark = etRemark;
    this.llDriverPhone = llDriverPhone;
    this.llEdit = llEdit;
    this.llLoadTime = llLoadTime;
    this.llPlate = llPlate;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AflOrderDetailLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AflOrderDetailLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout root; parent still
    // lets the inflater build the right layout params.
    View root = inflater.inflate(R.layout.afl_order_detail_logistics, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AflOrderDetailLogisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.etDriverCarNo;
      // A null result ends the block with id naming this lookup. The generic result is cast to
      // EditText on assignment, so a view of another class here throws ClassCastException instead.
      EditText etDriverCarNo = ViewBindings.findChildViewById(rootView, id);
      if (etDriverCarNo == null) {
        break missingId;
      }

      id = R.id.etDriverName;
      EditText etDriverName = ViewBindings.findChildViewById(rootView, id);
      if (etDriverName == null) {
        break missingId;
      }

      id = R.id.etDriverPhone;
      EditText etDriverPhone = ViewBindings.findChildViewById(rootView, id);
      if (etDriverPhone == null) {
        break missingId;
      }

      id = R.id.etLoadingDt;
      // Assigned as TextView, unlike the other et-prefixed views, so any TextView or subclass
      // under etLoadingDt passes, EditText included.
      TextView etLoadingDt = ViewBindings.findChildViewById(rootView, id);
      if (etLoadingDt == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ll_driver_phone;
      LinearLayout llDriverPhone = ViewBindings.findChildViewById(rootView, id);
      if (llDriverPhone == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_load_time;
      LinearLayout llLoadTime = ViewBindings.findChildViewById(rootView, id);
      if (llLoadTime == null) {
        break missingId;
      }

      id = R.id.ll_plate;
      LinearLayout llPlate = ViewBindings.findChildViewById(rootView, id);
      if (llPlate == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root must be a LinearLayout for this cast.
      return new AflOrderDetailLogisticsBinding((LinearLayout) rootView, etDriverCarNo,
          etDriverName, etDriverPhone, etLoadingDt, etRemark, llDriverPhone, llEdit, llLoadTime,
          llPlate, tvCancel, tvConfirm, tvEdit);
    }
    // Example: if ll_edit is missing, the five et lookups and ll_driver_phone have already passed,
    // id equals R.id.ll_edit at the break, and the thrown message ends with that entry's resource
    // name. ll_load_time and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
