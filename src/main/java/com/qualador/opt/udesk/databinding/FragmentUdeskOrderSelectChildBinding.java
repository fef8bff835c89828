/*
 * Binds the fragment_udesk_order_select_child layout, a LinearLayoutCompat that holds a
 * ClearEditText search bar, a RecyclerView, a SwipeRefreshLayout and a StatusLayout. The inflate
 * overloads inflate without attaching, optionally add the root to a parent, and pass it to bind.
 * bind searches the four ids in order. It either builds the instance through the private
 * constructor or throws NullPointerException naming the first id it could not find.
 */
package com.qualador.opt.udesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.widget.ClearEditText;
import com.qualador.opt.optpublic.widget.StatusLayout;
import com.qualador.opt.udesk.R;

public final class FragmentUdeskOrderSelectChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ClearEditText etSearchBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * Reached only from bind, so every argument is known to be non-null.
   */
  private FragmentUdeskOrderSelectChildBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ClearEditText etSearchBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.etSearchBar = etSearchBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUdeskOrderSelectChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUdeskOrderSelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the layout root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_udesk_order_select_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUdeskOrderSelectChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If recycler_view is absent, id holds R.id.recycler_view at the break, and refresh_layout and
    // status_layout are not looked up.
    missingId: {
      id = R.id.et_search_bar;
      ClearEditText etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new FragmentUdeskOrderSelectChildBinding((LinearLayoutCompat) rootView, etSearchBar,
          recyclerView, refreshLayout, statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
