/*
 * Binds the p_received_quote_fragment_received_quote_list layout, a FrameLayout holding a
 * SwipeRefreshLayout, a RecyclerView, an empty-state LinearLayout and three text views. inflate
 * builds the tree and passes it to bind, which resolves each of the six children by id in a fixed
 * order and builds the binding only when all are present. The first absent id stops the search and
 * is reported in a NullPointerException. Every field is final and non-null, so callers can use any
 * of them without null checks.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PReceivedQuoteFragmentReceivedQuoteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required, like the other children, even though bind gives no hint of when it is shown.
   */
  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Must be an androidx RecyclerView or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Must be an androidx SwipeRefreshLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout srlList;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTopTips;

  private PReceivedQuoteFragmentReceivedQuoteListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srlList, @NonNull TextView tvCount, @NonNull TextView tvNoData,
      @NonNull TextView tvTopTips) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.srlList = srlList;
    this.tvCount = tvCount;
    this.tvNoData = tvNoData;
    this.tvTopTips = tvTopTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PReceivedQuoteFragmentReceivedQuoteListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PReceivedQuoteFragmentReceivedQuoteListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is never given to the inflater; with a non-null parent the root gets layout params
    // suited to it, and the root returned is still this layout's FrameLayout.
    View root = inflater.inflate(R.layout.p_received_quote_fragment_received_quote_list, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PReceivedQuoteFragmentReceivedQuoteListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order is ll_empty, rv_list, srl_list, tv_count, tv_no_data, tv_top_tips; only the
    // first missing id in this order is reported.
    missingId: {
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

      // Found by searching the whole subtree under the root, so nesting rv_list inside srl_list
      // still lets both lookups succeed.
      id = R.id.srl_list;
      SwipeRefreshLayout srlList = ViewBindings.findChildViewById(rootView, id);
      if (srlList == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      // Reached after all six lookups pass; the cast then needs the root to be a FrameLayout.
      return new PReceivedQuoteFragmentReceivedQuoteListBinding((FrameLayout) rootView, llEmpty,
          rvList, srlList, tvCount, tvNoData, tvTopTips);
    }
    // Example: with tv_count and tv_top_tips both absent, the search stops at tv_count, so the
    // message names <package>:id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
