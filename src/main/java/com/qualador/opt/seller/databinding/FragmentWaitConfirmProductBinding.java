/*
 * Inflates or wraps the fragment_wait_confirm_product layout and exposes its buttons, filter bar,
 * containers, list, select-all controls and status area as typed fields. The included sort section
 * is held as a nested CommonSortsSortLayoutBinding. Both inflate overloads produce an unattached
 * tree, optionally add it to the parent, and delegate to bind. bind resolves each required child
 * in a fixed order, wrapping the sort section in its own binding along the way. It builds the
 * binding only when every lookup succeeds, and otherwise throws naming the first missing id.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar;
import com.qualador.opt.optpublic.databinding.CommonSortsSortLayoutBinding;
import com.qualador.opt.seller.R;

public final class FragmentWaitConfirmProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with id MoreBtn; the field takes the id's exact spelling, capital letter
   * included.
   */
  @NonNull
  public final Button MoreBtn;

  @NonNull
  public final LuBanButton confirmButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FilterGroupStateBar filterStateBar;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView loadMoreTipTv;

  /**
   * Typed as a plain View, so any view class carrying pop_product_bottom_divider in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final View popProductBottomDivider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox selectAllCb;

  @NonNull
  public final LinearLayout selectAllLayout;

  /**
   * A binding object rather than a view: the included sort section's own root is reached through
   * sortLayout.getRoot(), and its children through that binding's fields.
   */
  @NonNull
  public final CommonSortsSortLayoutBinding sortLayout;

  @NonNull
  public final LinearLayoutCompat statusLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentWaitConfirmProductBinding(@NonNull LinearLayout rootView,
      @NonNull Button MoreBtn, @NonNull LuBanButton confirmButton,
      @NonNull FrameLayout contentContainer, @NonNull FilterGroupStateBar filterStateBar,
      @NonNull FrameLayout flContainer, @NonNull TextView loadMoreTipTv,
      @NonNull View popProductBottomDivider, @NonNull RecyclerView recyclerView,
      @NonNull CheckBox selectAllCb, @NonNull LinearLayout selectAllLayout,
      @NonNull CommonSortsSortLayoutBinding sortLayout, @NonNull LinearLayoutCompat statusLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.MoreBtn = MoreBtn;
    this.confirmButton = confirmButton;
    this.contentContainer = contentContainer;
    this.filterStateBar = filterStateBar;
    this.flContainer = flContainer;
    this.loadMoreTipTv = loadMoreTipTv;
    this.popProductBottomDivider = popProductBottomDivider;
    this.recyclerView = recyclerView;
    this.selectAllCb = selectAllCb;
    this.selectAllLayout = selectAllLayout;
    this.sortLayout = sortLayout;
    this.statusLayout = statusLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitConfirmProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitConfirmProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent is used only for layout parameters, and must be
    // non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_wait_confirm_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitConfirmProductBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order from MoreBtn to swipe_refresh_layout, and each null result
    // breaks out with id still set to the id that failed. For example, if selectAllCb and
    // status_layout are both absent, the exception names selectAllCb. Lookups after that point are
    // never attempted.
    missingId: {
      id = R.id.MoreBtn;
      Button MoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (MoreBtn == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      LuBanButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.filter_state_bar;
      FilterGroupStateBar filterStateBar = ViewBindings.findChildViewById(rootView, id);
      if (filterStateBar == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.load_more_tip_tv;
      TextView loadMoreTipTv = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreTipTv == null) {
        break missingId;
      }

      id = R.id.pop_product_bottom_divider;
      View popProductBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (popProductBottomDivider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectAllCb;
      CheckBox selectAllCb = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCb == null) {
        break missingId;
      }

      id = R.id.selectAllLayout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      // Fetched as a plain View because it only serves as the root handed to the nested binding
      // below.
      View sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }
      // Child views missing inside the sort section are not caught by this block.
      // CommonSortsSortLayoutBinding.bind reports them from that class's own bind, before the
      // remaining lookups here run.
      CommonSortsSortLayoutBinding binding_sortLayout = CommonSortsSortLayoutBinding.bind(sortLayout);

      // This check comes after the nested bind, so a missing status_layout is only reported once
      // the sort section has bound successfully.
      id = R.id.status_layout;
      LinearLayoutCompat statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and binding_sortLayout is passed here rather than
      // the raw sort view found above.
      return new FragmentWaitConfirmProductBinding((LinearLayout) rootView, MoreBtn, confirmButton,
          contentContainer, filterStateBar, flContainer, loadMoreTipTv, popProductBottomDivider,
          recyclerView, selectAllCb, selectAllLayout, binding_sortLayout, statusLayout,
          swipeRefreshLayout);
    }
    final String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
