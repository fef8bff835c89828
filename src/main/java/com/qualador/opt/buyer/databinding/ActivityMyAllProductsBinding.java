/*
 * Inflates the activity_my_all_products layout and binds its LinearLayout root to five children: a
 * FilterGroupStateBar, a RecyclerView, a plain View, a SwipeRefreshLayout and a TextView. Both
 * inflate overloads lead to bind. bind checks each id in turn and throws on the first missing one,
 * otherwise it calls the private constructor. Every field of a returned binding is therefore
 * non-null, and getRoot yields the root given to bind.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar;

public final class ActivityMyAllProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterGroupStateBar filterStatusBar;

  @NonNull
  public final RecyclerView myAllProductsList;

  /**
   * Typed only as View, so the lookup succeeds for any view class the layout places under this id;
   * callers get just the base View methods.
   */
  @NonNull
  public final View myAllProductsPopDivider;

  @NonNull
  public final SwipeRefreshLayout myAllProductsRefresh;

  @NonNull
  public final TextView myAllProductsStatisticsMsg;

  /**
   * Private so that instances exist only after bind has found all five views.
   */
  private ActivityMyAllProductsBinding(@NonNull LinearLayout rootView,
      @NonNull FilterGroupStateBar filterStatusBar, @NonNull RecyclerView myAllProductsList,
      @NonNull View myAllProductsPopDivider, @NonNull SwipeRefreshLayout myAllProductsRefresh,
      @NonNull TextView myAllProductsStatisticsMsg) {
    this.rootView = rootView;
    this.filterStatusBar = filterStatusBar;
    this.myAllProductsList = myAllProductsList;
    this.myAllProductsPopDivider = myAllProductsPopDivider;
    this.myAllProductsRefresh = myAllProductsRefresh;
    this.myAllProductsStatisticsMsg = myAllProductsStatisticsMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAllProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAllProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that the inflater returns this layout's root rather than
    // parent, while parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_my_all_products, parent, false);
    // Needs a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAllProductsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.filter_status_bar;
      FilterGroupStateBar filterStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (filterStatusBar == null) {
        break missingId;
      }

      id = R.id.my_all_products_list;
      RecyclerView myAllProductsList = ViewBindings.findChildViewById(rootView, id);
      if (myAllProductsList == null) {
        break missingId;
      }

      id = R.id.my_all_products_pop_divider;
      View myAllProductsPopDivider = ViewBindings.findChildViewById(rootView, id);
      if (myAllProductsPopDivider == null) {
        break missingId;
      }

      id = R.id.my_all_products_refresh;
      SwipeRefreshLayout myAllProductsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (myAllProductsRefresh == null) {
        break missingId;
      }

      id = R.id.my_all_products_statistics_msg;
      TextView myAllProductsStatisticsMsg = ViewBindings.findChildViewById(rootView, id);
      if (myAllProductsStatisticsMsg == null) {
        break missingId;
      }

      // The cast means the layout root must be a LinearLayout, or this throws ClassCastException
      // even after all five lookups have passed.
      return new ActivityMyAllProductsBinding((LinearLayout) rootView, filterStatusBar,
          myAllProductsList, myAllProductsPopDivider, myAllProductsRefresh,
          myAllProductsStatisticsMsg);
    }
    // For example, with the list, divider and refresh views present but filter_status_bar absent,
    // bind stops at the first check and the message ends with id/filter_status_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
