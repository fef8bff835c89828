/*
 * Gives typed, final references to the nineteen child views of the fragment_alf_public_main
 * layout, from the user header and name row to the property block and the order status icons with
 * their count texts. inflate creates the tree from the layout resource and hands its root to bind,
 * which fetches each child by ID in a fixed order and only then calls the private constructor. A
 * missing child ends binding with a NullPointerException naming that ID, so the returned object
 * never holds a null field. The root must be a LinearLayout for the final cast to succeed.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the fragment_alf_public_main layout, which may be bound to a View within
 * a layout that has it included, or be used for a layout XML file itself.
 */
public final class FragmentAlfPublicMainBinding implements ViewBinding {
  /**
   * The view the layout was inflated into or bound from; getRoot hands it back so callers can add
   * it to a window or parent.
   */
  private final LinearLayout rootView;

  /**
   * Every public field below is final and filled once by the constructor, so it keeps pointing at
   * the same view for the life of the binding.
   */
  public final ConstraintLayout clMineProperty;

  public final FrameLayout flUserHead;

  public final ImageView ivBePay;

  public final ImageView ivCanceledPay;

  public final ImageView ivKkBc;

  public final ImageView ivMinePrice;

  public final ImageView ivPayed;

  public final ImageView ivSetting;

  public final ImageView ivVipLevel;

  /**
   * Typed as LinearLayout like the root, but it is a descendant found by ID, not the root itself.
   */
  public final LinearLayout llUserName;

  public final TextView tvAflUserName;

  public final TextView tvBePayCount;

  public final TextView tvCanceledCount;

  public final TextView tvOderDesc;

  public final TextView tvPayedCount;

  public final TextView tvPersonalDesc;

  public final TextView tvPropertyDesc;

  public final TextView tvPropertyMoney;

  public final TextView tvUserX;

  /**
   * Takes the root plus each child in the same order as the fields; only bind calls it, after
   * every lookup has succeeded.
   */
  private FragmentAlfPublicMainBinding(LinearLayout rootView, ConstraintLayout clMineProperty,
      FrameLayout flUserHead, ImageView ivBePay, ImageView ivCanceledPay, ImageView ivKkBc,
      ImageView ivMinePrice, ImageView ivPayed, ImageView ivSetting, ImageView ivVipLevel,
      LinearLayout llUserName, TextView tvAflUserName, TextView tvBePayCount,
      TextView tvCanceledCount, TextView tvOderDesc, TextView tvPayedCount,
      TextView tvPersonalDesc, TextView tvPropertyDesc, TextView tvPropertyMoney,
      TextView tvUserX) {
    this.rootView = rootView;
    this.clMineProperty = clMineProperty;
    this.flUserHead = flUserHead;
    this.ivBePay = ivBePay;
    this.ivCanceledPay = ivCanceledPay;
    this.ivKkBc = ivKkBc;
    this.ivMinePrice = ivMinePrice;
    this.ivPayed = ivPayed;
    this.ivSetting = ivSetting;
    this.ivVipLevel = ivVipLevel;
    this.llUserName = llUserName;
    this.tvAflUserName = tvAflUserName;
    this.tvBePayCount = tvBePayCount;
    this.tvCanceledCount = tvCanceledCount;
    this.tvOderDesc = tvOderDesc;
    this.tvPayedCount = tvPayedCount;
    this.tvPersonalDesc = tvPersonalDesc;
    this.tvPropertyDesc = tvPropertyDesc;
    this.tvPropertyMoney = tvPropertyMoney;
    this.tvUserX = tvUserX;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout_ attributes get no parent
   * to turn them into layout params until the caller adds it somewhere.
   */
  public static FragmentAlfPublicMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params and adds the root manually, so the value
   * handed to bind is the layout's root, not parent; attachToParent true with a null parent fails
   * on addView.
   */
  public static FragmentAlfPublicMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alf_public_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAlfPublicMainBinding bind(View rootView) {
    // When a child is missing, id still holds the ID that was looked up last.
    int id;
    // Each lookup below sets id before searching; on a null result the break skips the constructor
    // call and falls through to the error, so later views are not looked up.
    missingId: {
      id = R.id.cl_mine_property;
      ConstraintLayout clMineProperty = ViewBindings.findChildViewById(rootView, id);
      if (clMineProperty == null) {
        break missingId;
      }

      id = R.id.fl_user_head;
      FrameLayout flUserHead = ViewBindings.findChildViewById(rootView, id);
      if (flUserHead == null) {
        break missingId;
      }

      id = R.id.iv_be_pay;
      ImageView ivBePay = ViewBindings.findChildViewById(rootView, id);
      if (ivBePay == null) {
        break missingId;
      }

      id = R.id.iv_canceled_pay;
      ImageView ivCanceledPay = ViewBindings.findChildViewById(rootView, id);
      if (ivCanceledPay == null) {
        break missingId;
      }

      id = R.id.iv_kk_bc;
      ImageView ivKkBc = ViewBindings.findChildViewById(rootView, id);
      if (ivKkBc == null) {
        break missingId;
      }

      id = R.id.iv_mine_price;
      ImageView ivMinePrice = ViewBindings.findChildViewById(rootView, id);
      if (ivMinePrice == null) {
        break missingId;
      }

      id = R.id.iv_payed;
      ImageView ivPayed = ViewBindings.findChildViewById(rootView, id);
      if (ivPayed == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // Lookups run in alphabetical ID order, so with several views missing the error reports the
      // first in that order; if both iv_vip_level and tv_user_x were absent, iv_vip_level would be
      // named.
      id = R.id.iv_vip_level;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.tv_afl_user_name;
      TextView tvAflUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvAflUserName == null) {
        break missingId;
      }

      id = R.id.tv_be_pay_count;
      TextView tvBePayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBePayCount == null) {
        break missingId;
      }

      id = R.id.tv_canceled_count;
      TextView tvCanceledCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCanceledCount == null) {
        break missingId;
      }

      id = R.id.tv_oder_desc;
      TextView tvOderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOderDesc == null) {
        break missingId;
      }

      id = R.id.tv_payed_count;
      TextView tvPayedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayedCount == null) {
        break missingId;
      }

      id = R.id.tv_personal_desc;
      TextView tvPersonalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDesc == null) {
        break missingId;
      }

      id = R.id.tv_property_desc;
      TextView tvPropertyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyDesc == null) {
        break missingId;
      }

      id = R.id.tv_property_money;
      TextView tvPropertyMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyMoney == null) {
        break missingId;
      }

      id = R.id.tv_user_x;
      TextView tvUserX = ViewBindings.findChildViewById(rootView, id);
      if (tvUserX == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the cast to LinearLayout is done
      // here, after the children are known to exist.
      return new FragmentAlfPublicMainBinding((LinearLayout) rootView, clMineProperty,
          flUserHead, ivBePay, ivCanceledPay, ivKkBc, ivMinePrice, ivPayed, ivSetting,
          ivVipLevel, llUserName, tvAflUserName, tvBePayCount, tvCanceledCount, tvOderDesc,
          tvPayedCount, tvPersonalDesc, tvPropertyDesc, tvPropertyMoney, tvUserX);
    }
    // Builds the message from the full resource name of whichever ID failed last, so the exception
    // points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
