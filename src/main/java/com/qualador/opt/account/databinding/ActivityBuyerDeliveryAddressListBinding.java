/*
 * Gives typed access to the root LinearLayout of the activity_buyer_delivery_address_list layout
 * and six children: a LuBanButton, a RecyclerView, a SwipeRefreshLayout, two LinearLayouts and a
 * TextView. inflate builds the tree, and bind resolves the children by ID, constructing the
 * binding only when all six exist.
 */
package com.qualador.opt.account.databinding;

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

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.account.R;

public final class ActivityBuyerDeliveryAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LuBanButton confirmAddressBtn;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final SwipeRefreshLayout srlAddressList;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final TextView tipsTv;

  private ActivityBuyerDeliveryAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull LuBanButton confirmAddressBtn, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvAddressList, @NonNull SwipeRefreshLayout srlAddressList,
      @NonNull LinearLayout tipsLayout, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.confirmAddressBtn = confirmAddressBtn;
    this.llEmpty = llEmpty;
    this.rvAddressList = rvAddressList;
    this.srlAddressList = srlAddressList;
    this.tipsLayout = tipsLayout;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyerDeliveryAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root takes no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyerDeliveryAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true. The root is added by addView
    // instead, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_buyer_delivery_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyerDeliveryAddressListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order, and id is set before each. If only rv_address_list is missing,
    // confirm_address_btn and ll_empty pass and the break leaves id at R.id.rv_address_list.
    missingId: {
      id = R.id.confirm_address_btn;
      LuBanButton confirmAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmAddressBtn == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_address_list;
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }

      id = R.id.srl_address_list;
      // The SwipeRefreshLayout and the RecyclerView are each found by ID anywhere below rootView,
      // so bind does not depend on how they nest within the layout.
      SwipeRefreshLayout srlAddressList = ViewBindings.findChildViewById(rootView, id);
      if (srlAddressList == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all six lookups, so a root of another type with all
      // children present throws ClassCastException.
      return new ActivityBuyerDeliveryAddressListBinding((LinearLayout) rootView, confirmAddressBtn,
          llEmpty, rvAddressList, srlAddressList, tipsLayout, tipsTv);
    }
    // Only the first missing ID reaches the message, via its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
