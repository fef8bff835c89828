/*
 * Binds the opt_return_item_warn layout, a RelativeLayout holding the tv_to_charge and tv_warn
 * text views. inflate builds the tree and passes it to bind; bind finds both children or throws,
 * naming the first one missing.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptReturnItemWarnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvToCharge;

  @NonNull
  public final TextView tvWarn;

  private OptReturnItemWarnBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvToCharge, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.tvToCharge = tvToCharge;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptReturnItemWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptReturnItemWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that bind receives the layout's own root, not the
    // parent; attaching happens afterwards on request.
    View root = inflater.inflate(R.layout.opt_return_item_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptReturnItemWarnBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // tv_to_charge is checked before tv_warn, so when both are absent the error names
    // tv_to_charge.
    missingId: {
      id = R.id.tv_to_charge;
      TextView tvToCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvToCharge == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout throws ClassCastException after both lookups
      // pass.
      return new OptReturnItemWarnBinding((RelativeLayout) rootView, tvToCharge, tvWarn);
    }
    // Example: with tv_warn absent, id equals R.id.tv_warn when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
