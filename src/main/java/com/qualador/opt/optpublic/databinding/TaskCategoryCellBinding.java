/*
 * Binds a task category cell layout to typed references for its header row, icon, a plain View
 * named line, the more and title texts, and a nested RecyclerView. The root is the imported
 * SleRelativeLayout class, and getRoot returns it with that type. inflate builds
 * R.layout.task_category_cell and hands the root to bind. bind resolves the six children in a
 * fixed order and throws on the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.optpublic.R;
import com.freddy.silhouette.widget.layout.SleRelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskCategoryCellBinding implements ViewBinding {
  @NonNull
  private final SleRelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView taskRecyclerview;

  @NonNull
  public final TextView title;

  private TaskCategoryCellBinding(@NonNull SleRelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull ImageView icon, @NonNull View line,
      @NonNull TextView more, @NonNull RecyclerView taskRecyclerview, @NonNull TextView title) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.icon = icon;
    this.line = line;
    this.more = more;
    this.taskRecyclerview = taskRecyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public SleRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCategoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached, with no container supplying its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. addView below attaches the root and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.task_category_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCategoryCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // The order here decides the message: if both header_layout and title are absent, the
    // exception names header_layout.
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.task_recyclerview;
      RecyclerView taskRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TaskCategoryCellBinding((SleRelativeLayout) rootView, headerLayout, icon, line,
          more, taskRecyclerview, title);
    }
    // getResourceName raises Resources.NotFoundException for an id these resources do not define,
    // instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
