/*
 * Binds the activity_search layout, giving typed fields for eight views, including a RecyclerView,
 * two TagFlowLayout containers, a LubanSearchBar and a StateLayout. A call to inflate creates the
 * tree, optionally attaches it to a parent, and passes the root to bind. bind looks up each id in
 * a fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. Each field is final and
 * set once, so a binding always refers to the views of the single tree it was built from.
 */
package com.qualador.opt.seller.databinding;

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
import com.qualador.opt.seller.R;
import com.drake.statelayout.StateLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView autocompleteRecyclerView;

  @NonNull
  public final ScrollView containerKeywords;

  /**
   * flowHistory and flowPopular share the TagFlowLayout type but come from different ids,
   * flow_history and flow_popular, so swapping the ids in the layout would silently swap these
   * fields.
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

  /**
   * Private: bind is the only caller and has already rejected any null view, so the fields never
   * hold null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates with no parent, so the root gets no layout params derived from a container, and
   * nothing is attached.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always kept out of the inflater's hands. When attachToParent is true, addView
    // below attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it identifies the view that could not be found.
    int id;
    missingId: {
      id = R.id.autocomplete_recycler_view;
      // findChildViewById returns null when no descendant of rootView has the id, and that null
      // sends control out of the labelled block to the error path.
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

      // This id is stateLayout in camel case, unlike the snake_case ids around it. The lookup
      // matches the layout's id exactly as it is written there.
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

      // Reached only after all eight lookups succeed. The cast requires the layout's root element
      // to be a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, autocompleteRecyclerView,
          containerKeywords, flowHistory, flowPopular, llHistoryTitle, searchBar, stateLayout,
          tvCleanHistory);
    }
    // For example, if flow_popular is absent, the first three lookups pass, id stays at
    // R.id.flow_popular, and the message ends with id/flow_popular.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
