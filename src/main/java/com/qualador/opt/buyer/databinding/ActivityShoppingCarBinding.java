/*
 * Exposes the views of R.layout.activity_shopping_car, including two included sub-layouts that are
 * held as their own binding objects rather than as plain views. inflate builds the tree,
 * optionally adds it to a parent, and hands the root to bind. bind checks fifteen ids in order.
 * For each include, it finds the include's root as a plain View and immediately wraps it with the
 * nested binding class's bind before moving on. A missing id stops binding and throws with that
 * id's resource name. Otherwise the private constructor stores everything in final fields.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.buyer.R;
import com.qualador.opt.optpublic.databinding.LayoutEmptyShoppingCarBinding;
import com.qualador.opt.optpublic.databinding.ToolbarCommon03Binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is set once, by the constructor, and only after bind has found each view.
 */
public final class ActivityShoppingCarBinding implements ViewBinding {
  /**
   * bind casts the passed root to FrameLayout, so the layout's outermost element must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LuBanButton btnSettleAccounts;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final LinearLayout clBottom;

  /**
   * Typed as the included layout's binding class, not as a View. bind builds it from the view
   * found at R.id.layout_empty.
   */
  @NonNull
  public final LayoutEmptyShoppingCarBinding layoutEmpty;

  /**
   * Also a nested binding, built from the view found at R.id.layout_title.
   */
  @NonNull
  public final ToolbarCommon03Binding layoutTitle;

  @NonNull
  public final LinearLayout llPriceArea;

  @NonNull
  public final LinearLayout llSubtract;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final RecyclerView rvShoppingCar;

  @NonNull
  public final AppCompatTextView tvHintServiceCharge;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TextView tvSeeDetail;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  @NonNull
  public final AppCompatTextView tvTitleTotal;

  @NonNull
  public final TextView tvTotalSubtract;

  private ActivityShoppingCarBinding(@NonNull FrameLayout rootView,
      @NonNull LuBanButton btnSettleAccounts, @NonNull CheckBox cbSelectAll,
      @NonNull LinearLayout clBottom, @NonNull LayoutEmptyShoppingCarBinding layoutEmpty,
      @NonNull ToolbarCommon03Binding layoutTitle, @NonNull LinearLayout llPriceArea,
      @NonNull LinearLayout llSubtract, @NonNull RecyclerView rvCoupon,
      @NonNull RecyclerView rvShoppingCar, @NonNull AppCompatTextView tvHintServiceCharge,
      @NonNull AppCompatTextView tvPrice, @NonNull TextView tvSeeDetail,
      @NonNull AppCompatTextView tvSelectAll, @NonNull AppCompatTextView tvTitleTotal,
      @NonNull TextView tvTotalSubtract) {
    this.rootView = rootView;
    this.btnSettleAccounts = btnSettleAccounts;
    this.cbSelectAll = cbSelectAll;
    this.clBottom = clBottom;
    this.layoutEmpty = layoutEmpty;
    this.layoutTitle = layoutTitle;
    this.llPriceArea = llPriceArea;
    this.llSubtract = llSubtract;
    this.rvCoupon = rvCoupon;
    this.rvShoppingCar = rvShoppingCar;
    this.tvHintServiceCharge = tvHintServiceCharge;
    this.tvPrice = tvPrice;
    this.tvSeeDetail = tvSeeDetail;
    this.tvSelectAll = tvSelectAll;
    this.tvTitleTotal = tvTitleTotal;
    this.tvTotalSubtract = tvTotalSubtract;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the new root detached, with no parent to resolve its layout_
    // attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent rather than this layout's
    // root, so attaching is always left to the check below.
    View root = inflater.inflate(R.layout.activity_shopping_car, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Any null lookup breaks out of this block to the throw below. id then still holds the id that
    // failed, so only the first missing view in lookup order is reported.
    missingId: {
      id = R.id.btn_settle_accounts;
      LuBanButton btnSettleAccounts = ViewBindings.findChildViewById(rootView, id);
      if (btnSettleAccounts == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      LinearLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // The include is located by the id set on the include tag, which Android applies to the
      // included layout's root. The null check therefore covers a missing include before the
      // nested binding is built.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Whatever this call throws propagates directly. The break-based reporting below covers only
      // lookups made in this method.
      LayoutEmptyShoppingCarBinding binding_layoutEmpty = LayoutEmptyShoppingCarBinding.bind(layoutEmpty);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Same pattern as the empty-state include. The nested binding is built only after the outer
      // lookup succeeded.
      ToolbarCommon03Binding binding_layoutTitle = ToolbarCommon03Binding.bind(layoutTitle);

      id = R.id.ll_price_area;
      LinearLayout llPriceArea = ViewBindings.findChildViewById(rootView, id);
      if (llPriceArea == null) {
        break missingId;
      }

      id = R.id.ll_subtract;
      LinearLayout llSubtract = ViewBindings.findChildViewById(rootView, id);
      if (llSubtract == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.rv_shopping_car;
      RecyclerView rvShoppingCar = ViewBindings.findChildViewById(rootView, id);
      if (rvShoppingCar == null) {
        break missingId;
      }

      id = R.id.tv_hint_service_charge;
      AppCompatTextView tvHintServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvHintServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_see_detail;
      TextView tvSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      AppCompatTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_title_total;
      AppCompatTextView tvTitleTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_subtract;
      TextView tvTotalSubtract = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSubtract == null) {
        break missingId;
      }

      // Receives the two nested binding objects in place of the raw views found for the includes.
      // The FrameLayout cast fails with a ClassCastException if the root has another type.
      return new ActivityShoppingCarBinding((FrameLayout) rootView, btnSettleAccounts, cbSelectAll,
          clBottom, binding_layoutEmpty, binding_layoutTitle, llPriceArea, llSubtract, rvCoupon,
          rvShoppingCar, tvHintServiceCharge, tvPrice, tvSeeDetail, tvSelectAll, tvTitleTotal,
          tvTotalSubtract);
    }
    // Turns the failed id into its package:id/name form, for example naming layout_title if that
    // include was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any object is created, so a caller never holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
