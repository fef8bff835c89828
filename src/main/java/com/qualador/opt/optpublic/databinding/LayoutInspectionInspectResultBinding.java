/*
 * Binds the inspect result layout, a LinearLayout root with the TextViews tvInspectTitle and
 * tvInspectResult. Callers either inflate it, optionally attaching it to a parent, or bind an
 * existing view. Either way, bind must find both children before a binding is built.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutInspectionInspectResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInspectResult;

  @NonNull
  public final TextView tvInspectTitle;

  /**
   * Private, so every instance comes through bind, which has already checked that the three
   * arguments are non-null.
   */
  private LayoutInspectionInspectResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInspectResult, @NonNull TextView tvInspectTitle) {
    this.rootView = rootView;
    this.tvInspectResult = tvInspectResult;
    this.tvInspectTitle = tvInspectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInspectionInspectResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInspectionInspectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root pick up the parent's layout parameters
    // while the method still returns the root view itself.
    View root = inflater.inflate(R.layout.layout_inspection_inspect_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInspectionInspectResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_inspect_result;
      TextView tvInspectResult = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectResult == null) {
        break missingId;
      }

      id = R.id.tv_inspect_title;
      TextView tvInspectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectTitle == null) {
        break missingId;
      }

      return new LayoutInspectionInspectResultBinding((LinearLayout) rootView, tvInspectResult,
          tvInspectTitle);
    }
    // id holds the last ID tried. If tv_inspect_result is found and tv_inspect_title is not, the
    // message names tv_inspect_title. If the first is missing, the second is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
