/*
 * Binds the item_logisticsinfo_choose_station_layout resource to three typed child views under a
 * LinearLayout root. inflate creates the tree and delegates to bind. bind checks
 * recyclerViewStation, rl_station_title and tv_logistics_pre_site_tips in that order and stops at
 * the first one missing.
 */
package com.qualador.opt.seller.databinding;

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

import com.qualador.opt.seller.R;

public final class ItemLogisticsinfoChooseStationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewStation;

  @NonNull
  public final LinearLayout rlStationTitle;

  @NonNull
  public final TextView tvLogisticsPreSiteTips;

  private ItemLogisticsinfoChooseStationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewStation, @NonNull LinearLayout rlStationTitle,
      @NonNull TextView tvLogisticsPreSiteTips) {
    this.rootView = rootView;
    this.recyclerViewStation = recyclerViewStation;
    this.rlStationTitle = rlStationTitle;
    this.tvLogisticsPreSiteTips = tvLogisticsPreSiteTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsinfoChooseStationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsinfoChooseStationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The explicit addView below does the attaching
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_logisticsinfo_choose_station_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsinfoChooseStationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported. If two views are missing, only the earlier one in
    // this block appears in the exception.
    missingId: {
      id = R.id.recyclerViewStation;
      RecyclerView recyclerViewStation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStation == null) {
        break missingId;
      }

      id = R.id.rl_station_title;
      // The declared type is LinearLayout, so the view under rl_station_title must be a
      // LinearLayout or a subclass, or this assignment throws ClassCastException.
      LinearLayout rlStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlStationTitle == null) {
        break missingId;
      }

      id = R.id.tv_logistics_pre_site_tips;
      TextView tvLogisticsPreSiteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsPreSiteTips == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout.
      return new ItemLogisticsinfoChooseStationLayoutBinding((LinearLayout) rootView,
          recyclerViewStation, rlStationTitle, tvLogisticsPreSiteTips);
    }
    // Example: with recyclerViewStation present but rl_station_title absent, id still holds
    // R.id.rl_station_title, and that entry's resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
