/*
 * Maps the views of layout_trace_item to typed fields: an ImageView, a plain View and three text
 * views under a LinearLayout root. The inflate overloads inflate the layout and hand the result to
 * bind. bind finds the five children in a fixed order and builds the binding only when all of them
 * are present. When one is missing, bind throws with that child's resource name.
 */
package com.qualador.traces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.traces.R;

public final class LayoutTraceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTraceStatus;

  @NonNull
  public final View lineStep;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  private LayoutTraceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTraceStatus,
      @NonNull View lineStep, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivTraceStatus = ivTraceStatus;
    this.lineStep = lineStep;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static LayoutTraceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTraceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent, when given, only provides layout params. The next
    // lines then attach the root once if asked. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_trace_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTraceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_trace_status;
      ImageView ivTraceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTraceStatus == null) {
        break missingId;
      }

      id = R.id.line_step;
      // A plain View type accepts whatever view class carries line_step, so only its absence makes
      // bind fail.
      View lineStep = ViewBindings.findChildViewById(rootView, id);
      if (lineStep == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. A layout with a different root type throws a
      // ClassCastException here rather than the missing-view exception.
      return new LayoutTraceItemBinding((LinearLayout) rootView, ivTraceStatus, lineStep, tvDate,
          tvDesc, tvTime);
    }
    // For example, if only tv_time is absent, the first four lookups pass and id still holds
    // R.id.tv_time when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
