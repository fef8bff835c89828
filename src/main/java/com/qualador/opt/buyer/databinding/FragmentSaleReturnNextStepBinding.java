/*
 * Binds the views of the fragment_sale_return_next_step layout, exposing fifteen typed fields for
 * a LinearLayout root. inflate builds the tree and hands it to bind. bind looks up each ID in
 * alphabetical order, wraps the sale_return_price_deference_subview view in its own
 * SaleReturnPriceDeferenceSubviewBinding, and reuses the root itself as saleReturnRoot. Only after
 * all of that does it call the private constructor, so a returned object always has every field
 * filled.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class FragmentSaleReturnNextStepBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. saleReturnRoot refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout additionalLayout;

  @NonNull
  public final EditText afterSaleInfoProblemDespEt;

  @NonNull
  public final TextView afterSaleInfoProblemDespEtCount;

  @NonNull
  public final LinearLayout afterSaleLl;

  @NonNull
  public final LinearLayout afterSaleMainInfoContainer;

  @NonNull
  public final NestedScrollView afterSaleNsview;

  @NonNull
  public final TextView afterSaleQuestionTitle;

  @NonNull
  public final TextView foldButton;

  @NonNull
  public final LinearLayout foldContent;

  /**
   * Kept as plain View, so any view class carrying this ID satisfies bind.
   */
  @NonNull
  public final View guidePlaceHolder;

  @NonNull
  public final LinearLayout llEvidence;

  @NonNull
  public final LinearLayout llQuestionDesc;

  /**
   * Holds the nested binding built from the included view, not the view itself.
   */
  @NonNull
  public final SaleReturnPriceDeferenceSubviewBinding saleReturnPriceDeferenceSubview;

  /**
   * Not looked up by ID. bind assigns the root passed to it, so this and getRoot() are the same
   * instance.
   */
  @NonNull
  public final LinearLayout saleReturnRoot;

  /**
   * Plain View like guidePlaceHolder, so bind does not check this view's class.
   */
  @NonNull
  public final View submitBtn;

  /**
   * Private so that only bind, after its presence checks, can create instances. It stores each
   * argument unchanged.
   */
  private FragmentSaleReturnNextStepBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalLayout, @NonNull EditText afterSaleInfoProblemDespEt,
      @NonNull TextView afterSaleInfoProblemDespEtCount, @NonNull LinearLayout afterSaleLl,
      @NonNull LinearLayout afterSaleMainInfoContainer, @NonNull NestedScrollView afterSaleNsview,
      @NonNull TextView afterSaleQuestionTitle, @NonNull TextView foldButton,
      @NonNull LinearLayout foldContent, @NonNull View guidePlaceHolder,
      @NonNull LinearLayout llEvidence, @NonNull LinearLayout llQuestionDesc,
      @NonNull SaleReturnPriceDeferenceSubviewBinding saleReturnPriceDeferenceSubview,
      @NonNull LinearLayout saleReturnRoot, @NonNull View submitBtn) {
    this.rootView = rootView;
    this.additionalLayout = additionalLayout;
    this.afterSaleInfoProblemDespEt = afterSaleInfoProblemDespEt;
    this.afterSaleInfoProblemDespEtCount = afterSaleInfoProblemDespEtCount;
    this.afterSaleLl = afterSaleLl;
    this.afterSaleMainInfoContainer = afterSaleMainInfoContainer;
    this.afterSaleNsview = afterSaleNsview;
    this.afterSaleQuestionTitle = afterSaleQuestionTitle;
    this.foldButton = foldButton;
    this.foldContent = foldContent;
    this.guidePlaceHolder = guidePlaceHolder;
    this.llEvidence = llEvidence;
    this.llQuestionDesc = llQuestionDesc;
    this.saleReturnPriceDeferenceSubview = saleReturnPriceDeferenceSubview;
    this.saleReturnRoot = saleReturnRoot;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleReturnNextStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleReturnNextStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and bind can cast
    // it to LinearLayout. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_sale_return_next_step, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree has these IDs. The passed view must itself be a LinearLayout,
   * since it becomes both rootView and saleReturnRoot.
   */
  @NonNull
  public static FragmentSaleReturnNextStepBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id keeps the ID of the latest lookup, so after a break it names the view that was absent.
    // Lookups run alphabetically: additional_layout is checked first and submit_btn last, so with
    // both absent additional_layout is the one reported.
    missingId: {
      id = R.id.additional_layout;
      LinearLayout additionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalLayout == null) {
        break missingId;
      }

      id = R.id.after_sale_info_problem_desp_et;
      EditText afterSaleInfoProblemDespEt = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleInfoProblemDespEt == null) {
        break missingId;
      }

      id = R.id.after_sale_info_problem_desp_et_count;
      TextView afterSaleInfoProblemDespEtCount = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleInfoProblemDespEtCount == null) {
        break missingId;
      }

      id = R.id.after_sale_ll;
      LinearLayout afterSaleLl = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleLl == null) {
        break missingId;
      }

      id = R.id.after_sale_main_info_container;
      LinearLayout afterSaleMainInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleMainInfoContainer == null) {
        break missingId;
      }

      id = R.id.after_sale_nsview;
      NestedScrollView afterSaleNsview = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleNsview == null) {
        break missingId;
      }

      id = R.id.after_sale_question_title;
      TextView afterSaleQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleQuestionTitle == null) {
        break missingId;
      }

      id = R.id.fold_button;
      TextView foldButton = ViewBindings.findChildViewById(rootView, id);
      if (foldButton == null) {
        break missingId;
      }

      id = R.id.fold_content;
      LinearLayout foldContent = ViewBindings.findChildViewById(rootView, id);
      if (foldContent == null) {
        break missingId;
      }

      id = R.id.guide_place_holder;
      // Assigned to plain View, so only presence is checked, not the view's class.
      View guidePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (guidePlaceHolder == null) {
        break missingId;
      }

      id = R.id.ll_evidence;
      LinearLayout llEvidence = ViewBindings.findChildViewById(rootView, id);
      if (llEvidence == null) {
        break missingId;
      }

      id = R.id.ll_question_desc;
      LinearLayout llQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionDesc == null) {
        break missingId;
      }

      id = R.id.sale_return_price_deference_subview;
      // Fetched as plain View because it is wrapped on the next line rather than stored directly.
      View saleReturnPriceDeferenceSubview = ViewBindings.findChildViewById(rootView, id);
      if (saleReturnPriceDeferenceSubview == null) {
        break missingId;
      }
      // The field receives this wrapper, so callers reach the included views through it.
      SaleReturnPriceDeferenceSubviewBinding binding_saleReturnPriceDeferenceSubview = SaleReturnPriceDeferenceSubviewBinding.bind(saleReturnPriceDeferenceSubview);

      // Taken from rootView directly rather than looked up, since findChildViewById only searches
      // below the root. A root of another class throws ClassCastException here, before submit_btn
      // is checked.
      LinearLayout saleReturnRoot = (LinearLayout) rootView;

      id = R.id.submit_btn;
      View submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only after every lookup passed. rootView is cast again for the rootView field.
      return new FragmentSaleReturnNextStepBinding((LinearLayout) rootView, additionalLayout,
          afterSaleInfoProblemDespEt, afterSaleInfoProblemDespEtCount, afterSaleLl,
          afterSaleMainInfoContainer, afterSaleNsview, afterSaleQuestionTitle, foldButton,
          foldContent, guidePlaceHolder, llEvidence, llQuestionDesc,
          binding_saleReturnPriceDeferenceSubview, saleReturnRoot, submitBtn);
    }
    // Converts the ID that failed into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
