/*
 * Inflates the fragment_abi_recommend_list layout, or wraps an existing copy, and stores its
 * LinearLayout root with nine descendant views in final fields. The inflate overloads only create
 * the tree and hand it to bind, which is where every check happens. bind runs nine lookups in a
 * fixed order, leaves through a labelled break at the first absent child, and throws an error
 * naming that child's ID. Only when all nine are found does the private constructor run, so no
 * field is ever null.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualador.opt.buyer.R;
import com.rensalia.button.widget.OptSmallButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAbiRecommendListBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout before constructing, so a tree whose top view is of
   * another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout abiIndexPickRecommendListContent;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final LinearLayout llBatchOperate;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final OptSmallButton osbSelectAdd;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srlList;

  @NonNull
  public final TextView tvNoData;

  /**
   * tvTotal is the last child checked, so it is reported only when every other child is present.
   */
  @NonNull
  public final TextView tvTotal;

  private FragmentAbiRecommendListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout abiIndexPickRecommendListContent, @NonNull CheckBox cbSelectAll,
      @NonNull LinearLayout llBatchOperate, @NonNull LinearLayout llEmpty,
      @NonNull OptSmallButton osbSelectAdd, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srlList, @NonNull TextView tvNoData, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.abiIndexPickRecommendListContent = abiIndexPickRecommendListContent;
    this.cbSelectAll = cbSelectAll;
    this.llBatchOperate = llBatchOperate;
    this.llEmpty = llEmpty;
    this.osbSelectAdd = osbSelectAdd;
    this.rvList = rvList;
    this.srlList = srlList;
    this.tvNoData = tvNoData;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbiRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the result has no parent and no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbiRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false makes the inflater build LayoutParams from the parent while
    // returning the inflated root itself; a true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_abi_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbiRecommendListBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup leave through break with id still set, so one
    // shared error path after the block serves all nine checks.
    missingId: {
      id = R.id.abi_index_pick_recommend_list_content;
      FrameLayout abiIndexPickRecommendListContent = ViewBindings.findChildViewById(rootView, id);
      if (abiIndexPickRecommendListContent == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_batch_operate;
      LinearLayout llBatchOperate = ViewBindings.findChildViewById(rootView, id);
      if (llBatchOperate == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.osb_select_add;
      OptSmallButton osbSelectAdd = ViewBindings.findChildViewById(rootView, id);
      if (osbSelectAdd == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_list;
      SwipeRefreshLayout srlList = ViewBindings.findChildViewById(rootView, id);
      if (srlList == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; tvNoData and tvTotal share a
      // type, so swapping them would still compile but bind each field to the other view.
      return new FragmentAbiRecommendListBinding((LinearLayout) rootView,
          abiIndexPickRecommendListContent, cbSelectAll, llBatchOperate, llEmpty, osbSelectAdd,
          rvList, srlList, tvNoData, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
