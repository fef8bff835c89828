/*
 * Maps the views of layout_trace_list to typed fields under a ConstraintLayout root: a
 * RecyclerView, a plain View, and a nested LayoutFooterBinding built from a footer child. Both
 * inflate overloads end in bind. bind resolves the footer first, binds it through
 * LayoutFooterBinding.bind, and then looks up the remaining two children. The result is returned
 * only when every lookup succeeds; otherwise bind throws with the first missing id.
 */
package com.qualador.traces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.traces.R;

public final class LayoutTraceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutFooterBinding layoutFooter;

  @NonNull
  public final RecyclerView rvTrace;

  @NonNull
  public final View viewLineFoot;

  private LayoutTraceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFooterBinding layoutFooter, @NonNull RecyclerView rvTrace,
      @NonNull View viewLineFoot) {
    this.rootView = rootView;
    this.layoutFooter = layoutFooter;
    this.rvTrace = rvTrace;
    this.viewLineFoot = viewLineFoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTraceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTraceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so parent only supplies layout params;
    // attachment happens once below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_trace_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTraceListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_footer;
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      // The nested bind runs before rv_trace and view_line_foot are looked up. Any exception it
      // raises therefore surfaces first, ahead of this method's own missing-id checks.
      LayoutFooterBinding binding_layoutFooter = LayoutFooterBinding.bind(layoutFooter);

      id = R.id.rv_trace;
      // The assignment casts the result to RecyclerView, so a view with this id of another class
      // throws a ClassCastException rather than reaching the missing-id path.
      RecyclerView rvTrace = ViewBindings.findChildViewById(rootView, id);
      if (rvTrace == null) {
        break missingId;
      }

      id = R.id.view_line_foot;
      View viewLineFoot = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFoot == null) {
        break missingId;
      }

      return new LayoutTraceListBinding((ConstraintLayout) rootView, binding_layoutFooter, rvTrace,
          viewLineFoot);
    }
    // For example, if rv_trace is missing, id holds R.id.rv_trace when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
