/*
 * Binds the evidence_fragment_product_remark_record layout and exposes eight child views: three
 * LinearLayouts, a ShadowLayout card, a product RecyclerView and three TextViews. inflate builds
 * the view tree and delegates to bind. bind looks each id up in a fixed order inside a labeled
 * block and constructs the binding only once all eight are found. The first absent id ends the
 * search and is reported by resource name in the thrown exception.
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

public final class EvidenceFragmentProductRemarkRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose covariant return type lets callers use
   * LinearLayoutCompat methods without a cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout btnScanProblemPoint;

  @NonNull
  public final LinearLayout btnScanProductNumber;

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

  private EvidenceFragmentProductRemarkRecordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout btnScanProblemPoint, @NonNull LinearLayout btnScanProductNumber,
      @NonNull ShadowLayout cardScanProductNumber, @NonNull LinearLayout llPackageScan,
      @NonNull RecyclerView recyclerviewProducts, @NonNull TextView tvRelateProducts,
      @NonNull TextView tvTips, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.btnScanProblemPoint = btnScanProblemPoint;
    this.btnScanProductNumber = btnScanProductNumber;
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
  public static EvidenceFragmentProductRemarkRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the layout_*
    // attributes on the layout's root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvidenceFragmentProductRemarkRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater create layout params suited to that
    // parent type, and leaves the attach decision to the next step.
    View root = inflater.inflate(R.layout.evidence_fragment_product_remark_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvidenceFragmentProductRemarkRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: every null lookup breaks to the code after it.
    // For example, if btn_scan_problem_point is found but btn_scan_product_number is not, id holds
    // R.id.btn_scan_product_number at the break, and the later ids are never checked.
    missingId: {
      id = R.id.btn_scan_problem_point;
      LinearLayout btnScanProblemPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnScanProblemPoint == null) {
        break missingId;
      }

      id = R.id.btn_scan_product_number;
      LinearLayout btnScanProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnScanProductNumber == null) {
        break missingId;
      }

      id = R.id.card_scan_product_number;
      // findChildViewById is generic, so this assignment casts implicitly. A view of another type
      // under this id fails here with ClassCastException rather than returning null.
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

      // The root is cast only after all lookups succeed. Binding a root that is not a
      // LinearLayoutCompat fails at this point with ClassCastException.
      return new EvidenceFragmentProductRemarkRecordBinding((LinearLayoutCompat) rootView,
          btnScanProblemPoint, btnScanProductNumber, cardScanProductNumber, llPackageScan,
          recyclerviewProducts, tvRelateProducts, tvTips, tvTopTitle);
    }
    // getResourceName returns the full package:type/name form, so the message names the exact id
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
