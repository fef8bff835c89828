/*
 * Binds a filter header made of a FilterGroupStateBar and a tv_total text view under a
 * LinearLayout root. inflate creates the layout and forwards it to bind, which resolves the two
 * children by id and wraps them with the root. The root doubles as llFilter, so getRoot and
 * llFilter return the same view. A missing child ends bind with a NullPointerException whose
 * message carries that child's resource name.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar;
import com.qualador.opt.seller.R;

/**
 * View binding for layout {@code layout_order_detail_filter_v2.xml}.
 */
public final class LayoutOrderDetailFilterV2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final FilterGroupStateBar filterStatusBar;

  public final LinearLayout llFilter;

  public final TextView tvTotal;

  private LayoutOrderDetailFilterV2Binding(LinearLayout rootView,
      FilterGroupStateBar filterStatusBar, LinearLayout llFilter,
      TextView tvTotal) {
    this.rootView = rootView;
    this.filterStatusBar = filterStatusBar;
    this.llFilter = llFilter;
    this.tvTotal = tvTotal;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutOrderDetailFilterV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutOrderDetailFilterV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done below on request.
    View root = inflater.inflate(R.layout.layout_order_detail_filter_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOrderDetailFilterV2Binding bind(View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.filter_status_bar;
      FilterGroupStateBar filterStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (filterStatusBar == null) {
        break missingId;
      }

      // Assigned between the two lookups without touching id; it cannot fail as a lookup, so if
      // tv_total is then missing the message still names tv_total.
      LinearLayout llFilter = (LinearLayout) rootView;

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new LayoutOrderDetailFilterV2Binding((LinearLayout) rootView, filterStatusBar,
          llFilter, tvTotal);
    }
    // Reached only through a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
