/*
 * Binds the views of the fragment_task_center layout to typed fields, so callers never look them
 * up themselves. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * eleven child views by ID in a fixed order and wraps the three included sub-layouts in their own
 * binding classes. It then hands everything to the private constructor. A lookup that returns null
 * ends the chain with a NullPointerException naming that ID, so a returned instance has every
 * field set.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTaskCenterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a TaskActivityEntryBinding built from the view under activity2_img rather than the raw
   * view; activityImg below is a separate instance of the same class.
   */
  @NonNull
  public final TaskActivityEntryBinding activity2Img;

  @NonNull
  public final TaskActivityEntryBinding activityImg;

  @NonNull
  public final AppBarLayout appbarHeader;

  @NonNull
  public final FrameLayout headerStatistics;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView mainFilterRcv;

  /**
   * Binding of type TaskCenterHeaderBinding wrapped around the view found under the statistics ID.
   */
  @NonNull
  public final TaskCenterHeaderBinding statistics;

  @NonNull
  public final SmartRefreshLayout swipeRefreshlayout;

  @NonNull
  public final LinearLayout taskActivityContainer;

  @NonNull
  public final RecyclerView taskRecyclerview;

  @NonNull
  public final LinearLayout toolbar;

  private FragmentTaskCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull TaskActivityEntryBinding activity2Img, @NonNull TaskActivityEntryBinding activityImg,
      @NonNull AppBarLayout appbarHeader, @NonNull FrameLayout headerStatistics,
      @NonNull CoordinatorLayout mainContent, @NonNull RecyclerView mainFilterRcv,
      @NonNull TaskCenterHeaderBinding statistics, @NonNull SmartRefreshLayout swipeRefreshlayout,
      @NonNull LinearLayout taskActivityContainer, @NonNull RecyclerView taskRecyclerview,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.activity2Img = activity2Img;
    this.activityImg = activityImg;
    this.appbarHeader = appbarHeader;
    this.headerStatistics = headerStatistics;
    this.mainContent = mainContent;
    this.mainFilterRcv = mainFilterRcv;
    this.statistics = statistics;
    this.swipeRefreshlayout = swipeRefreshlayout;
    this.taskActivityContainer = taskActivityContainer;
    this.taskRecyclerview = taskRecyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the inflater has no parent from which to derive
    // layout parameters for the root.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach false, so it can supply layout parameters without
   * the inflater attaching the view. Attaching is left to addView and happens only on request, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCenterBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the view that was
    // missing.
    int id;
    // The block either returns a complete binding or is left by a break; the code after it runs
    // only after a break.
    missingId: {
      id = R.id.activity2_img;
      // Lookups run in field order and the first miss is the one reported. For example, if
      // activity2_img is found but activity_img is not, id is R.id.activity_img at the break and
      // the message ends in id/activity_img.
      View activity2Img = ViewBindings.findChildViewById(rootView, id);
      if (activity2Img == null) {
        break missingId;
      }
      // The found view is wrapped right away; only the wrapping binding, not the raw view, is
      // stored.
      TaskActivityEntryBinding binding_activity2Img = TaskActivityEntryBinding.bind(activity2Img);

      id = R.id.activity_img;
      View activityImg = ViewBindings.findChildViewById(rootView, id);
      if (activityImg == null) {
        break missingId;
      }
      TaskActivityEntryBinding binding_activityImg = TaskActivityEntryBinding.bind(activityImg);

      id = R.id.appbar_header;
      AppBarLayout appbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (appbarHeader == null) {
        break missingId;
      }

      id = R.id.header_statistics;
      FrameLayout headerStatistics = ViewBindings.findChildViewById(rootView, id);
      if (headerStatistics == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.main_filter_rcv;
      RecyclerView mainFilterRcv = ViewBindings.findChildViewById(rootView, id);
      if (mainFilterRcv == null) {
        break missingId;
      }

      id = R.id.statistics;
      View statistics = ViewBindings.findChildViewById(rootView, id);
      if (statistics == null) {
        break missingId;
      }
      TaskCenterHeaderBinding binding_statistics = TaskCenterHeaderBinding.bind(statistics);

      id = R.id.swipe_refreshlayout;
      SmartRefreshLayout swipeRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshlayout == null) {
        break missingId;
      }

      id = R.id.task_activity_container;
      LinearLayout taskActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskActivityContainer == null) {
        break missingId;
      }

      id = R.id.task_recyclerview;
      RecyclerView taskRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentTaskCenterBinding((RelativeLayout) rootView, binding_activity2Img,
          binding_activityImg, appbarHeader, headerStatistics, mainContent, mainFilterRcv,
          binding_statistics, swipeRefreshlayout, taskActivityContainer, taskRecyclerview, toolbar);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
