/*
 * Wraps the aftersale_delivery_expain_layout layout, exposing its LinearLayout root and one
 * TextView, deliveryExplainTv; inflate builds the views and bind looks up that single child before
 * construction.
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

public final class AftersaleDeliveryExpainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryExplainTv;

  private AftersaleDeliveryExpainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryExplainTv) {
    this.rootView = rootView;
    this.deliveryExplainTv = deliveryExplainTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftersaleDeliveryExpainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftersaleDeliveryExpainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below attaches when asked and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.aftersale_delivery_expain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftersaleDeliveryExpainLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.deliveryExplainTv;
      // A null result means the layout lacks deliveryExplainTv, the only id this bind can report
      // as missing.
      TextView deliveryExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryExplainTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new AftersaleDeliveryExpainLayoutBinding((LinearLayout) rootView, deliveryExplainTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
