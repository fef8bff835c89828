/*
 * Binds the layout_aftersale_detail_header layout: a LinearLayout root holding a step view, four
 * LinearLayout sections, a tips anchor and icon, seven TextViews, and an included layout. The
 * included layout is exposed as its own LayoutBeijiankuTipsBinding rather than as a View. inflate
 * inflates without attaching, optionally adds the root to parent, then hands it to bind. bind
 * resolves the fifteen children in a fixed order. It either returns an instance with every field
 * set or throws, naming the first id it could not find.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;
import com.rensalia.stepview.StepView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAftersaleDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included layout, not its root view, so callers reach the included
   * layout's views through this object.
   */
  @NonNull
  public final LayoutBeijiankuTipsBinding beijiankuTips;

  @NonNull
  public final StepView headerStepView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llSuccess;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tipsAnchor;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final TextView tvCancelTips;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvReturnPrice;

  @NonNull
  public final TextView tvSuccPrice;

  @NonNull
  public final TextView tvSuccTips;

  @NonNull
  public final TextView tvSuccTitle;

  @NonNull
  public final TextView tvTips;

  private LayoutAftersaleDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBeijiankuTipsBinding beijiankuTips, @NonNull StepView headerStepView,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llFail, @NonNull LinearLayout llNormal,
      @NonNull LinearLayout llSuccess, @NonNull View tipsAnchor, @NonNull ImageView tipsIcon,
      @NonNull TextView tvCancelTips, @NonNull TextView tvOnline, @NonNull TextView tvReturnPrice,
      @NonNull TextView tvSuccPrice, @NonNull TextView tvSuccTips, @NonNull TextView tvSuccTitle,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.beijiankuTips = beijiankuTips;
    this.headerStepView = headerStepView;
    this.llCancel = llCancel;
    this.llFail = llFail;
    this.llNormal = llNormal;
    this.llSuccess = llSuccess;
    this.tipsAnchor = tipsAnchor;
    this.tipsIcon = tipsIcon;
    this.tvCancelTips = tvCancelTips;
    this.tvOnline = tvOnline;
    this.tvReturnPrice = tvReturnPrice;
    this.tvSuccPrice = tvSuccPrice;
    this.tvSuccTips = tvSuccTips;
    this.tvSuccTitle = tvSuccTitle;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAftersaleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAftersaleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. With
    // attachToRoot false, the call returns the inflated view, which bind expects. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.layout_aftersale_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAftersaleDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves the block, id
    // names exactly the view that was missing. Example: if the first nine views are found and
    // tv_online is not, id equals R.id.tv_online. The remaining five lookups are skipped, and the
    // exception message names tv_online.
    missingId: {
      id = R.id.beijianku_tips;
      View beijiankuTips = ViewBindings.findChildViewById(rootView, id);
      if (beijiankuTips == null) {
        break missingId;
      }
      // The included view is bound right after it is found, before the other lookups. Any
      // exception from LayoutBeijiankuTipsBinding.bind therefore propagates ahead of a
      // missing-view error for a later id.
      LayoutBeijiankuTipsBinding binding_beijiankuTips = LayoutBeijiankuTipsBinding.bind(beijiankuTips);

      id = R.id.header_stepView;
      StepView headerStepView = ViewBindings.findChildViewById(rootView, id);
      if (headerStepView == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_fail;
      LinearLayout llFail = ViewBindings.findChildViewById(rootView, id);
      if (llFail == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.tips_anchor;
      View tipsAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tipsAnchor == null) {
        break missingId;
      }

      id = R.id.tips_icon;
      ImageView tipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipsIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel_tips;
      TextView tvCancelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTips == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_return_price;
      TextView tvReturnPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnPrice == null) {
        break missingId;
      }

      id = R.id.tv_succ_price;
      TextView tvSuccPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccPrice == null) {
        break missingId;
      }

      id = R.id.tv_succ_tips;
      TextView tvSuccTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccTips == null) {
        break missingId;
      }

      id = R.id.tv_succ_title;
      TextView tvSuccTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeed. A missing child is therefore
      // reported before a root that is not a LinearLayout can throw ClassCastException.
      return new LayoutAftersaleDetailHeaderBinding((LinearLayout) rootView, binding_beijiankuTips,
          headerStepView, llCancel, llFail, llNormal, llSuccess, tipsAnchor, tipsIcon, tvCancelTips,
          tvOnline, tvReturnPrice, tvSuccPrice, tvSuccTips, tvSuccTitle, tvTips);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
