/*
 * Wraps the sale_return_price_deference_subview layout, a LinearLayout root holding image, text,
 * edit, radio and layout views, and exposes twelve of them as typed fields plus the root. inflate
 * builds the tree and forwards its root to bind; bind may also be called directly on a root
 * inflated elsewhere. bind resolves each child by id in a fixed order, takes one field straight
 * from the root, and returns a new object only when every lookup succeeds. On the first missing id
 * it stops and throws a NullPointerException that names that id, so no partly filled object is
 * ever returned.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.qualador.opt.optpublic.widget.PjtRadioButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Inflate and bind entry SaleReturnPriceDeferenceSubviewBinding from resource layout file R.layout.sale_return_price_deference_subview
 */
@SuppressWarnings("unused")
public final class SaleReturnPriceDeferenceSubviewBinding implements ViewBinding {
  /**
   * The root handed to bind, kept private and returned by getRoot; the same view also fills
   * llPriceDeferenceSubview.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearImgv;

  @NonNull
  public final TextView diffPriceLimitTv;

  @NonNull
  public final MaterialTextView diffPriceTitleTv;

  /**
   * Refers to the same object as rootView, since bind fills both from the root cast to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llPriceDeferenceSubview;

  /**
   * One of two PjtRadioButton fields; both are looked up from the root by id, like the RadioGroup
   * field, and none of the three is checked against the others.
   */
  @NonNull
  public final PjtRadioButton saleReturnEditPriceDiffBtn;

  @NonNull
  public final PjtRadioButton saleReturnNoPriceDiffBtn;

  /**
   * The EditText found under sale_return_price_deference_num_edt; the binding only holds the
   * reference and reads or checks none of its text.
   */
  @NonNull
  public final EditText saleReturnPriceDeferenceNumEdt;

  @NonNull
  public final MaterialTextView saleReturnPriceDeffDescTv;

  @NonNull
  public final LinearLayout saleReturnPriceDiffEdit;

  @NonNull
  public final RadioGroup saleReturnPriceDiffRg;

  @NonNull
  public final TextView tvPlatformRemind;

  @NonNull
  public final TextView yuan;

  /**
   * Private and called only from bind, after every lookup has passed, so all thirteen fields are
   * non-null.
   */
  private SaleReturnPriceDeferenceSubviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearImgv, @NonNull TextView diffPriceLimitTv,
      @NonNull MaterialTextView diffPriceTitleTv, @NonNull LinearLayout llPriceDeferenceSubview,
      @NonNull PjtRadioButton saleReturnEditPriceDiffBtn,
      @NonNull PjtRadioButton saleReturnNoPriceDiffBtn,
      @NonNull EditText saleReturnPriceDeferenceNumEdt,
      @NonNull MaterialTextView saleReturnPriceDeffDescTv,
      @NonNull LinearLayout saleReturnPriceDiffEdit, @NonNull RadioGroup saleReturnPriceDiffRg,
      @NonNull TextView tvPlatformRemind, @NonNull TextView yuan) {
    this.rootView = rootView;
    this.clearImgv = clearImgv;
    this.diffPriceLimitTv = diffPriceLimitTv;
    this.diffPriceTitleTv = diffPriceTitleTv;
    this.llPriceDeferenceSubview = llPriceDeferenceSubview;
    this.saleReturnEditPriceDiffBtn = saleReturnEditPriceDiffBtn;
    this.saleReturnNoPriceDiffBtn = saleReturnNoPriceDiffBtn;
    this.saleReturnPriceDeferenceNumEdt = saleReturnPriceDeferenceNumEdt;
    this.saleReturnPriceDeffDescTv = saleReturnPriceDeffDescTv;
    this.saleReturnPriceDiffEdit = saleReturnPriceDiffEdit;
    this.saleReturnPriceDiffRg = saleReturnPriceDiffRg;
    this.tvPlatformRemind = tvPlatformRemind;
    this.yuan = yuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleReturnPriceDeferenceSubviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleReturnPriceDeferenceSubviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the view is added to parent below just when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.sale_return_price_deference_subview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleReturnPriceDeferenceSubviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields; each break exits with id set to the view that was
    // not found.
    missingId: {
      id = R.id.clear_imgv;
      ImageView clearImgv = ViewBindings.findChildViewById(rootView, id);
      if (clearImgv == null) {
        break missingId;
      }

      id = R.id.diff_price_limit_tv;
      TextView diffPriceLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (diffPriceLimitTv == null) {
        break missingId;
      }

      id = R.id.diff_price_title_tv;
      MaterialTextView diffPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (diffPriceTitleTv == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it can never trigger the missing-id
      // error; a root that is not a LinearLayout throws a ClassCastException here.
      LinearLayout llPriceDeferenceSubview = (LinearLayout) rootView;

      // The lookups after the cast keep id current for the error message, since the cast itself
      // never assigns id.
      id = R.id.sale_return_edit_price_diff_btn;
      PjtRadioButton saleReturnEditPriceDiffBtn = ViewBindings.findChildViewById(rootView, id);
      if (saleReturnEditPriceDiffBtn == null) {
        break missingId;
      }

      id = R.id.sale_return_no_price_diff_btn;
      PjtRadioButton saleReturnNoPriceDiffBtn = ViewBindings.findChildViewById(rootView, id);
      if (saleReturnNoPriceDiffBtn == null) {
        break missingId;
      }

      id = R.id.sale_return_price_deference_num_edt;
      EditText saleReturnPriceDeferenceNumEdt = ViewBindings.findChildViewById(rootView, id);
      if (saleReturnPriceDeferenceNumEdt == null) {
        break missingId;
      }

      id = R.id.sale_return_price_deff_desc_tv;
      MaterialTextView saleReturnPriceDeffDescTv = ViewBindings.findChildViewById(rootView, id);
      if (saleReturnPriceDeffDescTv == null) {
        break missingId;
      }

      id = R.id.sale_return_price_diff_edit;
      LinearLayout saleReturnPriceDiffEdit = ViewBindings.findChildViewById(rootView, id);
      if (saleReturnPriceDiffEdit == null) {
        break missingId;
      }

      id = R.id.sale_return_price_diff_rg;
      RadioGroup saleReturnPriceDiffRg = ViewBindings.findChildViewById(rootView, id);
      if (saleReturnPriceDiffRg == null) {
        break missingId;
      }

      id = R.id.tv_platform_remind;
      TextView tvPlatformRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformRemind == null) {
        break missingId;
      }

      // Last lookup; when it succeeds the block falls through to the return and the error path is
      // skipped.
      id = R.id.yuan;
      TextView yuan = ViewBindings.findChildViewById(rootView, id);
      if (yuan == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and llPriceDeferenceSubview hold the same
      // view.
      return new SaleReturnPriceDeferenceSubviewBinding((LinearLayout) rootView, clearImgv,
          diffPriceLimitTv, diffPriceTitleTv, llPriceDeferenceSubview, saleReturnEditPriceDiffBtn,
          saleReturnNoPriceDiffBtn, saleReturnPriceDeferenceNumEdt, saleReturnPriceDeffDescTv,
          saleReturnPriceDiffEdit, saleReturnPriceDiffRg, tvPlatformRemind, yuan);
    }
    // If the first three lookups succeed but sale_return_edit_price_diff_btn is absent, id still
    // holds that button's id and the message ends in id/sale_return_edit_price_diff_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
