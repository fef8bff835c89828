/*
 * Binds the activity_confirm_order layout to typed fields covering the submit button, the list and
 * the total, count and subtract text areas. inflate builds the tree and hands it to bind, which
 * looks up each required id in a fixed order. bind returns a filled instance only when every
 * lookup succeeds; otherwise it throws naming the first id it could not find. Callers then reach
 * views through the public final fields and the root through getRoot.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.rensalia.button.widget.OptWrapperButton;

public final class ActivityConfirmOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayoutCompat, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final OptWrapperButton btnConfirmOrderSubmit;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPriceArea;

  @NonNull
  public final LinearLayout llSubtract;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirmOrderTips;

  /**
   * tvTitleTotal and tvTotalPrices are typed AppCompatTextView while the other texts are plain
   * TextView; the view found under each id is assigned to the declared type, so a mismatch in the
   * layout throws ClassCastException in bind.
   */
  @NonNull
  public final AppCompatTextView tvTitleTotal;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final AppCompatTextView tvTotalPrices;

  @NonNull
  public final TextView tvTotalSubtract;

  /**
   * Private, so the only path to an instance is bind, after all ten child lookups have returned
   * non-null.
   */
  private ActivityConfirmOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OptWrapperButton btnConfirmOrderSubmit, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llPriceArea, @NonNull LinearLayout llSubtract,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvConfirmOrderTips,
      @NonNull AppCompatTextView tvTitleTotal, @NonNull TextView tvTotalCount,
      @NonNull AppCompatTextView tvTotalPrices, @NonNull TextView tvTotalSubtract) {
    this.rootView = rootView;
    this.btnConfirmOrderSubmit = btnConfirmOrderSubmit;
    this.llBottom = llBottom;
    this.llPriceArea = llPriceArea;
    this.llSubtract = llSubtract;
    this.recyclerView = recyclerView;
    this.tvConfirmOrderTips = tvConfirmOrderTips;
    this.tvTitleTotal = tvTitleTotal;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrices = tvTotalPrices;
    this.tvTotalSubtract = tvTotalSubtract;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent just to build fitting layout params and never attaches during inflate; the
    // attach is done below, where a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup so the break carries the id of the view that failed; for
    // example, if btn_confirm_order_submit and ll_bottom are found but ll_price_area is not, id is
    // R.id.ll_price_area at the break.
    missingId: {
      id = R.id.btn_confirm_order_submit;
      OptWrapperButton btnConfirmOrderSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOrderSubmit == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_price_area;
      LinearLayout llPriceArea = ViewBindings.findChildViewById(rootView, id);
      if (llPriceArea == null) {
        break missingId;
      }

      id = R.id.ll_subtract;
      LinearLayout llSubtract = ViewBindings.findChildViewById(rootView, id);
      if (llSubtract == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm_order_tips;
      TextView tvConfirmOrderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmOrderTips == null) {
        break missingId;
      }

      id = R.id.tv_title_total;
      AppCompatTextView tvTitleTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_prices;
      AppCompatTextView tvTotalPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrices == null) {
        break missingId;
      }

      id = R.id.tv_total_subtract;
      TextView tvTotalSubtract = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSubtract == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; here the root is cast to
      // LinearLayoutCompat and all the found views are passed in the same order as the constructor
      // parameters.
      return new ActivityConfirmOrderBinding((LinearLayoutCompat) rootView, btnConfirmOrderSubmit,
          llBottom, llPriceArea, llSubtract, recyclerView, tvConfirmOrderTips, tvTitleTotal,
          tvTotalCount, tvTotalPrices, tvTotalSubtract);
    }
    // Builds the message from the full resource name of the id held at the break, e.g. one ending
    // in id/tv_total_count if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
