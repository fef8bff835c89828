/*
 * Binds the layout_task_detail_sheet tree, a ScrollView root with a CircleProgressView and an
 * ImageView. inflate builds the tree and calls bind, which finds both children by id and returns a
 * holder only when both exist.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.imageloader.widget.CircleProgressView;
import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTaskDetailSheetBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final ImageView ivTask;

  private LayoutTaskDetailSheetBinding(@NonNull ScrollView rootView,
      @NonNull CircleProgressView circleProgress, @NonNull ImageView ivTask) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.ivTask = ivTask;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskDetailSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskDetailSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With no parent, the root gets no layout params from a parent. Supplying parent lets the
    // inflater derive them, while attachment stays explicit below.
    View root = inflater.inflate(R.layout.layout_task_detail_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskDetailSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.circleProgress;
      CircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      // Only reached when circleProgress was found. If both children are missing, the error names
      // circleProgress, the first one checked.
      id = R.id.iv_task;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ScrollView, after both lookups have
      // succeeded.
      return new LayoutTaskDetailSheetBinding((ScrollView) rootView, circleProgress, ivTask);
    }
    // getResourceName turns the numeric id into a readable name. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
