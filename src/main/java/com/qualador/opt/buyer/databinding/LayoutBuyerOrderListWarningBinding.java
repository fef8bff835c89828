/*
 * Binds layout_buyer_order_list_warning, exposing an anchor View, the warning TextView and llWarn,
 * which is the LinearLayout root itself rather than a child. inflate hands the inflated root to
 * bind. bind finds anchor, reuses the root as llWarn, then finds tv_warn, and builds the binding
 * only if both lookups succeed.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class LayoutBuyerOrderListWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final LinearLayout llWarn;

  @NonNull
  public final TextView tvWarn;

  private LayoutBuyerOrderListWarningBinding(@NonNull LinearLayout rootView,
      @NonNull View anchor, @NonNull LinearLayout llWarn, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.llWarn = llWarn;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyerOrderListWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerOrderListWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater, so bind gets the warning layout's own
    // root.
    View root = inflater.inflate(R.layout.layout_buyer_order_list_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerOrderListWarningBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      // The root is cast only after anchor is found, so a missing anchor is reported before a root
      // of the wrong type can throw ClassCastException.
      LinearLayout llWarn = (LinearLayout) rootView;

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      return new LayoutBuyerOrderListWarningBinding((LinearLayout) rootView, anchor, llWarn,
          tvWarn);
    }
    // The message names anchor or tv_warn, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
