/*
 * Inflates or wraps the layout_stable_sale_explain_title layout, a FrameLayout root holding a
 * btn_pop_cancel Button, and exposes both as final fields. Both inflate overloads create the tree
 * and delegate to bind, which throws rather than return a holder without the button.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutStableSaleExplainTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPopCancel;

  private LayoutStableSaleExplainTitleBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnPopCancel) {
    this.rootView = rootView;
    this.btnPopCancel = btnPopCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStableSaleExplainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStableSaleExplainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with parent available for layout params. The explicit
    // addView below does the attaching, so the returned root is always the new view.
    View root = inflater.inflate(R.layout.layout_stable_sale_explain_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStableSaleExplainTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_pop_cancel;
      Button btnPopCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPopCancel == null) {
        break missingId;
      }

      // Built only after the button is found; a non-FrameLayout root fails this cast with
      // ClassCastException.
      return new LayoutStableSaleExplainTitleBinding((FrameLayout) rootView, btnPopCancel);
    }
    // Reached only through the break above, with id still holding btn_pop_cancel. The message then
    // carries the name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
