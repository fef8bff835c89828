/*
 * Binds the self-price editor layout, layout_confirm_sale_self_editor, whose LinearLayout root
 * holds an EditText, a RelativeLayout and four TextViews. inflate creates the root and hands it to
 * bind. bind looks up the six views in order and either builds the binding with all of them or
 * throws for the first id it cannot find.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class LayoutConfirmSaleSelfEditorBinding implements ViewBinding {
  /**
   * Returned by getRoot. The public fields are descendants of this view, found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEditPrice;

  @NonNull
  public final RelativeLayout rlEditPrice;

  @NonNull
  public final TextView tvEditPriceWarn;

  @NonNull
  public final TextView tvEditUnit;

  @NonNull
  public final TextView tvSelfReference;

  @NonNull
  public final TextView tvServiceFee;

  private LayoutConfirmSaleSelfEditorBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEditPrice, @NonNull RelativeLayout rlEditPrice,
      @NonNull TextView tvEditPriceWarn, @NonNull TextView tvEditUnit,
      @NonNull TextView tvSelfReference, @NonNull TextView tvServiceFee) {
    this.rootView = rootView;
    this.etEditPrice = etEditPrice;
    this.rlEditPrice = rlEditPrice;
    this.tvEditPriceWarn = tvEditPriceWarn;
    this.tvEditUnit = tvEditUnit;
    this.tvSelfReference = tvSelfReference;
    this.tvServiceFee = tvServiceFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching, so the caller decides where the returned
   * root goes.
   */
  @NonNull
  public static LayoutConfirmSaleSelfEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmSaleSelfEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so this call returns the layout's root, which bind
    // needs, instead of parent.
    View root = inflater.inflate(R.layout.layout_confirm_sale_self_editor, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view that is already inflated. If any of the six ids is missing, binding stops with a
   * NullPointerException that names that id.
   */
  @NonNull
  public static LayoutConfirmSaleSelfEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the code after this block with id holding the failed id. For
    // example, if tv_edit_unit is missing, et_edit_price, rl_edit_price and tv_edit_price_warn are
    // found and the break runs with id = R.id.tv_edit_unit. tv_self_reference and tv_service_fee
    // are never looked up.
    missingId: {
      id = R.id.et_edit_price;
      EditText etEditPrice = ViewBindings.findChildViewById(rootView, id);
      if (etEditPrice == null) {
        break missingId;
      }

      id = R.id.rl_edit_price;
      RelativeLayout rlEditPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlEditPrice == null) {
        break missingId;
      }

      id = R.id.tv_edit_price_warn;
      TextView tvEditPriceWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPriceWarn == null) {
        break missingId;
      }

      id = R.id.tv_edit_unit;
      TextView tvEditUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEditUnit == null) {
        break missingId;
      }

      id = R.id.tv_self_reference;
      TextView tvSelfReference = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfReference == null) {
        break missingId;
      }

      id = R.id.tv_service_fee;
      TextView tvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFee == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. rootView must be a LinearLayout or
      // the cast throws.
      return new LayoutConfirmSaleSelfEditorBinding((LinearLayout) rootView, etEditPrice,
          rlEditPrice, tvEditPriceWarn, tvEditUnit, tvSelfReference, tvServiceFee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
