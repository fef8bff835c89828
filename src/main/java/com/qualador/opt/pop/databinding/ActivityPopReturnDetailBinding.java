/*
 * Binds the views of the activity_pop_return_detail layout to typed public fields: a refreshable
 * scroll area, a trace view and three text views. Both inflate methods inflate the layout and hand
 * its root to bind. bind finds all six child views and only then builds the binding; if a view is
 * absent, it throws a NullPointerException naming that view's resource ID.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualador.opt.optpublic.widget.trace.ProductTraceView;
import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPopReturnDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nestedContent;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ProductTraceView traceView;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSkuName;

  /**
   * Private so that a binding is created only by bind, once all six views are known to be
   * non-null.
   */
  private ActivityPopReturnDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView nestedContent, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ProductTraceView traceView, @NonNull TextView tvImei, @NonNull TextView tvName,
      @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.nestedContent = nestedContent;
    this.refreshLayout = refreshLayout;
    this.traceView = traceView;
    this.tvImei = tvImei;
    this.tvName = tvName;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopReturnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopReturnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root; attaching is done separately
    // below, and parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_pop_return_detail, parent, false);
    // attachToParent set to true with a null parent fails at addView, so callers must pair true
    // with a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopReturnDetailBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, so when several views are absent the message names the earliest
    // one; with both nested_content and tv_imei absent, only nested_content is reported.
    missingId: {
      id = R.id.nested_content;
      NestedScrollView nestedContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedContent == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.trace_view;
      ProductTraceView traceView = ViewBindings.findChildViewById(rootView, id);
      if (traceView == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, matching the declared type of
      // getRoot.
      return new ActivityPopReturnDetailBinding((LinearLayout) rootView, nestedContent,
          refreshLayout, traceView, tvImei, tvName, tvSkuName);
    }
    // The id left by the failed lookup is turned into its package:type/entry name, so the
    // exception points straight at the absent XML ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
