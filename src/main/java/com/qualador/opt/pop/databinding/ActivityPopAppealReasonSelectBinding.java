/*
 * Binds the appeal reason selection layout to seventeen typed fields under a LinearLayout root.
 * These cover text views for product, sku and product number, a name check box with its title and
 * wrapper, two RecyclerViews, a reason input with a count label, a divider, a bubble text view and
 * a commit button. The inflate overloads build the tree and pass its root to bind. bind looks up
 * every child by id, throws naming the first one not found, and otherwise passes them all to the
 * private constructor. Fields are final and set only there, so they stay bound to one tree.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.pop.R;
import com.qualador.pjt.bubbleview.BubbleTextView;
import com.rensalia.button.widget.OptWrapperButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPopAppealReasonSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BubbleTextView, so the view under abi_guide_bt1 must be of that class for the cast in
   * bind to succeed.
   */
  @NonNull
  public final BubbleTextView abiGuideBt1;

  @NonNull
  public final TextView productAppealAttrSelectTip;

  /**
   * Kept as a plain View, so bind does no cast for it and any view class under that id is
   * accepted.
   */
  @NonNull
  public final View productAppealAttrsDashDivider;

  @NonNull
  public final OptWrapperButton productAppealCommit;

  @NonNull
  public final RecyclerView productAppealPerfectAttrsList;

  @NonNull
  public final TextView productAppealPerfectAttrsTitle;

  @NonNull
  public final TextView productAppealProductCheckName;

  @NonNull
  public final TextView productAppealProductName;

  @NonNull
  public final CheckBox productAppealProductNameCheck;

  @NonNull
  public final TextView productAppealProductNameCheckTitle;

  @NonNull
  public final RelativeLayout productAppealProductNameCheckWrapper;

  /**
   * The reason text and its count label are bound as separate fields; nothing here keeps the count
   * in step with the text.
   */
  @NonNull
  public final EditText productAppealReasonsContent;

  @NonNull
  public final TextView productAppealReasonsCount;

  @NonNull
  public final RecyclerView productAppealReasonsList;

  @NonNull
  public final TextView productAppealSkuName;

  @NonNull
  public final TextView productAppealWarn;

  @NonNull
  public final TextView tvProductNo;

  /**
   * Private, so instances come only from bind once all seventeen views are found. Nine parameters
   * share the type TextView, so a swapped argument in bind would still compile but bind the wrong
   * view to a field.
   */
  private ActivityPopAppealReasonSelectBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleTextView abiGuideBt1, @NonNull TextView productAppealAttrSelectTip,
      @NonNull View productAppealAttrsDashDivider, @NonNull OptWrapperButton productAppealCommit,
      @NonNull RecyclerView productAppealPerfectAttrsList,
      @NonNull TextView productAppealPerfectAttrsTitle,
      @NonNull TextView productAppealProductCheckName, @NonNull TextView productAppealProductName,
      @NonNull CheckBox productAppealProductNameCheck,
      @NonNull TextView productAppealProductNameCheckTitle,
      @NonNull RelativeLayout productAppealProductNameCheckWrapper,
      @NonNull EditText productAppealReasonsContent, @NonNull TextView productAppealReasonsCount,
      @NonNull RecyclerView productAppealReasonsList, @NonNull TextView productAppealSkuName,
      @NonNull TextView productAppealWarn, @NonNull TextView tvProductNo) {
    this.rootView = rootView;
    this.abiGuideBt1 = abiGuideBt1;
    this.productAppealAttrSelectTip = productAppealAttrSelectTip;
    this.productAppealAttrsDashDivider = productAppealAttrsDashDivider;
    this.productAppealCommit = productAppealCommit;
    this.productAppealPerfectAttrsList = productAppealPerfectAttrsList;
    this.productAppealPerfectAttrsTitle = productAppealPerfectAttrsTitle;
    this.productAppealProductCheckName = productAppealProductCheckName;
    this.productAppealProductName = productAppealProductName;
    this.productAppealProductNameCheck = productAppealProductNameCheck;
    this.productAppealProductNameCheckTitle = productAppealProductNameCheckTitle;
    this.productAppealProductNameCheckWrapper = productAppealProductNameCheckWrapper;
    this.productAppealReasonsContent = productAppealReasonsContent;
    this.productAppealReasonsCount = productAppealReasonsCount;
    this.productAppealReasonsList = productAppealReasonsList;
    this.productAppealSkuName = productAppealSkuName;
    this.productAppealWarn = productAppealWarn;
    this.tvProductNo = tvProductNo;
  }

  /**
   * Returns the same LinearLayout that bind received, attached to a parent only if the caller
   * asked for it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopAppealReasonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopAppealReasonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root view. Attaching is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pop_appeal_reason_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. Every other view is searched for below it by id and cast to
   * its field type, so a wrong class under an id throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static ActivityPopAppealReasonSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups follow field order, starting here. If both abi_guide_bt1 and tv_product_no are
      // absent, the error names abi_guide_bt1 because it is checked first.
      id = R.id.abi_guide_bt1;
      BubbleTextView abiGuideBt1 = (BubbleTextView) ViewBindings.findChildViewById(rootView, id);
      if (abiGuideBt1 == null) {
        break missingId;
      }

      id = R.id.product_appeal_attr_select_tip;
      TextView productAppealAttrSelectTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productAppealAttrSelectTip == null) {
        break missingId;
      }

      id = R.id.product_appeal_attrs_dash_divider;
      // No cast here, unlike the other lookups, matching the View field type.
      View productAppealAttrsDashDivider = ViewBindings.findChildViewById(rootView, id);
      if (productAppealAttrsDashDivider == null) {
        break missingId;
      }

      id = R.id.product_appeal_commit;
      OptWrapperButton productAppealCommit = (OptWrapperButton) ViewBindings.findChildViewById(rootView, id);
      if (productAppealCommit == null) {
        break missingId;
      }

      id = R.id.product_appeal_perfect_attrs_list;
      RecyclerView productAppealPerfectAttrsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productAppealPerfectAttrsList == null) {
        break missingId;
      }

      id = R.id.product_appeal_perfect_attrs_title;
      TextView productAppealPerfectAttrsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productAppealPerfectAttrsTitle == null) {
        break missingId;
      }

      id = R.id.product_appeal_product_check_name;
      TextView productAppealProductCheckName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productAppealProductCheckName == null) {
        break missingId;
      }

      id = R.id.product_appeal_product_name;
      TextView productAppealProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productAppealProductName == null) {
        break missingId;
      }

      id = R.id.product_appeal_product_name_check;
      // The check box and its title and wrapper are separate ids, each required, so removing any
      // one from the layout makes bind throw.
      CheckBox productAppealProductNameCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (productAppealProductNameCheck == null) {
        break missingId;
      }

      id = R.id.product_appeal_product_name_check_title;
      TextView productAppealProductNameCheckTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productAppealProductNameCheckTitle == null) {
        break missingId;
      }

      id = R.id.product_appeal_product_name_check_wrapper;
      RelativeLayout productAppealProductNameCheckWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (productAppealProductNameCheckWrapper == null) {
        break missingId;
      }

      id = R.id.product_appeal_reasons_content;
      EditText productAppealReasonsContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (productAppealReasonsContent == null) {
        break missingId;
      }

      id = R.id.product_appeal_reasons_count;
      TextView productAppealReasonsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productAppealReasonsCount == null) {
        break missingId;
      }

      id = R.id.product_appeal_reasons_list;
      RecyclerView productAppealReasonsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productAppealReasonsList == null) {
        break missingId;
      }

      id = R.id.product_appeal_sku_name;
      TextView productAppealSkuName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productAppealSkuName == null) {
        break missingId;
      }

      id = R.id.product_appeal_warn;
      TextView productAppealWarn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productAppealWarn == null) {
        break missingId;
      }

      // Last of the seventeen lookups; passing this check means every field will be non-null.
      id = R.id.tv_product_no;
      TextView tvProductNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductNo == null) {
        break missingId;
      }

      return new ActivityPopAppealReasonSelectBinding((LinearLayout) rootView, abiGuideBt1,
          productAppealAttrSelectTip, productAppealAttrsDashDivider, productAppealCommit,
          productAppealPerfectAttrsList, productAppealPerfectAttrsTitle, productAppealProductCheckName,
          productAppealProductName, productAppealProductNameCheck, productAppealProductNameCheckTitle,
          productAppealProductNameCheckWrapper, productAppealReasonsContent, productAppealReasonsCount,
          productAppealReasonsList, productAppealSkuName, productAppealWarn, tvProductNo);
    }
    // getResourceName gives the package-qualified name of the failing id, so the message
    // identifies the exact view in this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
