/*
 * Binds the after-sale wait-deliver screen layout: a LinearLayout root holding a ship button, a
 * select-all CheckedTextView, a content ConstraintLayout, a bottom LinearLayout, a RecyclerView
 * and a SwipeRefreshLayout. Inflation and binding are split: inflate builds the tree, and bind
 * finds the six children by id in a fixed order, returning a binding only when every one is found.
 * Each child must also match its declared class, because the typed assignment casts the lookup
 * result. The first id that cannot be found is turned into its resource name and thrown as a
 * NullPointerException.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.buyer.R;

public final class BuyerActivityAfterSaleWaitDeliverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LuBanButton btnShip;

  @NonNull
  public final CheckedTextView cbSelectAll;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private BuyerActivityAfterSaleWaitDeliverBinding(@NonNull LinearLayout rootView,
      @NonNull LuBanButton btnShip, @NonNull CheckedTextView cbSelectAll,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnShip = btnShip;
    this.cbSelectAll = cbSelectAll;
    this.clContent = clContent;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyerActivityAfterSaleWaitDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params until some caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyerActivityAfterSaleWaitDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.buyer_activity_after_sale_wait_deliver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyerActivityAfterSaleWaitDeliverBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_ship;
      // btnShip must be a LuBanButton; a view of another class with this id fails the assignment
      // with ClassCastException instead of reaching the missing-view error.
      LuBanButton btnShip = ViewBindings.findChildViewById(rootView, id);
      if (btnShip == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckedTextView cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new BuyerActivityAfterSaleWaitDeliverBinding((LinearLayout) rootView, btnShip,
          cbSelectAll, clContent, llBottom, recyclerView, refreshLayout);
    }
    // id holds whichever of the six ids was missing first. For example, a layout lacking both
    // ll_bottom and refresh_layout reports only ll_bottom, because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
