/*
 * Binds the activity_cancel_order_product_layout layout to typed fields, one of which wraps the
 * filter view under order_detail_top_filter_layout in its own binding. inflate builds the tree and
 * passes it to bind, which resolves the ids one by one and throws on the first missing one. The
 * nested binding is created partway through, before rl_bottom and the later views are checked.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.buyer.R;

public final class ActivityCancelOrderProductLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView orderDetailContentList;

  @NonNull
  public final SwipeRefreshLayout orderDetailContentListRefresh;

  /**
   * A binding object rather than a View, built by
   * OrderPackageCategoryLevelFilterLayoutBinding.bind from the view found under
   * order_detail_top_filter_layout.
   */
  @NonNull
  public final OrderPackageCategoryLevelFilterLayoutBinding orderDetailTopFilterLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final LuBanButton tvCancelPay;

  @NonNull
  public final TextView tvCancelProductHint;

  /**
   * Private, so instances exist only after bind has resolved every required child.
   */
  private ActivityCancelOrderProductLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView orderDetailContentList,
      @NonNull SwipeRefreshLayout orderDetailContentListRefresh,
      @NonNull OrderPackageCategoryLevelFilterLayoutBinding orderDetailTopFilterLayout,
      @NonNull RelativeLayout rlBottom, @NonNull LuBanButton tvCancelPay,
      @NonNull TextView tvCancelProductHint) {
    this.rootView = rootView;
    this.orderDetailContentList = orderDetailContentList;
    this.orderDetailContentListRefresh = orderDetailContentListRefresh;
    this.orderDetailTopFilterLayout = orderDetailTopFilterLayout;
    this.rlBottom = rlBottom;
    this.tvCancelPay = tvCancelPay;
    this.tvCancelProductHint = tvCancelProductHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelOrderProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is created without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelOrderProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only supplies layout params; the manual addView below
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_cancel_order_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelOrderProductLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so on break id names the first missing view, e.g.
    // R.id.rl_bottom when the list, refresh layout and filter are found but rl_bottom is not.
    missingId: {
      id = R.id.order_detail_content_list;
      RecyclerView orderDetailContentList = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailContentList == null) {
        break missingId;
      }

      id = R.id.order_detail_content_list_refresh;
      SwipeRefreshLayout orderDetailContentListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailContentListRefresh == null) {
        break missingId;
      }

      id = R.id.order_detail_top_filter_layout;
      // Only presence is checked here; the typed lookups inside the filter view are left to the
      // nested bind on the next line.
      View orderDetailTopFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTopFilterLayout == null) {
        break missingId;
      }
      // An exception thrown by this call leaves bind at once, so rl_bottom and the later ids are
      // not checked and no missing-id message is built.
      OrderPackageCategoryLevelFilterLayoutBinding binding_orderDetailTopFilterLayout = OrderPackageCategoryLevelFilterLayoutBinding.bind(orderDetailTopFilterLayout);

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_cancel_pay;
      LuBanButton tvCancelPay = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelPay == null) {
        break missingId;
      }

      id = R.id.tv_cancel_product_hint;
      TextView tvCancelProductHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelProductHint == null) {
        break missingId;
      }

      return new ActivityCancelOrderProductLayoutBinding((RelativeLayout) rootView,
          orderDetailContentList, orderDetailContentListRefresh, binding_orderDetailTopFilterLayout,
          rlBottom, tvCancelPay, tvCancelProductHint);
    }
    // Turns the held id into its full resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
