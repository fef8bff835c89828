/*
 * Binds the evidence_fragment_unboxing_remark_record layout. Its children mirror the product
 * remark record binding, except that no btn_scan_product_number is resolved. The seven children
 * are two LinearLayouts, a ShadowLayout card, a RecyclerView and three TextViews under a
 * LinearLayoutCompat root. inflate creates the tree and calls bind, which requires every id and
 * throws naming the first one not found.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.opt_evidence.R;
import com.lihang.ShadowLayout;

public final class EvidenceFragmentUnboxingRemarkRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout btnScanProblemPoint;

  /**
   * This card is still required here even though the matching scan-number button is absent from
   * this binding.
   */
  @NonNull
  public final ShadowLayout cardScanProductNumber;

  @NonNull
  public final LinearLayout llPackageScan;

  @NonNull
  public final RecyclerView recyclerviewProducts;

  @NonNull
  public final TextView tvRelateProducts;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTopTitle;

  private EvidenceFragmentUnboxingRemarkRecordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout btnScanProblemPoint, @NonNull ShadowLayout cardScanProductNumber,
      @NonNull LinearLayout llPackageScan, @NonNull RecyclerView recyclerviewProducts,
      @NonNull TextView tvRelateProducts, @NonNull TextView tvTips, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.btnScanProblemPoint = btnScanProblemPoint;
    this.cardScanProductNumber = cardScanProductNumber;
    this.llPackageScan = llPackageScan;
    this.recyclerviewProducts = recyclerviewProducts;
    this.tvRelateProducts = tvRelateProducts;
    this.tvTips = tvTips;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EvidenceFragmentUnboxingRemarkRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvidenceFragmentUnboxingRemarkRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added by hand with
    // addView after inflation.
    View root = inflater.inflate(R.layout.evidence_fragment_unboxing_remark_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvidenceFragmentUnboxingRemarkRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. When several views are missing, only the first of
    // btn_scan_problem_point, card_scan_product_number, ll_package_scan and so on is reported.
    missingId: {
      id = R.id.btn_scan_problem_point;
      LinearLayout btnScanProblemPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnScanProblemPoint == null) {
        break missingId;
      }

      id = R.id.card_scan_product_number;
      ShadowLayout cardScanProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardScanProductNumber == null) {
        break missingId;
      }

      id = R.id.ll_package_scan;
      LinearLayout llPackageScan = ViewBindings.findChildViewById(rootView, id);
      if (llPackageScan == null) {
        break missingId;
      }

      id = R.id.recyclerview_products;
      RecyclerView recyclerviewProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewProducts == null) {
        break missingId;
      }

      id = R.id.tv_relate_products;
      TextView tvRelateProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvRelateProducts == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a wrong root type shows up as
      // a ClassCastException, not a missing-id error.
      return new EvidenceFragmentUnboxingRemarkRecordBinding((LinearLayoutCompat) rootView,
          btnScanProblemPoint, cardScanProductNumber, llPackageScan, recyclerviewProducts,
          tvRelateProducts, tvTips, tvTopTitle);
    }
    // Reached only through a break, at which point id holds the failed lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
