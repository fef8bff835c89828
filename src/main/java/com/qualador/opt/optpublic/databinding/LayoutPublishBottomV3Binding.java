/*
 * Wraps the inflated bottom section of a publish screen and holds typed references to its ad
 * image, two list sections with their containers, coupon and title texts, a hint text, and a
 * nested binding for an included block. Both inflate overloads load the layout and pass the
 * resulting tree to bind. bind finds every child by id and builds the instance through the private
 * constructor, or throws if a child is missing. Callers then read the public final fields and
 * getRoot(); since every field is set once, one instance stays tied to one inflated tree.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

/**
 * {@link ViewBinding} for {@code layout/layout_publish_bottom_v3.xml}
 */
public final class LayoutPublishBottomV3Binding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to LinearLayout, so a layout whose
   * root is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageAd;

  /**
   * This holds a nested binding rather than a View. The root of the included layout is passed to
   * that binding's own bind, so the included children are reached through this field's members.
   */
  @NonNull
  public final PublishValueAddedServiceBinding includeValueAddedService;

  @NonNull
  public final LinearLayout llOpt;

  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final RecyclerView rvOpt;

  @NonNull
  public final RecyclerView rvPop;

  @NonNull
  public final TextView tvCouponOpt;

  @NonNull
  public final TextView tvCouponPop;

  @NonNull
  public final TextView tvHaveMinOpertaionalCenterHint;

  @NonNull
  public final TextView tvOptTitle;

  @NonNull
  public final TextView tvPopTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument in the tree.
   */
  private LayoutPublishBottomV3Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageAd,
      @NonNull PublishValueAddedServiceBinding includeValueAddedService,
      @NonNull LinearLayout llOpt, @NonNull LinearLayout llPop, @NonNull RecyclerView rvOpt,
      @NonNull RecyclerView rvPop, @NonNull TextView tvCouponOpt, @NonNull TextView tvCouponPop,
      @NonNull TextView tvHaveMinOpertaionalCenterHint, @NonNull TextView tvOptTitle,
      @NonNull TextView tvPopTitle) {
    this.rootView = rootView;
    this.imageAd = imageAd;
    this.includeValueAddedService = includeValueAddedService;
    this.llOpt = llOpt;
    this.llPop = llPop;
    this.rvOpt = rvOpt;
    this.rvPop = rvPop;
    this.tvCouponOpt = tvCouponOpt;
    this.tvCouponPop = tvCouponPop;
    this.tvHaveMinOpertaionalCenterHint = tvHaveMinOpertaionalCenterHint;
    this.tvOptTitle = tvOptTitle;
    this.tvPopTitle = tvPopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPublishBottomV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublishBottomV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is always false
    // here. Any attach happens in the next step, so bind always starts from the same freshly
    // inflated root.
    View root = inflater.inflate(R.layout.layout_publish_bottom_v3, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublishBottomV3Binding bind(@NonNull View rootView) {
    // Resolves each required child in order; the id of the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.image_ad;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. If rootView is not a ViewGroup, every lookup returns null, and the error names
      // image_ad, the first id checked.
      AppCompatImageView imageAd = ViewBindings.findChildViewById(rootView, id);
      if (imageAd == null) {
        break missingId;
      }

      id = R.id.include_value_added_service;
      View includeValueAddedService = ViewBindings.findChildViewById(rootView, id);
      if (includeValueAddedService == null) {
        break missingId;
      }
      // This runs only after the include root is found. A problem inside the included layout
      // surfaces from that nested bind, not from this method's missing-id path.
      PublishValueAddedServiceBinding binding_includeValueAddedService = PublishValueAddedServiceBinding.bind(includeValueAddedService);

      id = R.id.ll_opt;
      LinearLayout llOpt = ViewBindings.findChildViewById(rootView, id);
      if (llOpt == null) {
        break missingId;
      }

      id = R.id.ll_pop;
      LinearLayout llPop = ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      id = R.id.rv_opt;
      RecyclerView rvOpt = ViewBindings.findChildViewById(rootView, id);
      if (rvOpt == null) {
        break missingId;
      }

      id = R.id.rv_pop;
      RecyclerView rvPop = ViewBindings.findChildViewById(rootView, id);
      if (rvPop == null) {
        break missingId;
      }

      id = R.id.tv_coupon_opt;
      TextView tvCouponOpt = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponOpt == null) {
        break missingId;
      }

      id = R.id.tv_coupon_pop;
      TextView tvCouponPop = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPop == null) {
        break missingId;
      }

      id = R.id.tv_have_min_opertaional_center_hint;
      TextView tvHaveMinOpertaionalCenterHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveMinOpertaionalCenterHint == null) {
        break missingId;
      }

      id = R.id.tv_opt_title;
      TextView tvOptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptTitle == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopTitle == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups found a view.
      return new LayoutPublishBottomV3Binding((LinearLayout) rootView, imageAd,
          binding_includeValueAddedService, llOpt, llPop, rvOpt, rvPop, tvCouponOpt, tvCouponPop,
          tvHaveMinOpertaionalCenterHint, tvOptTitle, tvPopTitle);
    }
    // id still holds the lookup that broke out. For example, a missing rv_pop leaves id at
    // R.id.rv_pop, and its full resource name (package:type/entry) goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
