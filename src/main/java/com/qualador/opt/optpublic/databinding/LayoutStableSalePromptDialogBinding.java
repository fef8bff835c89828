/*
 * Binds the layout_stable_sale_prompt_dialog view tree, whose CardView root holds two price lines
 * with descriptions and two TextViews used as buttons. Both inflate overloads create the tree and
 * hand it to bind, which checks six children in a fixed order and then builds the holder. A
 * missing child aborts with a NullPointerException instead of returning a partial binding.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutStableSalePromptDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * Refers to the same object as the root, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final CardView cardSellImmediateContent;

  @NonNull
  public final TextView tvCurrentDesc;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvStableSaleDesc;

  @NonNull
  public final TextView tvStableSalePrice;

  private LayoutStableSalePromptDialogBinding(@NonNull CardView rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk,
      @NonNull CardView cardSellImmediateContent, @NonNull TextView tvCurrentDesc,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvStableSaleDesc,
      @NonNull TextView tvStableSalePrice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.cardSellImmediateContent = cardSellImmediateContent;
    this.tvCurrentDesc = tvCurrentDesc;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvStableSaleDesc = tvStableSaleDesc;
    this.tvStableSalePrice = tvStableSalePrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStableSalePromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStableSalePromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the root gets layout params from parent without
    // being added twice. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_stable_sale_prompt_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStableSalePromptDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are absent the reported one is the
      // first in this sequence, for example btn_cancel before btn_ok.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, because findChildViewById looks only
      // among descendants. No lookup is done for the root's own view.
      CardView cardSellImmediateContent = (CardView) rootView;

      id = R.id.tv_current_desc;
      TextView tvCurrentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDesc == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_stable_sale_desc;
      TextView tvStableSaleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStableSaleDesc == null) {
        break missingId;
      }

      id = R.id.tv_stable_sale_price;
      TextView tvStableSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStableSalePrice == null) {
        break missingId;
      }

      return new LayoutStableSalePromptDialogBinding((CardView) rootView, btnCancel, btnOk,
          cardSellImmediateContent, tvCurrentDesc, tvCurrentPrice, tvStableSaleDesc,
          tvStableSalePrice);
    }
    // id holds the last id tried, which is the failing one, since each step assigns it before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
