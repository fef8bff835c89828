/*
 * Binds the pop_activity_search layout, rooted in a LinearLayout, to eight child views: a search
 * bar, a state layout, an autocomplete RecyclerView, a scroll container, two TagFlowLayout views,
 * a history title row and a clean-history text. inflate builds the tree, optionally attaches it to
 * a parent, and calls bind. bind resolves each id in a fixed order and throws a
 * NullPointerException naming the first one it does not find. The resulting object only holds the
 * view references.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.component.search.LubanSearchBar;
import com.qualador.opt.pop.R;
import com.drake.statelayout.StateLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class PopActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView autocompleteRecyclerView;

  @NonNull
  public final ScrollView containerKeywords;

  /**
   * flowHistory and flowPopular share a type, so only their ids keep them apart. Swapping the two
   * ids in the layout would swap these fields without any error from bind.
   */
  @NonNull
  public final TagFlowLayout flowHistory;

  @NonNull
  public final TagFlowLayout flowPopular;

  @NonNull
  public final LinearLayout llHistoryTitle;

  @NonNull
  public final LubanSearchBar searchBar;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvCleanHistory;

  private PopActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView autocompleteRecyclerView, @NonNull ScrollView containerKeywords,
      @NonNull TagFlowLayout flowHistory, @NonNull TagFlowLayout flowPopular,
      @NonNull LinearLayout llHistoryTitle, @NonNull LubanSearchBar searchBar,
      @NonNull StateLayout stateLayout, @NonNull TextView tvCleanHistory) {
    this.rootView = rootView;
    this.autocompleteRecyclerView = autocompleteRecyclerView;
    this.containerKeywords = containerKeywords;
    this.flowHistory = flowHistory;
    this.flowPopular = flowPopular;
    this.llHistoryTitle = llHistoryTitle;
    this.searchBar = searchBar;
    this.stateLayout = stateLayout;
    this.tvCleanHistory = tvCleanHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root lacks container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so that attaching happens only through the explicit addView. That
    // call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that after a break it still names the view that was
    // absent. With several views absent, only the first in this order is reported.
    missingId: {
      id = R.id.autocomplete_recycler_view;
      RecyclerView autocompleteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteRecyclerView == null) {
        break missingId;
      }

      id = R.id.container_keywords;
      ScrollView containerKeywords = ViewBindings.findChildViewById(rootView, id);
      if (containerKeywords == null) {
        break missingId;
      }

      id = R.id.flow_history;
      TagFlowLayout flowHistory = ViewBindings.findChildViewById(rootView, id);
      if (flowHistory == null) {
        break missingId;
      }

      id = R.id.flow_popular;
      TagFlowLayout flowPopular = ViewBindings.findChildViewById(rootView, id);
      if (flowPopular == null) {
        break missingId;
      }

      id = R.id.ll_history_title;
      LinearLayout llHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryTitle == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LubanSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // This id is written stateLayout, in camel case, unlike the snake-case ids around it. The
      // layout must declare exactly this name, or bind throws at this step.
      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_clean_history;
      TextView tvCleanHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanHistory == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new PopActivitySearchBinding((LinearLayout) rootView, autocompleteRecyclerView,
          containerKeywords, flowHistory, flowPopular, llHistoryTitle, searchBar, stateLayout,
          tvCleanHistory);
    }
    // Reached only through a break. getResourceName converts the stored numeric id into its
    // package:id/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
