/*
 * Binds the task_progress_header layout, whose LinearLayout root doubles as awardsDescRoot.
 * Inflating passes the new tree to bind, which looks up arrow, awards_desc_tv and
 * statistics_header_view in that order. It returns a binding on success and otherwise throws a
 * NullPointerException naming the first id it could not find.
 */
package com.qualador.opt.optpublic.databinding;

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

import com.qualador.opt.optpublic.R;

public final class TaskProgressHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Same object as the root returned by getRoot, since bind assigns the root view here instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout awardsDescRoot;

  @NonNull
  public final TextView awardsDescTv;

  @NonNull
  public final LinearLayout statisticsHeaderView;

  private TaskProgressHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout awardsDescRoot, @NonNull TextView awardsDescTv,
      @NonNull LinearLayout statisticsHeaderView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.awardsDescRoot = awardsDescRoot;
    this.awardsDescTv = awardsDescTv;
    this.statisticsHeaderView = statisticsHeaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskProgressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskProgressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand only if attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.task_progress_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskProgressHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The root view itself is the awards description container.
      LinearLayout awardsDescRoot = (LinearLayout) rootView;

      // awardsDescRoot needed no lookup, so it can never be the view a missing-id error names; a
      // missing awards_desc_tv is reported by the id set here.
      id = R.id.awards_desc_tv;
      TextView awardsDescTv = ViewBindings.findChildViewById(rootView, id);
      if (awardsDescTv == null) {
        break missingId;
      }

      id = R.id.statistics_header_view;
      LinearLayout statisticsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (statisticsHeaderView == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, the earlier cast for awardsDescRoot already threw
      // ClassCastException, which happens only after arrow was found; a missing arrow is reported
      // first as a NullPointerException.
      return new TaskProgressHeaderBinding((LinearLayout) rootView, arrow, awardsDescRoot,
          awardsDescTv, statisticsHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
