/*
 * Binds the insured price layout: a LinearLayout root containing a CheckBox, an EditText, three
 * ImageViews, three TextViews, a plain View, two LinearLayouts and a RelativeLayout. The inflate
 * overloads load the layout and hand its root to bind. bind looks up all twelve children in order
 * and, if any is missing, throws before a binding is created, naming the first missing one. Every
 * public field is therefore non-null and points into the view tree returned by getRoot.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutInsuredPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbInsured;

  @NonNull
  public final EditText etEditPrice;

  @NonNull
  public final ImageView ivEditClear;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivInsuredTag;

  @NonNull
  public final LinearLayout llEditArea;

  /**
   * Found by ID below the root, so it is a different view from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llInsuredPrice;

  @NonNull
  public final RelativeLayout rlEditPrice;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies bind.
   */
  @NonNull
  public final View spacePrompt;

  @NonNull
  public final TextView tvEditUnit;

  @NonNull
  public final TextView tvInsuredPrompt;

  @NonNull
  public final TextView tvPredictPrice;

  /**
   * Parameters arrive in the same order that bind looks them up. The constructor only stores them
   * and relies on bind for the null checks.
   */
  private LayoutInsuredPriceBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbInsured,
      @NonNull EditText etEditPrice, @NonNull ImageView ivEditClear, @NonNull ImageView ivHelp,
      @NonNull ImageView ivInsuredTag, @NonNull LinearLayout llEditArea,
      @NonNull LinearLayout llInsuredPrice, @NonNull RelativeLayout rlEditPrice,
      @NonNull View spacePrompt, @NonNull TextView tvEditUnit, @NonNull TextView tvInsuredPrompt,
      @NonNull TextView tvPredictPrice) {
    this.rootView = rootView;
    this.cbInsured = cbInsured;
    this.etEditPrice = etEditPrice;
    this.ivEditClear = ivEditClear;
    this.ivHelp = ivHelp;
    this.ivInsuredTag = ivInsuredTag;
    this.llEditArea = llEditArea;
    this.llInsuredPrice = llInsuredPrice;
    this.rlEditPrice = rlEditPrice;
    this.spacePrompt = spacePrompt;
    this.tvEditUnit = tvEditUnit;
    this.tvInsuredPrompt = tvInsuredPrompt;
    this.tvPredictPrice = tvPredictPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInsuredPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInsuredPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters from the parent. It also
    // keeps inflate's return value as the root itself, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.layout_insured_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInsuredPriceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in alphabetical order of ID. Each one reassigns id first, so the code after the
    // block can name whichever lookup failed.
    missingId: {
      id = R.id.cb_insured;
      CheckBox cbInsured = ViewBindings.findChildViewById(rootView, id);
      if (cbInsured == null) {
        break missingId;
      }

      id = R.id.et_edit_price;
      // A missing EditText here stops the sequence after cbInsured, leaving ten lookups unrun and
      // id set to et_edit_price.
      EditText etEditPrice = ViewBindings.findChildViewById(rootView, id);
      if (etEditPrice == null) {
        break missingId;
      }

      id = R.id.iv_edit_clear;
      ImageView ivEditClear = ViewBindings.findChildViewById(rootView, id);
      if (ivEditClear == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_insured_tag;
      ImageView ivInsuredTag = ViewBindings.findChildViewById(rootView, id);
      if (ivInsuredTag == null) {
        break missingId;
      }

      id = R.id.ll_edit_area;
      LinearLayout llEditArea = ViewBindings.findChildViewById(rootView, id);
      if (llEditArea == null) {
        break missingId;
      }

      id = R.id.ll_insured_price;
      LinearLayout llInsuredPrice = ViewBindings.findChildViewById(rootView, id);
      if (llInsuredPrice == null) {
        break missingId;
      }

      id = R.id.rl_edit_price;
      RelativeLayout rlEditPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlEditPrice == null) {
        break missingId;
      }

      id = R.id.space_prompt;
      View spacePrompt = ViewBindings.findChildViewById(rootView, id);
      if (spacePrompt == null) {
        break missingId;
      }

      id = R.id.tv_edit_unit;
      TextView tvEditUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEditUnit == null) {
        break missingId;
      }

      id = R.id.tv_insured_prompt;
      TextView tvInsuredPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuredPrompt == null) {
        break missingId;
      }

      id = R.id.tv_predict_price;
      TextView tvPredictPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictPrice == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views. The cast assumes the layout
      // root is a LinearLayout.
      return new LayoutInsuredPriceBinding((LinearLayout) rootView, cbInsured, etEditPrice,
          ivEditClear, ivHelp, ivInsuredTag, llEditArea, llInsuredPrice, rlEditPrice, spacePrompt,
          tvEditUnit, tvInsuredPrompt, tvPredictPrice);
    }
    // Example: with the first eleven views present and tv_predict_price absent, id equals
    // R.id.tv_predict_price and the exception message ends in id/tv_predict_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
