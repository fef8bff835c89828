/*
 * Binds the activity_product_detailv3 layout to eighteen public fields so callers reach its child
 * views without their own lookups. Either inflate overload inflates the layout and passes the root
 * to bind, or a caller can call bind directly on a root it already holds. bind looks up each
 * required id in turn, stops at the first one not found and throws with that id's resource name;
 * otherwise it hands every result to the private constructor. The ll_report_empty child is wrapped
 * in its own LayoutQualityReportEmptyBinding rather than kept as a raw view.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.component.qualityreport.QualityReportViewV3;
import com.qualador.opt.optpublic.R;

public final class ActivityProductDetailv3Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to RelativeLayout, so a
   * layout whose root is another type fails there with ClassCastException.
   */
  private final RelativeLayout rootView;

  /**
   * Each public field is set once in the constructor and is never null, because bind throws before
   * construction if any lookup fails.
   */
  public final Button btnSubmit;

  public final FrameLayout flBottom;

  public final FrameLayout flContent;

  public final LinearLayout flInspectionResultTip;

  public final ImageView ivEmpty;

  public final LinearLayout llEmpty;

  public final LinearLayout llInspection;

  public final LinearLayout llPrompt;

  /**
   * Holds a nested binding built over the ll_report_empty view, so that view's children are
   * reached through this object's own fields.
   */
  public final LayoutQualityReportEmptyBinding llReportEmpty;

  public final LinearLayout llTop;

  public final NestedScrollView nsvPlaceholder;

  public final QualityReportViewV3 qualityReport;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView tvAddCart;

  public final TextView tvEmpty;

  public final TextView tvPrompt;

  public final TextView tvPromptMore;

  public final View vEmpty;

  /**
   * Private, so instances come only from bind, which both inflate overloads end in; it stores
   * references and checks nothing.
   */
  private ActivityProductDetailv3Binding(RelativeLayout rootView, Button btnSubmit,
      FrameLayout flBottom, FrameLayout flContent,
      LinearLayout flInspectionResultTip, ImageView ivEmpty,
      LinearLayout llEmpty, LinearLayout llInspection,
      LinearLayout llPrompt, LayoutQualityReportEmptyBinding llReportEmpty,
      LinearLayout llTop, NestedScrollView nsvPlaceholder,
      QualityReportViewV3 qualityReport, SwipeRefreshLayout swipeRefresh,
      TextView tvAddCart, TextView tvEmpty, TextView tvPrompt,
      TextView tvPromptMore, View vEmpty) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.flBottom = flBottom;
    this.flContent = flContent;
    this.flInspectionResultTip = flInspectionResultTip;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.llInspection = llInspection;
    this.llPrompt = llPrompt;
    this.llReportEmpty = llReportEmpty;
    this.llTop = llTop;
    this.nsvPlaceholder = nsvPlaceholder;
    this.qualityReport = qualityReport;
    this.swipeRefresh = swipeRefresh;
    this.tvAddCart = tvAddCart;
    this.tvEmpty = tvEmpty;
    this.tvPrompt = tvPrompt;
    this.tvPromptMore = tvPromptMore;
    this.vEmpty = vEmpty;
  }

  /**
   * Returns the root passed to bind, with RelativeLayout as a narrower return type than
   * ViewBinding declares.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the layout's
   * root-level layout attributes are not applied.
   */
  public static ActivityProductDetailv3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityProductDetailv3Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true: passing parent
    // still lets the inflater build layout params for the root, and attaching by hand below means
    // bind receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_product_detailv3, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the one-argument overload passes false and never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityProductDetailv3Binding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block is a single failure exit: every failed lookup breaks out with id still
    // holding the id that failed, and only the success path returns from inside.
    missingId: {
      // Lookups run in alphabetical id order, so when several are absent the error names the
      // first; for example, if both tv_empty and v_empty are missing, the message names tv_empty.
      id = R.id.btn_submit;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and its generic return is cast to the declared type, so a view of another type under this
      // id throws ClassCastException.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_inspection_result_tip;
      LinearLayout flInspectionResultTip = ViewBindings.findChildViewById(rootView, id);
      if (flInspectionResultTip == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_inspection;
      LinearLayout llInspection = ViewBindings.findChildViewById(rootView, id);
      if (llInspection == null) {
        break missingId;
      }

      id = R.id.ll_prompt;
      LinearLayout llPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llPrompt == null) {
        break missingId;
      }

      id = R.id.ll_report_empty;
      View llReportEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llReportEmpty == null) {
        break missingId;
      }
      // Reached only once the view exists; whatever LayoutQualityReportEmptyBinding.bind requires
      // of that view's children is checked inside that call, not here.
      LayoutQualityReportEmptyBinding binding_llReportEmpty = LayoutQualityReportEmptyBinding.bind(llReportEmpty);

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.nsv_placeholder;
      NestedScrollView nsvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (nsvPlaceholder == null) {
        break missingId;
      }

      id = R.id.quality_report;
      // Declared as QualityReportViewV3, so the layout must use that class, or a subclass, for
      // this id.
      QualityReportViewV3 qualityReport = ViewBindings.findChildViewById(rootView, id);
      if (qualityReport == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_add_cart;
      TextView tvAddCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_prompt_more;
      TextView tvPromptMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptMore == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded, so a missing child is reported
      // before a wrong root type would be.
      return new ActivityProductDetailv3Binding((RelativeLayout) rootView, btnSubmit, flBottom,
          flContent, flInspectionResultTip, ivEmpty, llEmpty, llInspection, llPrompt,
          binding_llReportEmpty, llTop, nsvPlaceholder, qualityReport, swipeRefresh, tvAddCart,
          tvEmpty, tvPrompt, tvPromptMore, vEmpty);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, for example one
    // ending in id/fl_bottom when that view was the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it; the layout and
    // this class must agree on every id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
