/*
 * Binds the item_product_detail_traces layout, whose only required child is the ProductTraceView
 * with id trace_view. inflate builds the layout and optionally attaches it, then bind looks up
 * that child. bind either wraps the child together with the LinearLayout root or throws a
 * NullPointerException naming trace_view.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.widget.trace.ProductTraceView;
import com.qualador.opt.seller.R;

public final class ItemProductDetailTracesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductTraceView traceView;

  private ItemProductDetailTracesBinding(@NonNull LinearLayout rootView,
      @NonNull ProductTraceView traceView) {
    this.rootView = rootView;
    this.traceView = traceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailTracesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailTracesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only shapes the root's layout params
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_detail_traces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailTracesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.trace_view;
      // Searches the descendants of rootView; a null result means the layout has no view with this
      // id.
      ProductTraceView traceView = ViewBindings.findChildViewById(rootView, id);
      if (traceView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemProductDetailTracesBinding((LinearLayout) rootView, traceView);
    }
    // The only break comes from the trace_view lookup, so this message always names trace_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
