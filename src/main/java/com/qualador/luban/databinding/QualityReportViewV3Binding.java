/*
 * Gives typed access to the views of the quality_report_view_v3 layout, so callers need no
 * findViewById calls of their own. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up twenty-one child views by ID, stops at the first one that is absent and
 * throws. Otherwise it hands all of them, with the root, to the private constructor. Every
 * reference is final, so a binding stays tied to the one view tree it was built from.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;
import com.qualador.luban.widget.RepeatBackgroundView;

/**
 * Holds the root and the twenty-one child views; instances come only from bind, because the
 * constructor is private.
 */
public final class QualityReportViewV3Binding implements ViewBinding {
  /**
   * The view that bind received, kept under the layout's root type; getRoot returns it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat boxExpertSay;

  @NonNull
  public final TextView checkResultTv;

  @NonNull
  public final ConstraintLayout clReportAfterSalesUpdate;

  @NonNull
  public final RelativeLayout depreciationChildLayout;

  @NonNull
  public final ImageView depreciationHelp;

  @NonNull
  public final LinearLayout depreciationLayout;

  /**
   * An ImageView, unlike depreciationNameTv, which is the TextView of the pair.
   */
  @NonNull
  public final ImageView depreciationName;

  @NonNull
  public final TextView depreciationNameTv;

  @NonNull
  public final LinearLayout depreciationUrlLayout;

  /**
   * An ImageView despite its Tv suffix, so callers set an image on it, not text.
   */
  @NonNull
  public final ImageView isOutletGoodsTv;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RepeatBackgroundView repeatBackground;

  @NonNull
  public final ImageView reportQualityFlag;

  @NonNull
  public final ImageView skuChangedFlagImgv;

  @NonNull
  public final RelativeLayout skuContainer;

  @NonNull
  public final TextView skuDescTv;

  @NonNull
  public final TextView skuImeiTv;

  @NonNull
  public final TextView skuTitleTv;

  @NonNull
  public final TextView tvExpertSay;

  @NonNull
  public final AppCompatTextView tvReportAfterSalesUpdate;

