/*
 * Binds the first trace layout: a LinearLayout root holding four included sub-layouts, a divider
 * view, an inner LinearLayout, a RecyclerView and a title TextView. bind walks the ids in a fixed
 * order. It wraps each include in its own binding as soon as it is found and keeps the other
 * children as plain typed views. The first missing id aborts the whole call with an exception
 * naming it, so a returned binding has every field set.
 */
package com.qualador.traces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.traces.R;

public final class LayoutTraceViewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the other trace bindings, so
   * getRoot returns LinearLayout here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCustomerHeaderBinding customerHeader;

  @NonNull
  public final LayoutExpressBinding expressLayout;

  @NonNull
  public final LayoutFooterBinding footer;

  @NonNull
  public final View lineFoot;

  @NonNull
  public final LinearLayout llTrace;

  @NonNull
  public final LayoutPlatformHeaderBinding platformHeader;

  /**
   * The binding configures nothing on this RecyclerView; the caller must set the adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTitle;

  private LayoutTraceViewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCustomerHeaderBinding customerHeader,
      @NonNull LayoutExpressBinding expressLayout, @NonNull LayoutFooterBinding footer,
      @NonNull View lineFoot, @NonNull LinearLayout llTrace,
      @NonNull LayoutPlatformHeaderBinding platformHeader, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.customerHeader = customerHeader;
    this.expressLayout = expressLayout;
    this.footer = footer;
    this.lineFoot = lineFoot;
    this.llTrace = llTrace;
    this.platformHeader = platformHeader;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTraceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTraceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_trace_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTraceViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.customer_header;
      View customerHeader = ViewBindings.findChildViewById(rootView, id);
      if (customerHeader == null) {
        break missingId;
      }
      // Any missing view inside the customer header throws from that nested bind before the
      // remaining ids here are checked.
      LayoutCustomerHeaderBinding binding_customerHeader = LayoutCustomerHeaderBinding.bind(customerHeader);

      id = R.id.express_layout;
      View expressLayout = ViewBindings.findChildViewById(rootView, id);
      if (expressLayout == null) {
        break missingId;
      }
      LayoutExpressBinding binding_expressLayout = LayoutExpressBinding.bind(expressLayout);

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      LayoutFooterBinding binding_footer = LayoutFooterBinding.bind(footer);

      id = R.id.line_foot;
      View lineFoot = ViewBindings.findChildViewById(rootView, id);
      if (lineFoot == null) {
        break missingId;
      }

      id = R.id.ll_trace;
      LinearLayout llTrace = ViewBindings.findChildViewById(rootView, id);
      if (llTrace == null) {
        break missingId;
      }

      id = R.id.platform_header;
      View platformHeader = ViewBindings.findChildViewById(rootView, id);
      if (platformHeader == null) {
        break missingId;
      }
      LayoutPlatformHeaderBinding binding_platformHeader = LayoutPlatformHeaderBinding.bind(platformHeader);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The lookup is scoped to this root, so a view with the same id elsewhere in the window
      // cannot be returned.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other root type fails
      // with ClassCastException.
      return new LayoutTraceViewBinding((LinearLayout) rootView, binding_customerHeader,
          binding_expressLayout, binding_footer, lineFoot, llTrace, binding_platformHeader,
          recyclerview, tvTitle);
    }
    // Example: with all four includes present but ll_trace missing, id is R.id.ll_trace and the
    // message names it. Lookups after it, such as recyclerview, are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
