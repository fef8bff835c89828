/*
 * Binds the task_progress_view layout, whose LinearLayout root holds a text view and three custom
 * views: ProgressHeaderView, TaskProgressHorizontalView and TaskCoordinateView. Either inflate
 * method builds the tree and passes it to bind, which finds process_tv, progress_header_view,
 * progress_view and titles_view in that order. The binding is returned only when all four are
 * found; otherwise a NullPointerException names the first missing id.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.home.main.taskcenter.customview.ProgressHeaderView;
import com.qualador.opt.optpublic.home.main.taskcenter.customview.TaskCoordinateView;
import com.qualador.opt.optpublic.home.main.taskcenter.customview.TaskProgressHorizontalView;

public final class TaskProgressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView processTv;

  @NonNull
  public final ProgressHeaderView progressHeaderView;

  @NonNull
  public final TaskProgressHorizontalView progressView;

  @NonNull
  public final TaskCoordinateView titlesView;

  /**
   * Private; bind calls it only after all four lookups succeeded, so none of the fields is ever
   * null.
   */
  private TaskProgressViewBinding(@NonNull LinearLayout rootView, @NonNull TextView processTv,
      @NonNull ProgressHeaderView progressHeaderView,
      @NonNull TaskProgressHorizontalView progressView, @NonNull TaskCoordinateView titlesView) {
    this.rootView = rootView;
    this.processTv = processTv;
    this.progressHeaderView = progressHeaderView;
    this.progressView = progressView;
    this.titlesView = titlesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate; the root is added to parent afterwards, so true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.task_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskProgressViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.process_tv;
      TextView processTv = ViewBindings.findChildViewById(rootView, id);
      if (processTv == null) {
        break missingId;
      }

      id = R.id.progress_header_view;
      // findChildViewById returns its result through a generic type, so a view with this id but of
      // another type surfaces as a ClassCastException at this assignment rather than as the
      // missing-view error.
      ProgressHeaderView progressHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (progressHeaderView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      TaskProgressHorizontalView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.titles_view;
      TaskCoordinateView titlesView = ViewBindings.findChildViewById(rootView, id);
      if (titlesView == null) {
        break missingId;
      }

      return new TaskProgressViewBinding((LinearLayout) rootView, processTv, progressHeaderView,
          progressView, titlesView);
    }
    // Example: when titles_view is absent, the three earlier lookups succeed, id holds
    // R.id.titles_view, and the message ends with its resource name, of the form
    // package:id/titles_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
