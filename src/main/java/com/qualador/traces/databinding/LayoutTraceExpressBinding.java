/*
 * Maps the views of layout_trace_express to typed fields: a nested ConstraintLayout, four text
 * views and a plain View, all under a ConstraintLayout root. Either inflate overload inflates the
 * layout and passes it to bind, or a caller can pass an existing view to bind directly. bind
 * resolves the six children in a fixed order and builds the binding only when all of them are
 * found. Otherwise it throws with the name of the first id that is missing.
 */
package com.qualador.traces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.traces.R;

public final class LayoutTraceExpressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clExpressNo;

  @NonNull
  public final TextView tvExpressCopy;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvExpressNo;

  @NonNull
  public final TextView tvExpressRevise;

  @NonNull
  public final View viewLineFoot;

  private LayoutTraceExpressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExpressNo, @NonNull TextView tvExpressCopy,
      @NonNull TextView tvExpressName, @NonNull TextView tvExpressNo,
      @NonNull TextView tvExpressRevise, @NonNull View viewLineFoot) {
    this.rootView = rootView;
    this.clExpressNo = clExpressNo;
    this.tvExpressCopy = tvExpressCopy;
    this.tvExpressName = tvExpressName;
    this.tvExpressNo = tvExpressNo;
    this.tvExpressRevise = tvExpressRevise;
    this.viewLineFoot = viewLineFoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored by bind, typed as ConstraintLayout rather than View.
    return rootView;
  }

  @NonNull
  public static LayoutTraceExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller then places getRoot()
    // into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTraceExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so a non-null parent only shapes the layout params.
    // The explicit addView then attaches the root exactly once. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_trace_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTraceExpressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_express_no;
      // The generic lookup result is cast to ConstraintLayout on assignment. A view with this id
      // but a different type throws a ClassCastException instead of taking the missing-id path.
      ConstraintLayout clExpressNo = ViewBindings.findChildViewById(rootView, id);
      if (clExpressNo == null) {
        break missingId;
      }

      id = R.id.tv_express_copy;
      TextView tvExpressCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressCopy == null) {
        break missingId;
      }

      id = R.id.tv_express_name;
      TextView tvExpressName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressName == null) {
        break missingId;
      }

      id = R.id.tv_express_no;
      TextView tvExpressNo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNo == null) {
        break missingId;
      }

      id = R.id.tv_express_revise;
      TextView tvExpressRevise = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressRevise == null) {
        break missingId;
      }

      id = R.id.view_line_foot;
      // Typed as View, so any view class carrying this id satisfies the lookup; only its absence
      // triggers the break.
      View viewLineFoot = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFoot == null) {
        break missingId;
      }

      return new LayoutTraceExpressBinding((ConstraintLayout) rootView, clExpressNo, tvExpressCopy,
          tvExpressName, tvExpressNo, tvExpressRevise, viewLineFoot);
    }
    // For example, if tv_express_name is missing, id holds R.id.tv_express_name when the break
    // jumps here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
