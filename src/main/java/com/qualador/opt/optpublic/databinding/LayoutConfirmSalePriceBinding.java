/*
 * Binds the sale-price layout: it inflates layout_confirm_sale_price or takes an inflated root,
 * finds eleven child views by id, and keeps them in final fields next to the LinearLayout root.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor. So
 * each instance holds a non-null reference to every view. The lookups run in a fixed order inside
 * a labelled block. The first one that fails leaves the block and becomes a NullPointerException,
 * so a partly bound object is never returned.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class LayoutConfirmSalePriceBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts it to LinearLayout, so a root of another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPaipaiPriceTab;

  @NonNull
  public final FrameLayout flPlatformPriceTab;

  @NonNull
  public final FrameLayout flSelfPriceTab;

  @NonNull
  public final ImageView ivPlatformPriceHelp;

  @NonNull
  public final LinearLayout llPriceArea;

  @NonNull
  public final LinearLayout llReferencePrice;

  @NonNull
  public final LinearLayout llSelfPrice;

  @NonNull
  public final RecyclerView rvReferencePrice;

  @NonNull
  public final TextView tvPaipaiPriceTab;

  @NonNull
  public final TextView tvPlatformPriceTab;

  @NonNull
  public final TextView tvSelfPriceTab;

  private LayoutConfirmSalePriceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPaipaiPriceTab, @NonNull FrameLayout flPlatformPriceTab,
      @NonNull FrameLayout flSelfPriceTab, @NonNull ImageView ivPlatformPriceHelp,
      @NonNull LinearLayout llPriceArea, @NonNull LinearLayout llReferencePrice,
      @NonNull LinearLayout llSelfPrice, @NonNull RecyclerView rvReferencePrice,
      @NonNull TextView tvPaipaiPriceTab, @NonNull TextView tvPlatformPriceTab,
      @NonNull TextView tvSelfPriceTab) {
    this.rootView = rootView;
    this.flPaipaiPriceTab = flPaipaiPriceTab;
    this.flPlatformPriceTab = flPlatformPriceTab;
    this.flSelfPriceTab = flSelfPriceTab;
    this.ivPlatformPriceHelp = ivPlatformPriceHelp;
    this.llPriceArea = llPriceArea;
    this.llReferencePrice = llReferencePrice;
    this.llSelfPrice = llSelfPrice;
    this.rvReferencePrice = rvReferencePrice;
    this.tvPaipaiPriceTab = tvPaipaiPriceTab;
    this.tvPlatformPriceTab = tvPlatformPriceTab;
    this.tvSelfPriceTab = tvSelfPriceTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the root is inflated with no container to build its
   * layout params from. The caller adds it somewhere afterwards.
   */
  @NonNull
  public static LayoutConfirmSalePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmSalePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the layout's
    // own root rather than the parent, and bind gets the view it expects.
    View root = inflater.inflate(R.layout.layout_confirm_sale_price, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id among the children of rootView with ViewBindings.findChildViewById
   * and passes the results to the constructor in field order.
   */
  @NonNull
  public static LayoutConfirmSalePriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks past the return, so control reaches the throw with id still holding the
    // id that was not found. For example, if ll_price_area is absent, the four earlier lookups
    // succeed and id equals R.id.ll_price_area when the break runs. The last six lookups are
    // skipped, and the message names ll_price_area.
    missingId: {
      id = R.id.fl_paipai_price_tab;
      FrameLayout flPaipaiPriceTab = ViewBindings.findChildViewById(rootView, id);
      if (flPaipaiPriceTab == null) {
        break missingId;
      }

      id = R.id.fl_platform_price_tab;
      FrameLayout flPlatformPriceTab = ViewBindings.findChildViewById(rootView, id);
      if (flPlatformPriceTab == null) {
        break missingId;
      }

      id = R.id.fl_self_price_tab;
      FrameLayout flSelfPriceTab = ViewBindings.findChildViewById(rootView, id);
      if (flSelfPriceTab == null) {
        break missingId;
      }

      id = R.id.iv_platform_price_help;
      ImageView ivPlatformPriceHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformPriceHelp == null) {
        break missingId;
      }

      id = R.id.ll_price_area;
      LinearLayout llPriceArea = ViewBindings.findChildViewById(rootView, id);
      if (llPriceArea == null) {
        break missingId;
      }

      id = R.id.ll_reference_price;
      LinearLayout llReferencePrice = ViewBindings.findChildViewById(rootView, id);
      if (llReferencePrice == null) {
        break missingId;
      }

      id = R.id.ll_self_price;
      LinearLayout llSelfPrice = ViewBindings.findChildViewById(rootView, id);
      if (llSelfPrice == null) {
        break missingId;
      }

      id = R.id.rv_reference_price;
      RecyclerView rvReferencePrice = ViewBindings.findChildViewById(rootView, id);
      if (rvReferencePrice == null) {
        break missingId;
      }

      id = R.id.tv_paipai_price_tab;
      TextView tvPaipaiPriceTab = ViewBindings.findChildViewById(rootView, id);
      if (tvPaipaiPriceTab == null) {
        break missingId;
      }

      id = R.id.tv_platform_price_tab;
      TextView tvPlatformPriceTab = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformPriceTab == null) {
        break missingId;
      }

      id = R.id.tv_self_price_tab;
      TextView tvSelfPriceTab = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfPriceTab == null) {
        break missingId;
      }

      // Reached only after all eleven null checks pass.
      return new LayoutConfirmSalePriceBinding((LinearLayout) rootView, flPaipaiPriceTab,
          flPlatformPriceTab, flSelfPriceTab, ivPlatformPriceHelp, llPriceArea, llReferencePrice,
          llSelfPrice, rvReferencePrice, tvPaipaiPriceTab, tvPlatformPriceTab, tvSelfPriceTab);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
