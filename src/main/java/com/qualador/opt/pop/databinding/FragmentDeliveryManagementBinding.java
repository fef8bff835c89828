/*
 * Collects the fifteen views of fragment_delivery_management, whose root is a SwipeRefreshLayout:
 * four TextViews, a CheckedTextView, a RecyclerView, five RelativeLayouts, two ImageViews and a
 * FrameLayout, plus the refresh field. bind looks up fourteen children by id, one after another,
 * and returns a binding only if each one is present; otherwise it throws naming the first missing
 * id. deliveryManagementRefresh comes from the root itself rather than a child lookup, so it and
 * getRoot refer to the same SwipeRefreshLayout. inflate builds the tree from the layout and
 * finishes in bind.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.pop.R;

public final class FragmentDeliveryManagementBinding implements ViewBinding {
  /**
   * Same object as deliveryManagementRefresh; both come from casting the view passed to bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView deliveryManagementCount;

  @NonNull
  public final RecyclerView deliveryManagementList;

  @NonNull
  public final SwipeRefreshLayout deliveryManagementRefresh;

  @NonNull
  public final TextView deliveryManagementTips;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RelativeLayout flQuestion;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RelativeLayout llDeliverToPicking;

  @NonNull
  public final RelativeLayout rlBrandFilter;

  @NonNull
  public final RelativeLayout rlDeliveryManagementTips;

  @NonNull
  public final RelativeLayout rlDeliveryToPicking;

  @NonNull
  public final TextView tvBrandCount;

  /**
   * A CheckedTextView, so unlike the plain TextView fields it also carries a checked state.
   */
  @NonNull
  public final CheckedTextView tvBrandFilter;

  @NonNull
  public final TextView tvQuestion;

  private FragmentDeliveryManagementBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView deliveryManagementCount, @NonNull RecyclerView deliveryManagementList,
      @NonNull SwipeRefreshLayout deliveryManagementRefresh,
      @NonNull TextView deliveryManagementTips, @NonNull FrameLayout flContent,
      @NonNull RelativeLayout flQuestion, @NonNull ImageView ivScan, @NonNull ImageView ivTips,
      @NonNull RelativeLayout llDeliverToPicking, @NonNull RelativeLayout rlBrandFilter,
      @NonNull RelativeLayout rlDeliveryManagementTips,
      @NonNull RelativeLayout rlDeliveryToPicking, @NonNull TextView tvBrandCount,
      @NonNull CheckedTextView tvBrandFilter, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.deliveryManagementCount = deliveryManagementCount;
    this.deliveryManagementList = deliveryManagementList;
    this.deliveryManagementRefresh = deliveryManagementRefresh;
    this.deliveryManagementTips = deliveryManagementTips;
    this.flContent = flContent;
    this.flQuestion = flQuestion;
    this.ivScan = ivScan;
    this.ivTips = ivTips;
    this.llDeliverToPicking = llDeliverToPicking;
    this.rlBrandFilter = rlBrandFilter;
    this.rlDeliveryManagementTips = rlDeliveryManagementTips;
    this.rlDeliveryToPicking = rlDeliveryToPicking;
    this.tvBrandCount = tvBrandCount;
    this.tvBrandFilter = tvBrandFilter;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params for the root; attaching is
    // left to addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_delivery_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryManagementBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id in `id`.
    int id;
    // Each lookup sets id first, so a missing view leaves its own id for the error; for example,
    // if iv_scan is absent after the four earlier views were found, the message names
    // "<package>:id/iv_scan" and the views already found are dropped.
    missingId: {
      id = R.id.delivery_management_count;
      TextView deliveryManagementCount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryManagementCount == null) {
        break missingId;
      }

      id = R.id.delivery_management_list;
      RecyclerView deliveryManagementList = ViewBindings.findChildViewById(rootView, id);
      if (deliveryManagementList == null) {
        break missingId;
      }

      // No id is set or checked here because this is the root, not a child; a root that is not a
      // SwipeRefreshLayout throws ClassCastException at this point, after the first two lookups
      // succeeded.
      SwipeRefreshLayout deliveryManagementRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.delivery_management_tips;
      TextView deliveryManagementTips = ViewBindings.findChildViewById(rootView, id);
      if (deliveryManagementTips == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_question;
      RelativeLayout flQuestion = ViewBindings.findChildViewById(rootView, id);
      if (flQuestion == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_deliver_to_picking;
      RelativeLayout llDeliverToPicking = ViewBindings.findChildViewById(rootView, id);
      if (llDeliverToPicking == null) {
        break missingId;
      }

      id = R.id.rl_brand_filter;
      RelativeLayout rlBrandFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlBrandFilter == null) {
        break missingId;
      }

      id = R.id.rl_delivery_management_tips;
      RelativeLayout rlDeliveryManagementTips = ViewBindings.findChildViewById(rootView, id);
      if (rlDeliveryManagementTips == null) {
        break missingId;
      }

      id = R.id.rl_delivery_to_picking;
      RelativeLayout rlDeliveryToPicking = ViewBindings.findChildViewById(rootView, id);
      if (rlDeliveryToPicking == null) {
        break missingId;
      }

      id = R.id.tv_brand_count;
      TextView tvBrandCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandCount == null) {
        break missingId;
      }

      id = R.id.tv_brand_filter;
      // The assignment casts the found view to CheckedTextView, so a view of another class under
      // this id gives ClassCastException instead of the missing-id error.
      CheckedTextView tvBrandFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandFilter == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root is cast again here and is the same object already held in
      // deliveryManagementRefresh.
      return new FragmentDeliveryManagementBinding((SwipeRefreshLayout) rootView,
          deliveryManagementCount, deliveryManagementList, deliveryManagementRefresh,
          deliveryManagementTips, flContent, flQuestion, ivScan, ivTips, llDeliverToPicking,
          rlBrandFilter, rlDeliveryManagementTips, rlDeliveryToPicking, tvBrandCount, tvBrandFilter,
          tvQuestion);
    }
    // getResourceName resolves the int id to its full "package:type/entry" name and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
