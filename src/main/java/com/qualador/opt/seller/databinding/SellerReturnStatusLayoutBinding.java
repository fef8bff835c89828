/*
 * Binds the seller_return_status_layout, a LinearLayout root containing a fee-list frame, a
 * fee-detail row with a divider, two RecyclerViews (fees and return reasons) and three text views.
 * inflate builds the tree and passes it to bind. bind checks eight ids in declaration order and
 * takes llReturnStatus from the root by cast. The first missing id is turned into its resource
 * name and thrown in a NullPointerException; otherwise the private constructor stores all the
 * references.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.optpublic.widget.PjtDivider;
import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SellerReturnStatusLayoutBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout as llReturnStatus.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFeeList;

  @NonNull
  public final LinearLayout llReturnFeeDetail;

  /**
   * Not looked up by id: bind assigns the cast root here.
   */
  @NonNull
  public final LinearLayout llReturnStatus;

  @NonNull
  public final RecyclerView recyclerViewFee;

  @NonNull
  public final RecyclerView recyclerViewReturnReasons;

  @NonNull
  public final PjtDivider returnFeeDetailDivider;

  @NonNull
  public final TextView tvReturnAmount;

  @NonNull
  public final TextView tvReturnStatus;

  @NonNull
  public final AppCompatTextView tvViewDetail;

  private SellerReturnStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFeeList, @NonNull LinearLayout llReturnFeeDetail,
      @NonNull LinearLayout llReturnStatus, @NonNull RecyclerView recyclerViewFee,
      @NonNull RecyclerView recyclerViewReturnReasons, @NonNull PjtDivider returnFeeDetailDivider,
      @NonNull TextView tvReturnAmount, @NonNull TextView tvReturnStatus,
      @NonNull AppCompatTextView tvViewDetail) {
    this.rootView = rootView;
    this.flFeeList = flFeeList;
    this.llReturnFeeDetail = llReturnFeeDetail;
    this.llReturnStatus = llReturnStatus;
    this.recyclerViewFee = recyclerViewFee;
    this.recyclerViewReturnReasons = recyclerViewReturnReasons;
    this.returnFeeDetailDivider = returnFeeDetailDivider;
    this.tvReturnAmount = tvReturnAmount;
    this.tvReturnStatus = tvReturnStatus;
    this.tvViewDetail = tvViewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerReturnStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerReturnStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned; addView below
    // attaches it and fails on a null parent.
    View root = inflater.inflate(R.layout.seller_return_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerReturnStatusLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; `id` then names it in the exception.
    int id;
    missingId: {
      // Lookup order decides which id is reported: fl_fee_list is checked first, so its absence
      // hides any later missing view.
      id = R.id.fl_fee_list;
      FrameLayout flFeeList = ViewBindings.findChildViewById(rootView, id);
      if (flFeeList == null) {
        break missingId;
      }

      id = R.id.ll_return_fee_detail;
      LinearLayout llReturnFeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (llReturnFeeDetail == null) {
        break missingId;
      }

      // The cast sits between the lookups. If fl_fee_list and ll_return_fee_detail are found but
      // the root is not a LinearLayout, a ClassCastException is thrown here instead of a
      // missing-view exception.
      LinearLayout llReturnStatus = (LinearLayout) rootView;

      id = R.id.recycler_view_fee;
      RecyclerView recyclerViewFee = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFee == null) {
        break missingId;
      }

      id = R.id.recycler_view_return_reasons;
      RecyclerView recyclerViewReturnReasons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReturnReasons == null) {
        break missingId;
      }

      id = R.id.return_fee_detail_divider;
      // findChildViewById's result is cast to the variable type, so a view with this id that is
      // not a PjtDivider throws a ClassCastException rather than reaching the break.
      PjtDivider returnFeeDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (returnFeeDetailDivider == null) {
        break missingId;
      }

      id = R.id.tv_return_amount;
      TextView tvReturnAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnAmount == null) {
        break missingId;
      }

      id = R.id.tv_return_status;
      TextView tvReturnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnStatus == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      // Declared as AppCompatTextView, a narrower type than TextView, so the layout must supply
      // that class, or a subclass of it, for this id.
      AppCompatTextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root is cast again to fill the rootView field.
      return new SellerReturnStatusLayoutBinding((LinearLayout) rootView, flFeeList,
          llReturnFeeDetail, llReturnStatus, recyclerViewFee, recyclerViewReturnReasons,
          returnFeeDetailDivider, tvReturnAmount, tvReturnStatus, tvViewDetail);
    }
    // id holds the failed lookup; for example, if only tv_view_detail is absent, the other seven
    // were found and the message names tv_view_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
