/*
 * Wraps the view tree of R.layout.fragment_batch_bid_manage, whose root must be a LinearLayout,
 * and exposes its required children as public fields typed to match the layout. Callers either
 * inflate the layout through one of the inflate overloads, which always end in bind, or pass an
 * already inflated root straight to bind. bind searches below the root for each id in a fixed
 * order and calls the private constructor only when all of them are found, so every instance holds
 * non-null references. A missing view stops binding with a NullPointerException naming its
 * resource, and no partial binding is ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.rensalia.button.widget.OptSmallButton;

/**
 * Holds one reference per required child of a single inflated tree; the fields are final and set
 * once, so a newly inflated tree needs a new binding from bind.
 */
public final class FragmentBatchBidManageBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; bind casts the incoming view to
   * LinearLayout, so any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final LinearLayout llBatchOperate;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final OptSmallButton osbChangePrice;

  @NonNull
  public final OptSmallButton osbDelete;

  @NonNull
  public final OptSmallButton osbOpenClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srlList;

  @NonNull
  public final TextView tvAttribute;

  @NonNull
  public final TextView tvAttributeCount;

  @NonNull
  public final TextView tvBidSuggest;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelCount;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  /**
   * Reachable only from bind, which calls it after every lookup has returned a view, so the
   * non-null annotations on the fields hold for each instance.
   */
  private FragmentBatchBidManageBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelectAll,
      @NonNull FrameLayout flFilter, @NonNull LinearLayout llBatchOperate,
      @NonNull LinearLayout llEmpty, @NonNull OptSmallButton osbChangePrice,
      @NonNull OptSmallButton osbDelete, @NonNull OptSmallButton osbOpenClose,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srlList,
      @NonNull TextView tvAttribute, @NonNull TextView tvAttributeCount,
      @NonNull TextView tvBidSuggest, @NonNull TextView tvLevel, @NonNull TextView tvLevelCount,
      @NonNull TextView tvNoData, @NonNull TextView tvTime, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.flFilter = flFilter;
    this.llBatchOperate = llBatchOperate;
    this.llEmpty = llEmpty;
    this.osbChangePrice = osbChangePrice;
    this.osbDelete = osbDelete;
    this.osbOpenClose = osbOpenClose;
    this.rvList = rvList;
    this.srlList = srlList;
    this.tvAttribute = tvAttribute;
    this.tvAttributeCount = tvAttributeCount;
    this.tvBidSuggest = tvBidSuggest;
    this.tvLevel = tvLevel;
    this.tvLevelCount = tvLevelCount;
    this.tvNoData = tvNoData;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container and is returned unattached.
   */
  @NonNull
  public static FragmentBatchBidManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchBidManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container;
    // attaching is left to the explicit addView below, so root stays the inflated view rather than
    // the parent and can be handed to bind.
    View root = inflater.inflate(R.layout.fragment_batch_bid_manage, parent, false);
    // attachToParent may be true only with a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchBidManageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so a null result breaks out with id still naming that view and
    // control falls to the throw below; e.g. with cb_select_all present but fl_filter absent, the
    // first check passes, the second breaks, and the message names fl_filter while no later id is
    // searched.
    missingId: {
      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.fl_filter;
      FrameLayout flFilter = ViewBindings.findChildViewById(rootView, id);
      if (flFilter == null) {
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

      id = R.id.osb_change_price;
      OptSmallButton osbChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (osbChangePrice == null) {
        break missingId;
      }

      id = R.id.osb_delete;
      OptSmallButton osbDelete = ViewBindings.findChildViewById(rootView, id);
      if (osbDelete == null) {
        break missingId;
      }

      id = R.id.osb_open_close;
      OptSmallButton osbOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (osbOpenClose == null) {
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

      id = R.id.tv_attribute;
      TextView tvAttribute = ViewBindings.findChildViewById(rootView, id);
      if (tvAttribute == null) {
        break missingId;
      }

      id = R.id.tv_attribute_count;
      TextView tvAttributeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttributeCount == null) {
        break missingId;
      }

      id = R.id.tv_bid_suggest;
      TextView tvBidSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvBidSuggest == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_count;
      TextView tvLevelCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelCount == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast still fails with ClassCastException if
      // the supplied root is not a LinearLayout.
      return new FragmentBatchBidManageBinding((LinearLayout) rootView, cbSelectAll, flFilter,
          llBatchOperate, llEmpty, osbChangePrice, osbDelete, osbOpenClose, rvList, srlList,
          tvAttribute, tvAttributeCount, tvBidSuggest, tvLevel, tvLevelCount, tvNoData, tvTime,
          tvTotal);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message shows the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
