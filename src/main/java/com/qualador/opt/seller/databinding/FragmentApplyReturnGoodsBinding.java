/*
 * Binds the apply-return-goods fragment layout, a RelativeLayout root with twenty-one required
 * descendants. These include a confirm button, a tip area, a tab layout, express and self-fetch
 * detail containers, and text views for product, IMEI, SKU, person and address details. The
 * inflate overloads build the tree and pass the root to bind, which looks up every child by id in
 * field declaration order. bind aborts at the first missing child with a NullPointerException
 * naming that id, and otherwise calls the private constructor with all of them. The instance only
 * holds these references and adds no behaviour.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.luban.widget.LuBanTabLayout;
import com.qualador.opt.seller.R;

public final class FragmentApplyReturnGoodsBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout only after all lookups pass, so a ViewGroup root
   * of another type that holds every child throws ClassCastException at that final step.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * LuBanButton and LuBanTabLayout come from the com.qualador.luban package; if the view behind
   * the id is of another class, assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final LuBanButton btnConfirmReturn;

  @NonNull
  public final FrameLayout flTipArea;

  @NonNull
  public final LinearLayout llExpressDetail;

  @NonNull
  public final LinearLayout llReturnInfo;

  @NonNull
  public final LinearLayout llSelfFetchDetail;

  @NonNull
  public final LuBanTabLayout tabLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvExpressReceiveAddress;

  @NonNull
  public final TextView tvExpressReceivePerson;

  @NonNull
  public final TextView tvExpressReturnAddressTitle;

  @NonNull
  public final TextView tvImeiNumber;

  @NonNull
  public final TextView tvImeiNumberTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProductNo;

  @NonNull
  public final TextView tvProductNoTitle;

  @NonNull
  public final TextView tvSelfCopy;

  @NonNull
  public final TextView tvSelfFetchAddress;

  @NonNull
  public final TextView tvSelfFetchAddressTitle;

  @NonNull
  public final TextView tvSelfFetchPerson;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvTip;

  /**
   * Argument order must match both the field list and the call in bind; with twenty-one arguments,
   * mostly TextView, swapping two still compiles but wires the wrong views to the fields.
   */
  private FragmentApplyReturnGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull LuBanButton btnConfirmReturn, @NonNull FrameLayout flTipArea,
      @NonNull LinearLayout llExpressDetail, @NonNull LinearLayout llReturnInfo,
      @NonNull LinearLayout llSelfFetchDetail, @NonNull LuBanTabLayout tabLayout,
      @NonNull TextView tvEdit, @NonNull TextView tvExpressReceiveAddress,
      @NonNull TextView tvExpressReceivePerson, @NonNull TextView tvExpressReturnAddressTitle,
      @NonNull TextView tvImeiNumber, @NonNull TextView tvImeiNumberTitle, @NonNull TextView tvName,
      @NonNull TextView tvProductNo, @NonNull TextView tvProductNoTitle,
      @NonNull TextView tvSelfCopy, @NonNull TextView tvSelfFetchAddress,
      @NonNull TextView tvSelfFetchAddressTitle, @NonNull TextView tvSelfFetchPerson,
      @NonNull TextView tvSkuName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnConfirmReturn = btnConfirmReturn;
    this.flTipArea = flTipArea;
    this.llExpressDetail = llExpressDetail;
    this.llReturnInfo = llReturnInfo;
    this.llSelfFetchDetail = llSelfFetchDetail;
    this.tabLayout = tabLayout;
    this.tvEdit = tvEdit;
    this.tvExpressReceiveAddress = tvExpressReceiveAddress;
    this.tvExpressReceivePerson = tvExpressReceivePerson;
    this.tvExpressReturnAddressTitle = tvExpressReturnAddressTitle;
    this.tvImeiNumber = tvImeiNumber;
    this.tvImeiNumberTitle = tvImeiNumberTitle;
    this.tvName = tvName;
    this.tvProductNo = tvProductNo;
    this.tvProductNoTitle = tvProductNoTitle;
    this.tvSelfCopy = tvSelfCopy;
    this.tvSelfFetchAddress = tvSelfFetchAddress;
    this.tvSelfFetchAddressTitle = tvSelfFetchAddressTitle;
    this.tvSelfFetchPerson = tvSelfFetchPerson;
    this.tvSkuName = tvSkuName;
    this.tvTip = tvTip;
  }

  /**
   * Returns the RelativeLayout root typed narrower than the View that ViewBinding declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyReturnGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyReturnGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation; attaching separately keeps
    // the inflated RelativeLayout as the view passed to bind. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_apply_return_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyReturnGoodsBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing id is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with break,
    // while id keeps the id of the lookup in progress.
    missingId: {
      id = R.id.btn_confirm_return;
      // findChildViewById searches the root's children and their descendants and returns null if
      // nothing matches, so views nested at any depth below the root resolve from the root alone.
      LuBanButton btnConfirmReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmReturn == null) {
        break missingId;
      }

      id = R.id.fl_tip_area;
      FrameLayout flTipArea = ViewBindings.findChildViewById(rootView, id);
      if (flTipArea == null) {
        break missingId;
      }

      id = R.id.ll_express_detail;
      LinearLayout llExpressDetail = ViewBindings.findChildViewById(rootView, id);
      if (llExpressDetail == null) {
        break missingId;
      }

      id = R.id.ll_return_info;
      LinearLayout llReturnInfo = ViewBindings.findChildViewById(rootView, id);
      if (llReturnInfo == null) {
        break missingId;
      }

      id = R.id.ll_self_fetch_detail;
      LinearLayout llSelfFetchDetail = ViewBindings.findChildViewById(rootView, id);
      if (llSelfFetchDetail == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LuBanTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_express_receive_address;
      TextView tvExpressReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_express_receive_person;
      TextView tvExpressReceivePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressReceivePerson == null) {
        break missingId;
      }

      id = R.id.tv_express_return_address_title;
      TextView tvExpressReturnAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressReturnAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_imei_number;
      TextView tvImeiNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiNumber == null) {
        break missingId;
      }

      id = R.id.tv_imei_number_title;
      TextView tvImeiNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_product_no;
      TextView tvProductNo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNo == null) {
        break missingId;
      }

      id = R.id.tv_product_no_title;
      TextView tvProductNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_self_copy;
      TextView tvSelfCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfCopy == null) {
        break missingId;
      }

      id = R.id.tv_self_fetch_address;
      TextView tvSelfFetchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfFetchAddress == null) {
        break missingId;
      }

      id = R.id.tv_self_fetch_address_title;
      TextView tvSelfFetchAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfFetchAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_self_fetch_person;
      TextView tvSelfFetchPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfFetchPerson == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null, which is what makes every
      // @NonNull field hold.
      return new FragmentApplyReturnGoodsBinding((RelativeLayout) rootView, btnConfirmReturn,
          flTipArea, llExpressDetail, llReturnInfo, llSelfFetchDetail, tabLayout, tvEdit,
          tvExpressReceiveAddress, tvExpressReceivePerson, tvExpressReturnAddressTitle,
          tvImeiNumber, tvImeiNumberTitle, tvName, tvProductNo, tvProductNoTitle, tvSelfCopy,
          tvSelfFetchAddress, tvSelfFetchAddressTitle, tvSelfFetchPerson, tvSkuName, tvTip);
    }
    // Because id is reassigned just before each lookup, it equals the id whose lookup failed; e.g.
    // a layout without tv_sku_name passes the first nineteen lookups and reports that name.
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
