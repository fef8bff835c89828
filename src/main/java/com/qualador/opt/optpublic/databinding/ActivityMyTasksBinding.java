/*
 * Wraps the my-tasks layout in typed fields. Both inflate overloads build the view tree unattached
 * and pass it to bind. bind looks up the filter bar and then the task container by id, and stops
 * at the first one that is absent. Code that already holds an inflated view can call bind directly
 * and get the same checks.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar;

/**
 * Binds R.layout.activity_my_tasks: the filter bar above the task list container.
 */
public final class ActivityMyTasksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterGroupStateBar filterStatusBar;

  @NonNull
  public final FrameLayout taskFragment;

  private ActivityMyTasksBinding(@NonNull LinearLayout rootView,
      @NonNull FilterGroupStateBar filterStatusBar, @NonNull FrameLayout taskFragment) {
    this.rootView = rootView;
    this.filterStatusBar = filterStatusBar;
    this.taskFragment = taskFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets parent produce the layout params. Attaching
    // happens in addView below, so a null parent combined with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_my_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTasksBinding bind(@NonNull View rootView) {
    // id holds whichever lookup ran last, so the error after the labeled block names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.filter_status_bar;
      FilterGroupStateBar filterStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (filterStatusBar == null) {
        break missingId;
      }

      id = R.id.task_fragment;
      FrameLayout taskFragment = ViewBindings.findChildViewById(rootView, id);
      if (taskFragment == null) {
        break missingId;
      }

      // Both views were found. The cast still throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityMyTasksBinding((LinearLayout) rootView, filterStatusBar, taskFragment);
    }
    // Only reached through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
