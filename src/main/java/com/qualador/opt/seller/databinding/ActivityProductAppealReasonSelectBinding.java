/*
 * Binds the views of the activity_product_appeal_reason_select layout to typed final fields, so
 * callers reach each child without doing their own lookups. Both inflate overloads end in bind,
 * and callers can also pass an already inflated root to bind directly. bind resolves all seventeen
 * child ids in a fixed order and builds the binding only when every one is found. Otherwise it
 * throws, naming the first id it could not find. The layout root must be a LinearLayout.
 */
package com.qualador.opt.seller.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;
import com.qualador.pjt.bubbleview.BubbleTextView;
import com.rensalia.button.widget.OptWrapperButton;

/**
 * Instances come only from bind, because the constructor is private. Each public field is final
 * and set once, so a binding keeps the references found at bind time and never looks them up
 * again.
 */
public final class ActivityProductAppealReasonSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleTextView abiGuideBt1;

  @NonNull
  public final TextView productAppealAttrSelectTip;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this id.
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

  private ActivityProductAppealReasonSelectBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, narrowed by the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityProductAppealReasonSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not resolved against any container, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductAppealReasonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable LayoutParams for the root.
    // Attaching is forced off here, so the inflater returns the layout root itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_product_appeal_reason_select, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing id throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProductAppealReasonSelectBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one breaks out to the error below.
    int id;
    // The label and the String declared after the block share a name, but Java keeps labels in a
    // separate namespace. The block either returns or is left by a break.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.abi_guide_bt1;
      BubbleTextView abiGuideBt1 = ViewBindings.findChildViewById(rootView, id);
      if (abiGuideBt1 == null) {
        break missingId;
      }

      id = R.id.product_appeal_attr_select_tip;
      TextView productAppealAttrSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (productAppealAttrSelectTip == null) {
        break missingId;
      }

      id = R.id.product_appeal_attrs_dash_divider;
      View productAppealAttrsDashDivider = ViewBindings.findChildViewById(rootView, id);
      if (productAppealAttrsDashDivider == null) {
        break missingId;
      }

      id = R.id.product_appeal_commit;
      OptWrapperButton productAppealCommit = ViewBindings.findChildViewById(rootView, id);
      if (productAppealCommit == null) {
        break missingId;
      }

      id = R.id.product_appeal_perfect_attrs_list;
      RecyclerView productAppealPerfectAttrsList = ViewBindings.findChildViewById(rootView, id);
      if (productAppealPerfectAttrsList == null) {
        break missingId;
      }

      id = R.id.product_appeal_perfect_attrs_title;
      TextView productAppealPerfectAttrsTitle = ViewBindings.findChildViewById(rootView, id);
      if (productAppealPerfectAttrsTitle == null) {
        break missingId;
      }

      id = R.id.product_appeal_product_check_name;
      TextView productAppealProductCheckName = ViewBindings.findChildViewById(rootView, id);
      if (productAppealProductCheckName == null) {
        break missingId;
      }

      id = R.id.product_appeal_product_name;
      TextView productAppealProductName = ViewBindings.findChildViewById(rootView, id);
      if (productAppealProductName == null) {
        break missingId;
      }

      id = R.id.product_appeal_product_name_check;
      CheckBox productAppealProductNameCheck = ViewBindings.findChildViewById(rootView, id);
      if (productAppealProductNameCheck == null) {
        break missingId;
      }

      id = R.id.product_appeal_product_name_check_title;
      TextView productAppealProductNameCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (productAppealProductNameCheckTitle == null) {
        break missingId;
      }

      id = R.id.product_appeal_product_name_check_wrapper;
      RelativeLayout productAppealProductNameCheckWrapper = ViewBindings.findChildViewById(rootView, id);
      if (productAppealProductNameCheckWrapper == null) {
        break missingId;
      }

      id = R.id.product_appeal_reasons_content;
      EditText productAppealReasonsContent = ViewBindings.findChildViewById(rootView, id);
      if (productAppealReasonsContent == null) {
        break missingId;
      }

      id = R.id.product_appeal_reasons_count;
      TextView productAppealReasonsCount = ViewBindings.findChildViewById(rootView, id);
      if (productAppealReasonsCount == null) {
        break missingId;
      }

      id = R.id.product_appeal_reasons_list;
      RecyclerView productAppealReasonsList = ViewBindings.findChildViewById(rootView, id);
      if (productAppealReasonsList == null) {
        break missingId;
      }

      id = R.id.product_appeal_sku_name;
      TextView productAppealSkuName = ViewBindings.findChildViewById(rootView, id);
      if (productAppealSkuName == null) {
        break missingId;
      }

      id = R.id.product_appeal_warn;
      TextView productAppealWarn = ViewBindings.findChildViewById(rootView, id);
      if (productAppealWarn == null) {
        break missingId;
      }

      id = R.id.tv_product_no;
      TextView tvProductNo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNo == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws a ClassCastException even when all
      // children were found.
      return new ActivityProductAppealReasonSelectBinding((LinearLayout) rootView, abiGuideBt1,
          productAppealAttrSelectTip, productAppealAttrsDashDivider, productAppealCommit,
          productAppealPerfectAttrsList, productAppealPerfectAttrsTitle,
          productAppealProductCheckName, productAppealProductName, productAppealProductNameCheck,
          productAppealProductNameCheckTitle, productAppealProductNameCheckWrapper,
          productAppealReasonsContent, productAppealReasonsCount, productAppealReasonsList,
          productAppealSkuName, productAppealWarn, tvProductNo);
    }
    // Example: if abi_guide_bt1 is found but product_appeal_attr_select_tip is not, id holds the
    // second id, and getResourceName yields its full "package:id/product_appeal_attr_select_tip"
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore never returns null: it either returns a fully populated binding or throws
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
