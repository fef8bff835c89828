/*
 * Inflates the activity_my_all_products_search layout and binds its LinearLayout root to a
 * RecyclerView and a LubanSearchBar. The inflate overloads pass the inflated root to bind, which
 * looks up both ids and throws if either is absent. Only then is the private constructor called,
 * so both fields are always non-null.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.component.search.LubanSearchBar;
import com.qualador.opt.buyer.R;

public final class ActivityMyAllProductsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allOrderProductsSearchResult;

  @NonNull
  public final LubanSearchBar searchBar;

  /**
   * Private so that bind, after both lookups succeed, is the only caller.
   */
  private ActivityMyAllProductsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allOrderProductsSearchResult, @NonNull LubanSearchBar searchBar) {
    this.rootView = rootView;
    this.allOrderProductsSearchResult = allOrderProductsSearchResult;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAllProductsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAllProductsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater, so bind gets this layout's root; attaching
    // happens below only when asked.
    View root = inflater.inflate(R.layout.activity_my_all_products_search, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAllProductsSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.all_order_products_search_result;
      RecyclerView allOrderProductsSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (allOrderProductsSearchResult == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LubanSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new ActivityMyAllProductsSearchBinding((LinearLayout) rootView,
          allOrderProductsSearchResult, searchBar);
    }
    // For example, if the result list is found but search_bar is absent, id holds R.id.search_bar
    // and the message ends with id/search_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
