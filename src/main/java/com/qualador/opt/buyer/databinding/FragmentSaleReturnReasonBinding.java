/*
 * Binds the views of the fragment_sale_return_reason layout into typed fields under a LinearLayout
 * root. inflate inflates the layout and delegates to bind. bind checks thirteen IDs in
 * alphabetical order and wraps the line0 view in a DividerLineNormalNoPaddingBinding. It
 * constructs the object only when every lookup succeeded. Callers reach the root through getRoot
 * and the children through the public final fields.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.qualador.opt.optpublic.databinding.DividerLineNormalNoPaddingBinding;

public final class FragmentSaleReturnReasonBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot. It is filled by casting the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView afterSaleReturnReasonTitle;

  @NonNull
  public final RecyclerView childReturnReasonRcv;

  /**
   * Nested binding for a divider layout from the com.qualador.opt.optpublic package. bind stores
   * this wrapper, not the raw view.
   */
  @NonNull
  public final DividerLineNormalNoPaddingBinding line0;

  @NonNull
  public final RelativeLayout rlReturnReason;

  @NonNull
  public final FrameLayout saleReturnNoReasonReturnInfoContainer;

  @NonNull
  public final LinearLayout saleReturnPpnContainers;

  @NonNull
  public final RecyclerView saleReturnReasonPropertiesRcv;

  @NonNull
  public final TextView saleReturnReasonTips;

  /**
   * Typed as NestedScrollView, so the view with this ID must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvReturnReasonDesc;

  /**
   * Declared ImageView, so bind needs an ImageView under this ID. A different class fails at the
   * assignment with ClassCastException.
   */
  @NonNull
  public final ImageView tvReturnReasonHelp;

  @NonNull
  public final TextView tvReturnReasonName;

  @NonNull
  public final ImageView tvRight;

  /**
   * Private, so every instance comes from bind after all views were found. The references are
   * stored as passed.
   */
  private FragmentSaleReturnReasonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView afterSaleReturnReasonTitle, @NonNull RecyclerView childReturnReasonRcv,
      @NonNull DividerLineNormalNoPaddingBinding line0, @NonNull RelativeLayout rlReturnReason,
      @NonNull FrameLayout saleReturnNoReasonReturnInfoContainer,
      @NonNull LinearLayout saleReturnPpnContainers,
      @NonNull RecyclerView saleReturnReasonPropertiesRcv, @NonNull TextView saleReturnReasonTips,
      @NonNull NestedScrollView scrollview, @NonNull TextView tvReturnReasonDesc,
      @NonNull ImageView tvReturnReasonHelp, @NonNull TextView tvReturnReasonName,
      @NonNull ImageView tvRight) {
    this.rootView = rootView;
    this.afterSaleReturnReasonTitle = afterSaleReturnReasonTitle;
    this.childReturnReasonRcv = childReturnReasonRcv;
    this.line0 = line0;
    this.rlReturnReason = rlReturnReason;
    this.saleReturnNoReasonReturnInfoContainer = saleReturnNoReasonReturnInfoContainer;
    this.saleReturnPpnContainers = saleReturnPpnContainers;
    this.saleReturnReasonPropertiesRcv = saleReturnReasonPropertiesRcv;
    this.saleReturnReasonTips = saleReturnReasonTips;
    this.scrollview = scrollview;
    this.tvReturnReasonDesc = tvReturnReasonDesc;
    this.tvReturnReasonHelp = tvReturnReasonHelp;
    this.tvReturnReasonName = tvReturnReasonName;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleReturnReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleReturnReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root. Attaching, when
    // requested, is done on the next lines.
    View root = inflater.inflate(R.layout.fragment_sale_return_reason, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind any view tree that holds these IDs. The passed view must be a LinearLayout, or the
   * final cast throws.
   */
  @NonNull
  public static FragmentSaleReturnReasonBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id holds the ID of the most recent lookup, so on a break it identifies the absent view. The
    // order is alphabetical: after_sale_return_reason_title comes first and tv_right last, so with
    // both absent the title is reported.
    missingId: {
      id = R.id.after_sale_return_reason_title;
      TextView afterSaleReturnReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleReturnReasonTitle == null) {
        break missingId;
      }

      id = R.id.child_return_reason_rcv;
      RecyclerView childReturnReasonRcv = ViewBindings.findChildViewById(rootView, id);
      if (childReturnReasonRcv == null) {
        break missingId;
      }

      id = R.id.line0;
      // Fetched as plain View, since it is only passed on to the wrapper below. Its class is not
      // checked here.
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }
      // The wrapper is built before the remaining lookups, so it already exists even if a later
      // view is absent and bind throws.
      DividerLineNormalNoPaddingBinding binding_line0 = DividerLineNormalNoPaddingBinding.bind(line0);

      id = R.id.rl_return_reason;
      RelativeLayout rlReturnReason = ViewBindings.findChildViewById(rootView, id);
      if (rlReturnReason == null) {
        break missingId;
      }

      id = R.id.sale_return_no_reason_return_info_container;
      FrameLayout saleReturnNoReasonReturnInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (saleReturnNoReasonReturnInfoContainer == null) {
        break missingId;
      }

      id = R.id.sale_return_ppn_containers;
      LinearLayout saleReturnPpnContainers = ViewBindings.findChildViewById(rootView, id);
      if (saleReturnPpnContainers == null) {
        break missingId;
      }

      id = R.id.sale_return_reason_properties_rcv;
      RecyclerView saleReturnReasonPropertiesRcv = ViewBindings.findChildViewById(rootView, id);
      if (saleReturnReasonPropertiesRcv == null) {
        break missingId;
      }

      id = R.id.sale_return_reason_tips;
      TextView saleReturnReasonTips = ViewBindings.findChildViewById(rootView, id);
      if (saleReturnReasonTips == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_return_reason_desc;
      TextView tvReturnReasonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnReasonDesc == null) {
        break missingId;
      }

      id = R.id.tv_return_reason_help;
      ImageView tvReturnReasonHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnReasonHelp == null) {
        break missingId;
      }

      id = R.id.tv_return_reason_name;
      TextView tvReturnReasonName = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnReasonName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      ImageView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups passed. The root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentSaleReturnReasonBinding((LinearLayout) rootView, afterSaleReturnReasonTitle,
          childReturnReasonRcv, binding_line0, rlReturnReason, saleReturnNoReasonReturnInfoContainer,
          saleReturnPpnContainers, saleReturnReasonPropertiesRcv, saleReturnReasonTips, scrollview,
          tvReturnReasonDesc, tvReturnReasonHelp, tvReturnReasonName, tvRight);
    }
    // getResourceName gives the ID's package:type/entry form, so a missing scrollview yields a
    // message ending in :id/scrollview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
