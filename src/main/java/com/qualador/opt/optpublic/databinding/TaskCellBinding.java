/*
 * Holds typed references to the views of the task_cell layout, whose root is a SleRelativeLayout.
 * Either inflate method builds the view tree and hands it to bind. bind looks up ten child views
 * by id in a fixed order. It returns a binding holding all of them, or throws a
 * NullPointerException naming the first id it could not find. Callers then reach the cell's
 * children through the public final fields and its root through getRoot.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.home.main.taskcenter.customview.TaskProgressView;
import com.freddy.silhouette.widget.layout.SleRelativeLayout;

public final class TaskCellBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind casts the passed view to SleRelativeLayout before storing it,
   * and getRoot returns this same instance.
   */
  @NonNull
  private final SleRelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout redDot;

  @NonNull
  public final TextView taskBtn;

  @NonNull
  public final ImageView taskChangeFlag;

  @NonNull
  public final TaskProgressView taskProgressView;

  @NonNull
  public final TextView taskTitleTimeTv;

  @NonNull
  public final TextView taskTitleTv;

  @NonNull
  public final FrameLayout titleContainer;

  private TaskCellBinding(@NonNull SleRelativeLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull TextView iconText, @NonNull View line, @NonNull FrameLayout redDot,
      @NonNull TextView taskBtn, @NonNull ImageView taskChangeFlag,
      @NonNull TaskProgressView taskProgressView, @NonNull TextView taskTitleTimeTv,
      @NonNull TextView taskTitleTv, @NonNull FrameLayout titleContainer) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.iconText = iconText;
    this.line = line;
    this.redDot = redDot;
    this.taskBtn = taskBtn;
    this.taskChangeFlag = taskChangeFlag;
    this.taskProgressView = taskProgressView;
    this.taskTitleTimeTv = taskTitleTimeTv;
    this.taskTitleTv = taskTitleTv;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public SleRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false and adds the view afterwards, so parent only
    // supplies layout params here; if attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.task_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCellBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iconText;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.red_dot;
      FrameLayout redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.task_btn;
      TextView taskBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskBtn == null) {
        break missingId;
      }

      id = R.id.task_change_flag;
      ImageView taskChangeFlag = ViewBindings.findChildViewById(rootView, id);
      if (taskChangeFlag == null) {
        break missingId;
      }

      id = R.id.task_progress_view;
      TaskProgressView taskProgressView = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressView == null) {
        break missingId;
      }

      id = R.id.task_title_time_tv;
      TextView taskTitleTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleTimeTv == null) {
        break missingId;
      }

      id = R.id.task_title_tv;
      TextView taskTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleTv == null) {
        break missingId;
      }

      id = R.id.title_container;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a SleRelativeLayout.
      return new TaskCellBinding((SleRelativeLayout) rootView, headerLayout, iconText, line, redDot,
          taskBtn, taskChangeFlag, taskProgressView, taskTitleTimeTv, taskTitleTv, titleContainer);
    }
    // Example: if task_btn is absent, id still holds R.id.task_btn, getResourceName returns a name
    // of the form package:id/task_btn, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
