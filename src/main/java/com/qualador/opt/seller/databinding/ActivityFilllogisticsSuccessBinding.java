/*
 * Gives typed access to the views of the activity_filllogistics_success layout. Either inflate
 * overload inflates the layout and passes its root to bind, or a caller passes an already inflated
 * tree to bind directly. bind looks up seventeen child views in a fixed order and calls the
 * private constructor only when every lookup succeeded. Otherwise it throws, naming the first
 * missing id. The instance holds nothing but these view references and never changes them.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class ActivityFilllogisticsSuccessBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout; bind fills it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under btn_view_detail must be a TextView, or the typed assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final TextView btnViewDetail;

  /**
   * Like every public field here, this is set once in the constructor, and the annotation holds
   * because the constructor is reached only after each lookup returned non-null.
   */
  @NonNull
  public final LinearLayout llBoxLogisticsAddress;

  @NonNull
  public final LinearLayout llBoxLogisticsCompany;

  @NonNull
  public final LinearLayout llBoxLogisticsOrderno;

  @NonNull
  public final LinearLayout llBoxLogisticsPerson;

  @NonNull
  public final LinearLayout llBoxLogisticsPhone;

  @NonNull
  public final LinearLayout llBoxLogisticsTime;

  @NonNull
  public final LinearLayout llLogisticsCompany;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvLogisticsCompany;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSfCode;

  @NonNull
  public final TextView tvSubmitStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * bind is the only caller, so the arguments are stored unchecked; bind has already rejected
   * nulls.
   */
  private ActivityFilllogisticsSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnViewDetail, @NonNull LinearLayout llBoxLogisticsAddress,
      @NonNull LinearLayout llBoxLogisticsCompany, @NonNull LinearLayout llBoxLogisticsOrderno,
      @NonNull LinearLayout llBoxLogisticsPerson, @NonNull LinearLayout llBoxLogisticsPhone,
      @NonNull LinearLayout llBoxLogisticsTime, @NonNull LinearLayout llLogisticsCompany,
      @NonNull TextView tvAddress, @NonNull TextView tvCount, @NonNull TextView tvFinish,
      @NonNull TextView tvLogisticsCompany, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvSfCode, @NonNull TextView tvSubmitStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnViewDetail = btnViewDetail;
    this.llBoxLogisticsAddress = llBoxLogisticsAddress;
    this.llBoxLogisticsCompany = llBoxLogisticsCompany;
    this.llBoxLogisticsOrderno = llBoxLogisticsOrderno;
    this.llBoxLogisticsPerson = llBoxLogisticsPerson;
    this.llBoxLogisticsPhone = llBoxLogisticsPhone;
    this.llBoxLogisticsTime = llBoxLogisticsTime;
    this.llLogisticsCompany = llLogisticsCompany;
    this.tvAddress = tvAddress;
    this.tvCount = tvCount;
    this.tvFinish = tvFinish;
    this.tvLogisticsCompany = tvLogisticsCompany;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSfCode = tvSfCode;
    this.tvSubmitStatus = tvSubmitStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, which is the view to attach when the binding was
    // inflated without a parent.
    return rootView;
  }

  @NonNull
  public static ActivityFilllogisticsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's layout_
    // attributes have no effect until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilllogisticsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than parent;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_filllogistics_success, parent, false);
    // Attaching is done by hand; passing true with a null parent throws a NullPointerException at
    // addView, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFilllogisticsSuccessBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, and only the first missing one is
      // reported; a tree lacking both tv_name and tv_time is reported as missing tv_name.
      id = R.id.btn_view_detail;
      TextView btnViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetail == null) {
        break missingId;
      }

      id = R.id.ll_box_logistics_address;
      LinearLayout llBoxLogisticsAddress = ViewBindings.findChildViewById(rootView, id);
      if (llBoxLogisticsAddress == null) {
        break missingId;
      }

      id = R.id.ll_box_logistics_company;
      LinearLayout llBoxLogisticsCompany = ViewBindings.findChildViewById(rootView, id);
      if (llBoxLogisticsCompany == null) {
        break missingId;
      }

      id = R.id.ll_box_logistics_orderno;
      LinearLayout llBoxLogisticsOrderno = ViewBindings.findChildViewById(rootView, id);
      if (llBoxLogisticsOrderno == null) {
        break missingId;
      }

      id = R.id.ll_box_logistics_person;
      LinearLayout llBoxLogisticsPerson = ViewBindings.findChildViewById(rootView, id);
      if (llBoxLogisticsPerson == null) {
        break missingId;
      }

      id = R.id.ll_box_logistics_phone;
      LinearLayout llBoxLogisticsPhone = ViewBindings.findChildViewById(rootView, id);
      if (llBoxLogisticsPhone == null) {
        break missingId;
      }

      id = R.id.ll_box_logistics_time;
      LinearLayout llBoxLogisticsTime = ViewBindings.findChildViewById(rootView, id);
      if (llBoxLogisticsTime == null) {
        break missingId;
      }

      id = R.id.ll_logistics_company;
      LinearLayout llLogisticsCompany = ViewBindings.findChildViewById(rootView, id);
      if (llLogisticsCompany == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // If every earlier view is found but tv_count is absent, the break leaves id holding
      // R.id.tv_count, and the message ends with that id's resource name in package:id/tv_count
      // form.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_logistics_company;
      TextView tvLogisticsCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsCompany == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sf_code;
      TextView tvSfCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSfCode == null) {
        break missingId;
      }

      id = R.id.tv_submit_status;
      TextView tvSubmitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException, even though all
      // seventeen lookups succeeded.
      return new ActivityFilllogisticsSuccessBinding((LinearLayout) rootView, btnViewDetail,
          llBoxLogisticsAddress, llBoxLogisticsCompany, llBoxLogisticsOrderno, llBoxLogisticsPerson,
          llBoxLogisticsPhone, llBoxLogisticsTime, llLogisticsCompany, tvAddress, tvCount, tvFinish,
          tvLogisticsCompany, tvName, tvPhone, tvSfCode, tvSubmitStatus, tvTime);
    }
    // Reached only through a break, so id holds the failed lookup's id; the resource name is used
    // instead of the raw integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
