/*
 * Inflates the fragment_abi_index_list_layout layout, or wraps an existing copy, and stores its
 * LinearLayout root and eight descendant views in final fields. Instances come only from bind,
 * reached either directly with a tree the caller already holds or through the inflate overloads.
 * bind requires all eight IDs, stops at the first missing one and throws a NullPointerException
 * naming it, so callers can use every field without null checks.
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

public final class FragmentAbiIndexListLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, which is why bind casts its argument to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox abiIndexListDelCk;

  @NonNull
  public final LinearLayout abiIndexListDelLl;

  @NonNull
  public final OptSmallButton abiIndexListDelTv;

  @NonNull
  public final FrameLayout abiIndexPickListContent;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * rvList and srlList are separate fields; bind finds each by its own ID under the root, whatever
   * their nesting.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srlList;

  @NonNull
  public final TextView tvNoData;

  private FragmentAbiIndexListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox abiIndexListDelCk, @NonNull LinearLayout abiIndexListDelLl,
      @NonNull OptSmallButton abiIndexListDelTv,
      @NonNull FrameLayout abiIndexPickListContent, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srlList,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.abiIndexListDelCk = abiIndexListDelCk;
    this.abiIndexListDelLl = abiIndexListDelLl;
    this.abiIndexListDelTv = abiIndexListDelTv;
    this.abiIndexPickListContent = abiIndexPickListContent;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.srlList = srlList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbiIndexListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the detached form: no parent for LayoutParams and no attaching, leaving the caller to
    // place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbiIndexListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards if requested, so root is the layout's
    // top view and never the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_abi_index_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbiIndexListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.abi_index_list_del_ck;
      CheckBox abiIndexListDelCk = ViewBindings.findChildViewById(rootView, id);
      if (abiIndexListDelCk == null) {
        break missingId;
      }

      id = R.id.abi_index_list_del_ll;
      LinearLayout abiIndexListDelLl = ViewBindings.findChildViewById(rootView, id);
      if (abiIndexListDelLl == null) {
        break missingId;
      }

      id = R.id.abi_index_list_del_tv;
      OptSmallButton abiIndexListDelTv = ViewBindings.findChildViewById(rootView, id);
      if (abiIndexListDelTv == null) {
        break missingId;
      }

      // If both abi_index_pick_list_content and ll_empty were absent, only
      // abi_index_pick_list_content would be reported, because it is checked first.
      id = R.id.abi_index_pick_list_content;
      FrameLayout abiIndexPickListContent = ViewBindings.findChildViewById(rootView, id);
      if (abiIndexPickListContent == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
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

      return new FragmentAbiIndexListLayoutBinding((LinearLayout) rootView, abiIndexListDelCk,
          abiIndexListDelLl, abiIndexListDelTv, abiIndexPickListContent, llEmpty, rvList, srlList,
          tvNoData);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in
    // :id/tv_no_data when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
