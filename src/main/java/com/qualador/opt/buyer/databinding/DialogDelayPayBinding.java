/*
 * Inflates the dialog_delay_pay layout, or wraps an already inflated copy, and holds its
 * LinearLayout root and two TextViews in final fields. Both inflate overloads end in bind, which
 * finds every child before the private constructor runs. An instance therefore never holds a null
 * view, and a layout missing a child fails at once with a NullPointerException.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDelayPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogDelayPayDepositTv;

  @NonNull
  public final TextView dialogDelayPayDescTv;

  private DialogDelayPayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogDelayPayDepositTv, @NonNull TextView dialogDelayPayDescTv) {
    this.rootView = rootView;
    this.dialogDelayPayDepositTv = dialogDelayPayDepositTv;
    this.dialogDelayPayDescTv = dialogDelayPayDescTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelayPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelayPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the layout's own root rather than the parent.
    // The parent is still passed so the root gets its LayoutParams, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_delay_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelayPayBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dialog_delay_pay_deposit_tv;
      TextView dialogDelayPayDepositTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDelayPayDepositTv == null) {
        break missingId;
      }

      id = R.id.dialog_delay_pay_desc_tv;
      TextView dialogDelayPayDescTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDelayPayDescTv == null) {
        break missingId;
      }

      return new DialogDelayPayBinding((LinearLayout) rootView, dialogDelayPayDepositTv,
          dialogDelayPayDescTv);
    }
    // Reached only through a break, so id holds the lookup that failed; for example, a missing
    // desc view yields a message ending in :id/dialog_delay_pay_desc_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
