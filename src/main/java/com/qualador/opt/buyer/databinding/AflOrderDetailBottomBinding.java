/*
 * Binds the order detail footer afl_order_detail_bottom, the largest layout here with seventeen
 * required children: a SleTextButton, four LinearLayout groups, two images and ten text views
 * under a LinearLayout root. inflate creates the tree and passes it to bind, which checks every ID
 * in field order; one absent view aborts the whole binding with a NullPointerException naming it.
 * Because the constructor receives every child already resolved, a binding never holds a partial
 * set, and callers may use any field without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.freddy.silhouette.widget.button.SleTextButton;

public final class AflOrderDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SleTextButton from an external widget library; the view at extra_tv must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SleTextButton extraTv;

  /**
   * This and the next three LinearLayout fields must be LinearLayout or subclasses at their IDs,
   * since the cast happens when bind assigns them.
   */
  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final LinearLayout llPayDesc;

  @NonNull
  public final LinearLayout llServiceFee;

  @NonNull
  public final LinearLayout llYjDesc;

  /**
   * statusImgv and statusImgvTwo are separate required views; a layout that drops either one fails
   * bind even if the other is present.
   */
  @NonNull
  public final ImageView statusImgv;

  @NonNull
  public final ImageView statusImgvTwo;

  @NonNull
  public final TextView titleQk;

  @NonNull
  public final TextView titleYj;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvFklx;

  @NonNull
  public final TextView tvQkDesc;

  @NonNull
  public final TextView tvQkMoney;

  @NonNull
  public final TextView tvServerFee;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvYjDesc;

  @NonNull
  public final TextView tvYjMoney;

  private AflOrderDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull SleTextButton extraTv, @NonNull LinearLayout llDelivery,
      @NonNull LinearLayout llPayDesc, @NonNull LinearLayout llServiceFee,
      @NonNull LinearLayout llYjDesc, @NonNull ImageView statusImgv,
      @NonNull ImageView statusImgvTwo, @NonNull TextView titleQk, @NonNull TextView titleYj,
      @NonNull TextView tvDeliveryFee, @NonNull TextView tvFklx, @NonNull TextView tvQkDesc,
      @NonNull TextView tvQkMoney, @NonNull TextView tvServerFee, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvYjDesc, @NonNull TextView tvYjMoney) {
    this.rootView = rootView;
    this.extraTv = extraTv;
    this.llDelivery = llDelivery;
    this.llPayDesc = llPayDesc;
    this.llServiceFee = llServiceFee;
    this.llYjDesc = llYjDesc;
    this.statusImgv = statusImgv;
    this.statusImgvTwo = statusImgvTwo;
    this.titleQk = titleQk;
    this.titleYj = titleYj;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvFklx = tvFklx;
    this.tvQkDesc = tvQkDesc;
    this.tvQkMoney = tvQkMoney;
    this.tvServerFee = tvServerFee;
    this.tvTotalPrice = tvTotalPrice;
    this.tvYjDesc = tvYjDesc;
    this.tvYjMoney = tvYjMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AflOrderDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with default layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AflOrderDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind casts to
    // LinearLayout; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.afl_order_detail_bottom, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException; with no parent, the one-argument overload applies.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AflOrderDetailBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order follows field order, so the failure reported is the first missing ID in that
      // sequence, not every missing one.
      id = R.id.extra_tv;
      SleTextButton extraTv = ViewBindings.findChildViewById(rootView, id);
      if (extraTv == null) {
        break missingId;
      }

      id = R.id.ll_delivery;
      LinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.ll_pay_desc;
      LinearLayout llPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (llPayDesc == null) {
        break missingId;
      }

      id = R.id.ll_service_fee;
      LinearLayout llServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (llServiceFee == null) {
        break missingId;
      }

      id = R.id.ll_yj_desc;
      LinearLayout llYjDesc = ViewBindings.findChildViewById(rootView, id);
      if (llYjDesc == null) {
        break missingId;
      }

      id = R.id.status_imgv;
      ImageView statusImgv = ViewBindings.findChildViewById(rootView, id);
      if (statusImgv == null) {
        break missingId;
      }

      id = R.id.status_imgv_two;
      ImageView statusImgvTwo = ViewBindings.findChildViewById(rootView, id);
      if (statusImgvTwo == null) {
        break missingId;
      }

      // Seven views have been found by this point; they are discarded if any later lookup fails.
      id = R.id.title_qk;
      TextView titleQk = ViewBindings.findChildViewById(rootView, id);
      if (titleQk == null) {
        break missingId;
      }

      id = R.id.title_yj;
      TextView titleYj = ViewBindings.findChildViewById(rootView, id);
      if (titleYj == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fee;
      TextView tvDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tv_fklx;
      TextView tvFklx = ViewBindings.findChildViewById(rootView, id);
      if (tvFklx == null) {
        break missingId;
      }

      id = R.id.tv_qk_desc;
      TextView tvQkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQkDesc == null) {
        break missingId;
      }

      id = R.id.tv_qk_money;
      TextView tvQkMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvQkMoney == null) {
        break missingId;
      }

      id = R.id.tv_server_fee;
      TextView tvServerFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServerFee == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_yj_desc;
      TextView tvYjDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvYjDesc == null) {
        break missingId;
      }

      // Last of the seventeen lookups; only after it succeeds can the binding be built.
      id = R.id.tv_yj_money;
      TextView tvYjMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvYjMoney == null) {
        break missingId;
      }

      // All seventeen references are non-null here, matching the @NonNull constructor parameters,
      // and the root cast to LinearLayout happens only at this step.
      return new AflOrderDetailBottomBinding((LinearLayout) rootView, extraTv, llDelivery,
          llPayDesc, llServiceFee, llYjDesc, statusImgv, statusImgvTwo, titleQk, titleYj,
          tvDeliveryFee, tvFklx, tvQkDesc, tvQkMoney, tvServerFee, tvTotalPrice, tvYjDesc,
          tvYjMoney);
    }
    // Example: if tv_yj_money is missing, the sixteen earlier lookups succeeded and id still
    // equals R.id.tv_yj_money, so the message ends in :id/tv_yj_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
