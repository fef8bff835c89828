/*
 * Gives typed, final references to the three children of the fragment_category_selection layout:
 * two RecyclerViews and a SwipeRefreshLayout. inflate creates the tree and passes its root to
 * bind, which finds each child by ID, stops at the first one missing with a NullPointerException
 * naming it, and otherwise wraps the root cast to LinearLayout.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the fragment_category_selection layout, which may be bound to a View within
 * a layout that has it included, or be used for a layout XML file itself.
 */
public final class FragmentCategorySelectionBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind requires it to be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final RecyclerView detailCategoryRecyclerView;

  public final RecyclerView subCategoryRecyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only bind creates instances, so all three children are non-null once an object exists.
   */
  private FragmentCategorySelectionBinding(LinearLayout rootView,
      RecyclerView detailCategoryRecyclerView, RecyclerView subCategoryRecyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.detailCategoryRecyclerView = detailCategoryRecyclerView;
    this.subCategoryRecyclerView = subCategoryRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCategorySelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the result is the layout root itself, then adds it to parent
   * only if asked; parent must not be null in that case.
   */
  public static FragmentCategorySelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCategorySelectionBinding bind(View rootView) {
    // When a child is missing, id still holds the ID that was looked up last.
    int id;
    // If sub_category_recycler_view is missing, the first lookup succeeds, the second breaks out
    // with id set to R.id.sub_category_recycler_view, and swipe_refresh_layout is never searched.
    missingId: {
      id = R.id.detail_category_recycler_view;
      RecyclerView detailCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.sub_category_recycler_view;
      RecyclerView subCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Runs only when all three lookups found a view.
      return new FragmentCategorySelectionBinding((LinearLayout) rootView,
          detailCategoryRecyclerView, subCategoryRecyclerView, swipeRefreshLayout);
    }
    // Converts the failing numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
