/*
 * Binds the views of the fragment_reapply_aftersale_ppn layout into one object with a LinearLayout
 * root and twelve typed, public final child fields. Both inflate overloads build the view tree and
 * pass its root to bind, which is the only place the fields are filled. A caller that already
 * holds an inflated tree can call bind directly. bind resolves every ID before it calls the
 * private constructor, so an instance exists only when all twelve views were found, and its
 * references never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.qualador.opt.optpublic.widget.PjtDivider;

public final class FragmentReapplyAftersalePpnBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot. bind fills it by casting the
   * view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childReturnReasonRcv;

  @NonNull
  public final FrameLayout reapplyAftersaleNoReasonReturnInfoContainer;

  @NonNull
  public final LinearLayout reapplyAftersalePpnContainers;

  @NonNull
  public final RecyclerView reapplyAftersaleReasonPropertiesRcv;

  @NonNull
  public final TextView reapplyAftersaleReasonTips;

  @NonNull
  public final TextView returnReasonTitle;

  @NonNull
  public final RelativeLayout rlReturnReason;

  /**
   * Typed as PjtDivider, so the view with this ID must be of that class for bind to succeed.
   */
  @NonNull
  public final PjtDivider topLine;

  @NonNull
  public final TextView tvReturnReasonDesc;

  /**
   * Declared as ImageView, so bind needs the view with this ID to be an ImageView. A view of
   * another class fails with a ClassCastException at the assignment, not with the missing-view
   * exception.
   */
  @NonNull
  public final ImageView tvReturnReasonHelp;

  @NonNull
  public final TextView tvReturnReasonName;

  @NonNull
  public final ImageView tvRight;

  /**
   * Private, so instances come only from bind after every view has been checked for presence. It
   * stores the references as given, with no further checks.
   */
  private FragmentReapplyAftersalePpnBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childReturnReasonRcv,
      @NonNull FrameLayout reapplyAftersaleNoReasonReturnInfoContainer,
      @NonNull LinearLayout reapplyAftersalePpnContainers,
      @NonNull RecyclerView reapplyAftersaleReasonPropertiesRcv,
      @NonNull TextView reapplyAftersaleReasonTips, @NonNull TextView returnReasonTitle,
      @NonNull RelativeLayout rlReturnReason, @NonNull PjtDivider topLine,
      @NonNull TextView tvReturnReasonDesc, @NonNull ImageView tvReturnReasonHelp,
      @NonNull TextView tvReturnReasonName, @NonNull ImageView tvRight) {
    this.rootView = rootView;
    this.childReturnReasonRcv = childReturnReasonRcv;
    this.reapplyAftersaleNoReasonReturnInfoContainer = reapplyAftersaleNoReasonReturnInfoContainer;
    this.reapplyAftersalePpnContainers = reapplyAftersalePpnContainers;
    this.reapplyAftersaleReasonPropertiesRcv = reapplyAftersaleReasonPropertiesRcv;
    this.reapplyAftersaleReasonTips = reapplyAftersaleReasonTips;
    this.returnReasonTitle = returnReasonTitle;
    this.rlReturnReason = rlReturnReason;
    this.topLine = topLine;
    this.tvReturnReasonDesc = tvReturnReasonDesc;
    this.tvReturnReasonHelp = tvReturnReasonHelp;
    this.tvReturnReasonName = tvReturnReasonName;
    this.tvRight = tvRight;
  }

  /**
   * Returns the same object bind received, typed more narrowly than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReapplyAftersalePpnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReapplyAftersalePpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while leaving the view detached. Attaching is done separately below, so bind
    // always gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_reapply_aftersale_ppn, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs, such as a fragment's already inflated view.
   * rootView itself must be a LinearLayout, or the final cast fails.
   */
  @NonNull
  public static FragmentReapplyAftersalePpnBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the latest lookup, so after a break it names the absent view. IDs
    // are tried in alphabetical order of their names. If both child_return_reason_rcv and tv_right
    // are absent, child_return_reason_rcv is reported.
    missingId: {
      id = R.id.child_return_reason_rcv;
      // findChildViewById returns null when no descendant has the ID. The declared variable type
      // acts as an unchecked cast on the result.
      RecyclerView childReturnReasonRcv = ViewBindings.findChildViewById(rootView, id);
      if (childReturnReasonRcv == null) {
        break missingId;
      }

      id = R.id.reapply_aftersale_no_reason_return_info_container;
      FrameLayout reapplyAftersaleNoReasonReturnInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (reapplyAftersaleNoReasonReturnInfoContainer == null) {
        break missingId;
      }

      id = R.id.reapply_aftersale_ppn_containers;
      LinearLayout reapplyAftersalePpnContainers = ViewBindings.findChildViewById(rootView, id);
      if (reapplyAftersalePpnContainers == null) {
        break missingId;
      }

      id = R.id.reapply_aftersale_reason_properties_rcv;
      RecyclerView reapplyAftersaleReasonPropertiesRcv = ViewBindings.findChildViewById(rootView, id);
      if (reapplyAftersaleReasonPropertiesRcv == null) {
        break missingId;
      }

      id = R.id.reapply_aftersale_reason_tips;
      TextView reapplyAftersaleReasonTips = ViewBindings.findChildViewById(rootView, id);
      if (reapplyAftersaleReasonTips == null) {
        break missingId;
      }

      id = R.id.return_reason_title;
      TextView returnReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnReasonTitle == null) {
        break missingId;
      }

      id = R.id.rl_return_reason;
      RelativeLayout rlReturnReason = ViewBindings.findChildViewById(rootView, id);
      if (rlReturnReason == null) {
        break missingId;
      }

      id = R.id.top_line;
      PjtDivider topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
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

      // Reached only when all twelve lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentReapplyAftersalePpnBinding((LinearLayout) rootView, childReturnReasonRcv,
          reapplyAftersaleNoReasonReturnInfoContainer, reapplyAftersalePpnContainers,
          reapplyAftersaleReasonPropertiesRcv, reapplyAftersaleReasonTips, returnReasonTitle,
          rlReturnReason, topLine, tvReturnReasonDesc, tvReturnReasonHelp, tvReturnReasonName,
          tvRight);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing tv_right
    // gives a message ending in :id/tv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
