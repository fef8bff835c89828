/*
 * Inflates the activity_logistics_track layout and binds its LinearLayout root, a RecyclerView and
 * two TextViews. Either inflate overload passes the inflated root to bind. bind resolves the three
 * ids in order and throws on the first absent one, so the private constructor only ever receives
 * non-null views.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class ActivityLogisticsTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLogistics;

  @NonNull
  public final TextView tvLogisticsName;

  @NonNull
  public final TextView tvLogisticsNo;

  /**
   * Private so that the only path is bind, where all three views have already been found.
   */
  private ActivityLogisticsTrackBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLogistics, @NonNull TextView tvLogisticsName,
      @NonNull TextView tvLogisticsNo) {
    this.rootView = rootView;
    this.rvLogistics = rvLogistics;
    this.tvLogisticsName = tvLogisticsName;
    this.tvLogisticsNo = tvLogisticsNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here so that bind receives the inflated root itself; when
    // attachToParent is true, the addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_logistics_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsTrackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.rv_logistics;
      RecyclerView rvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rvLogistics == null) {
        break missingId;
      }

      // tv_logistics_name here is a different R.id field from tv_Logistics_name in the delivery
      // layout, because Java identifiers are case-sensitive.
      id = R.id.tv_logistics_name;
      TextView tvLogisticsName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsName == null) {
        break missingId;
      }

      id = R.id.tv_logistics_no;
      TextView tvLogisticsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNo == null) {
        break missingId;
      }

      return new ActivityLogisticsTrackBinding((LinearLayout) rootView, rvLogistics,
          tvLogisticsName, tvLogisticsNo);
    }
    // For example, a missing rv_logistics stops at the first check, and the message ends with
    // id/rv_logistics.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