  /**
   * Only stores its arguments; bind has already checked that each one is non-null.
   */
  private QualityReportViewV3Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat boxExpertSay, @NonNull TextView checkResultTv,
      @NonNull ConstraintLayout clReportAfterSalesUpdate,
      @NonNull RelativeLayout depreciationChildLayout, @NonNull ImageView depreciationHelp,
      @NonNull LinearLayout depreciationLayout, @NonNull ImageView depreciationName,
      @NonNull TextView depreciationNameTv, @NonNull LinearLayout depreciationUrlLayout,
      @NonNull ImageView isOutletGoodsTv, @NonNull LinearLayoutCompat llBottom,
      @NonNull RecyclerView recyclerView, @NonNull RepeatBackgroundView repeatBackground,
      @NonNull ImageView reportQualityFlag, @NonNull ImageView skuChangedFlagImgv,
      @NonNull RelativeLayout skuContainer, @NonNull TextView skuDescTv,
      @NonNull TextView skuImeiTv, @NonNull TextView skuTitleTv, @NonNull TextView tvExpertSay,
      @NonNull AppCompatTextView tvReportAfterSalesUpdate) {
    this.rootView = rootView;
    this.boxExpertSay = boxExpertSay;
    this.checkResultTv = checkResultTv;
    this.clReportAfterSalesUpdate = clReportAfterSalesUpdate;
    this.depreciationChildLayout = depreciationChildLayout;
    this.depreciationHelp = depreciationHelp;
    this.depreciationLayout = depreciationLayout;
    this.depreciationName = depreciationName;
    this.depreciationNameTv = depreciationNameTv;
    this.depreciationUrlLayout = depreciationUrlLayout;
    this.isOutletGoodsTv = isOutletGoodsTv;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.repeatBackground = repeatBackground;
    this.reportQualityFlag = reportQualityFlag;
    this.skuChangedFlagImgv = skuChangedFlagImgv;
    this.skuContainer = skuContainer;
    this.skuDescTv = skuDescTv;
    this.skuImeiTv = skuImeiTv;
    this.skuTitleTv = skuTitleTv;
    this.tvExpertSay = tvExpertSay;
    this.tvReportAfterSalesUpdate = tvReportAfterSalesUpdate;
  }

  /**
   * Returns the same object bind received, typed as LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: this is the three-argument overload with no parent and no attach, so
   * the root gets no layout params from a parent.
   */
  @NonNull
  public static QualityReportViewV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the layout params still come from parent, then adds the root
   * itself when attachToParent is true. Passing true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static QualityReportViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so inflate returns the layout's
    // own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.quality_report_view_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in a fixed order and reports only the first missing one; for example, if both
   * sku_desc_tv and tv_expert_say are absent, the exception names sku_desc_tv. A found view of the
   * wrong class fails with ClassCastException at its assignment, not through this message.
   */
  @NonNull
  public static QualityReportViewV3Binding bind(@NonNull View rootView) {
    // Each step stores its ID here before the lookup, so after a break it holds the ID that
    // failed.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // throw, so only a complete set of views returns a binding.
    missingId: {
      id = R.id.box_expert_say;
      LinearLayoutCompat boxExpertSay = ViewBindings.findChildViewById(rootView, id);
      if (boxExpertSay == null) {
        break missingId;
      }

      id = R.id.check_result_tv;
      TextView checkResultTv = ViewBindings.findChildViewById(rootView, id);
      if (checkResultTv == null) {
        break missingId;
      }

      id = R.id.cl_report_after_sales_update;
      ConstraintLayout clReportAfterSalesUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clReportAfterSalesUpdate == null) {
        break missingId;
      }

      id = R.id.depreciation_child_layout;
      RelativeLayout depreciationChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (depreciationChildLayout == null) {
        break missingId;
      }

      id = R.id.depreciationHelp;
      ImageView depreciationHelp = ViewBindings.findChildViewById(rootView, id);
      if (depreciationHelp == null) {
        break missingId;
      }

      id = R.id.depreciation_layout;
      LinearLayout depreciationLayout = ViewBindings.findChildViewById(rootView, id);
      if (depreciationLayout == null) {
        break missingId;
      }

      id = R.id.depreciationName;
      ImageView depreciationName = ViewBindings.findChildViewById(rootView, id);
      if (depreciationName == null) {
        break missingId;
      }

      id = R.id.depreciationNameTv;
      TextView depreciationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (depreciationNameTv == null) {
        break missingId;
      }

      id = R.id.depreciation_url_layout;
      LinearLayout depreciationUrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (depreciationUrlLayout == null) {
        break missingId;
      }

      id = R.id.is_outlet_goods_tv;
      ImageView isOutletGoodsTv = ViewBindings.findChildViewById(rootView, id);
      if (isOutletGoodsTv == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The ID recycler_view also appears in widget_goods_overview; the lookup searches only below
      // this rootView, so the two do not clash.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.repeat_background;
      RepeatBackgroundView repeatBackground = ViewBindings.findChildViewById(rootView, id);
      if (repeatBackground == null) {
        break missingId;
      }

      id = R.id.report_quality_flag;
      ImageView reportQualityFlag = ViewBindings.findChildViewById(rootView, id);
      if (reportQualityFlag == null) {
        break missingId;
      }

      id = R.id.sku_changed_flag_imgv;
      ImageView skuChangedFlagImgv = ViewBindings.findChildViewById(rootView, id);
      if (skuChangedFlagImgv == null) {
        break missingId;
      }

      id = R.id.sku_container;
      RelativeLayout skuContainer = ViewBindings.findChildViewById(rootView, id);
      if (skuContainer == null) {
        break missingId;
      }

      id = R.id.sku_desc_tv;
      TextView skuDescTv = ViewBindings.findChildViewById(rootView, id);
      if (skuDescTv == null) {
        break missingId;
      }

      id = R.id.sku_imei_tv;
      TextView skuImeiTv = ViewBindings.findChildViewById(rootView, id);
      if (skuImeiTv == null) {
        break missingId;
      }

      id = R.id.sku_title_tv;
      TextView skuTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (skuTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_expert_say;
      TextView tvExpertSay = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertSay == null) {
        break missingId;
      }

      id = R.id.tv_report_after_sales_update;
      AppCompatTextView tvReportAfterSalesUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportAfterSalesUpdate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; any other root type ends in
      // ClassCastException here, after all the children were found.
      return new QualityReportViewV3Binding((LinearLayoutCompat) rootView, boxExpertSay,
          checkResultTv, clReportAfterSalesUpdate, depreciationChildLayout, depreciationHelp,
          depreciationLayout, depreciationName, depreciationNameTv, depreciationUrlLayout,
          isOutletGoodsTv, llBottom, recyclerView, repeatBackground, reportQualityFlag,
          skuChangedFlagImgv, skuContainer, skuDescTv, skuImeiTv, skuTitleTv, tvExpertSay,
          tvReportAfterSalesUpdate);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, with a message such as "Missing required view with ID:
    // com.qualador.luban:id/ll_bottom".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
