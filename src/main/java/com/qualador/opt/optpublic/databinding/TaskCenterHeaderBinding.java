/*
 * Binds the task_center_header layout: a RelativeLayout root, a LinearLayout header and two
 * included statistics items, each wrapped in its own HeaderStatisticsItemBinding. The inflate
 * methods create the view tree and pass it to bind. bind finds header_view, lastMonth and
 * thisMonth in that order and throws a NullPointerException naming the first id it cannot find.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class TaskCenterHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerView;

  /**
   * Nested binding over the view with id lastMonth; it is built inside bind, so callers reach the
   * included item's children through it.
   */
  @NonNull
  public final HeaderStatisticsItemBinding lastMonth;

  @NonNull
  public final HeaderStatisticsItemBinding thisMonth;

  private TaskCenterHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerView, @NonNull HeaderStatisticsItemBinding lastMonth,
      @NonNull HeaderStatisticsItemBinding thisMonth) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.lastMonth = lastMonth;
    this.thisMonth = thisMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflating, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.task_center_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCenterHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.lastMonth;
      View lastMonth = ViewBindings.findChildViewById(rootView, id);
      if (lastMonth == null) {
        break missingId;
      }
      // The nested binding is built only once its container view has been found, and before
      // thisMonth is looked up.
      HeaderStatisticsItemBinding binding_lastMonth = HeaderStatisticsItemBinding.bind(lastMonth);

      id = R.id.thisMonth;
      View thisMonth = ViewBindings.findChildViewById(rootView, id);
      if (thisMonth == null) {
        break missingId;
      }
      HeaderStatisticsItemBinding binding_thisMonth = HeaderStatisticsItemBinding.bind(thisMonth);

      return new TaskCenterHeaderBinding((RelativeLayout) rootView, headerView, binding_lastMonth,
          binding_thisMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
