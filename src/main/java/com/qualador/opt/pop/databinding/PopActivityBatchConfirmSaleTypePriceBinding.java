/*
 * Gives typed access to the 26 child views of R.layout.pop_activity_batch_confirm_sale_type_price
 * and to its LinearLayout root. inflate builds the tree and forwards the root to bind. bind looks
 * each id up in a fixed order inside a labeled block, and the first lookup that returns null
 * breaks out. The code after the block turns the id still held in id into a resource name for a
 * NullPointerException. bind reaches the private constructor only when every lookup succeeds, so
 * each field is set once and none is null.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.pop.R;
import com.qualador.pjt.bubbleview.BubbleTextView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * The fields are public and final, so callers read the views directly and a binding can never be
 * pointed at another tree after bind.
 */
public final class PopActivityBatchConfirmSaleTypePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleTextView bbtGuide;

  @NonNull
  public final RadioGroup biddingTypeRangeGroup;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout ctlImei;

  @NonNull
  public final EditText etBiddingPrice;

  /**
   * The field is typed TextView rather than EditText, so callers get only TextView methods without
   * a cast.
   */
  @NonNull
  public final TextView etBiddingPriceNote;

  @NonNull
  public final EditText etSalePrice;

  @NonNull
  public final FrameLayout flGuide;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBiddingAuction;

  @NonNull
  public final LinearLayout llBiddingPadding;

  @NonNull
  public final LinearLayout llBiddingPriceNote;

  @NonNull
  public final LinearLayout llBiddingStartPrice;

  @NonNull
  public final LinearLayout llBiddingStartPriceRange;

  @NonNull
  public final LinearLayout llBiddingTypeRange;

  @NonNull
  public final LinearLayout llP2PriceTwo;

  /**
   * Because the field is declared as a plain View, a view of any class with this id satisfies the
   * lookup.
   */
  @NonNull
  public final View popConfirmBiddingSaleLine;

  @NonNull
  public final View popConfirmSaleLine;

  @NonNull
  public final RadioButton rbTypeRangeOwnPrice;

  @NonNull
  public final RadioButton rbTypeRangeReferencePrice;

  @NonNull
  public final RadioGroup rgRange;

  @NonNull
  public final SwitchButton sbFixedSale;

  @NonNull
  public final SwitchButton sbSale;

  @NonNull
  public final TextView todayBiddingPrice;

  @NonNull
  public final TextView tvBiddingPriceUnit;

  @NonNull
  public final TextView tvP2PriceTwo;

  private PopActivityBatchConfirmSaleTypePriceBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleTextView bbtGuide, @NonNull RadioGroup biddingTypeRangeGroup,
      @NonNull Button btnConfirm, @NonNull LinearLayout ctlImei, @NonNull EditText etBiddingPrice,
      @NonNull TextView etBiddingPriceNote, @NonNull EditText etSalePrice,
      @NonNull FrameLayout flGuide, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBiddingAuction, @NonNull LinearLayout llBiddingPadding,
      @NonNull LinearLayout llBiddingPriceNote, @NonNull LinearLayout llBiddingStartPrice,
      @NonNull LinearLayout llBiddingStartPriceRange, @NonNull LinearLayout llBiddingTypeRange,
      @NonNull LinearLayout llP2PriceTwo, @NonNull View popConfirmBiddingSaleLine,
      @NonNull View popConfirmSaleLine, @NonNull RadioButton rbTypeRangeOwnPrice,
      @NonNull RadioButton rbTypeRangeReferencePrice, @NonNull RadioGroup rgRange,
      @NonNull SwitchButton sbFixedSale, @NonNull SwitchButton sbSale,
      @NonNull TextView todayBiddingPrice, @NonNull TextView tvBiddingPriceUnit,
      @NonNull TextView tvP2PriceTwo) {
    this.rootView = rootView;
    this.bbtGuide = bbtGuide;
    this.biddingTypeRangeGroup = biddingTypeRangeGroup;
    this.btnConfirm = btnConfirm;
    this.ctlImei = ctlImei;
    this.etBiddingPrice = etBiddingPrice;
    this.etBiddingPriceNote = etBiddingPriceNote;
    this.etSalePrice = etSalePrice;
    this.flGuide = flGuide;
    this.ivClose = ivClose;
    this.llBiddingAuction = llBiddingAuction;
    this.llBiddingPadding = llBiddingPadding;
    this.llBiddingPriceNote = llBiddingPriceNote;
    this.llBiddingStartPrice = llBiddingStartPrice;
    this.llBiddingStartPriceRange = llBiddingStartPriceRange;
    this.llBiddingTypeRange = llBiddingTypeRange;
    this.llP2PriceTwo = llP2PriceTwo;
    this.popConfirmBiddingSaleLine = popConfirmBiddingSaleLine;
    this.popConfirmSaleLine = popConfirmSaleLine;
    this.rbTypeRangeOwnPrice = rbTypeRangeOwnPrice;
    this.rbTypeRangeReferencePrice = rbTypeRangeReferencePrice;
    this.rgRange = rgRange;
    this.sbFixedSale = sbFixedSale;
    this.sbSale = sbSale;
    this.todayBiddingPrice = todayBiddingPrice;
    this.tvBiddingPriceUnit = tvBiddingPriceUnit;
    this.tvP2PriceTwo = tvP2PriceTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopActivityBatchConfirmSaleTypePriceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload gives standalone inflation: no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopActivityBatchConfirmSaleTypePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can generate matching layout params; attach is forced to
    // false and done by hand below.
    View root = inflater.inflate(R.layout.pop_activity_batch_confirm_sale_type_price, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was attached, because its lookups search below
    // root and never consult the parent.
    return bind(root);
  }

  @NonNull
  public static PopActivityBatchConfirmSaleTypePriceBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view when a lookup fails.
    int id;
    missingId: {
      // findChildViewById walks only the children of rootView, calling findViewById on each, so
      // the root itself can never match one of these ids.
      id = R.id.bbt_guide;
      // The generic result is cast to BubbleTextView at this assignment, so a view with this id
      // but of another class throws ClassCastException before the null check runs.
      BubbleTextView bbtGuide = ViewBindings.findChildViewById(rootView, id);
      if (bbtGuide == null) {
        break missingId;
      }

      // Lookups follow field order and the first failure stops the walk. If both
      // bidding_type_range_group and btn_confirm are absent, the break happens here and the
      // message names only bidding_type_range_group.
      id = R.id.bidding_type_range_group;
      RadioGroup biddingTypeRangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (biddingTypeRangeGroup == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ctl_imei;
      LinearLayout ctlImei = ViewBindings.findChildViewById(rootView, id);
      if (ctlImei == null) {
        break missingId;
      }

      id = R.id.et_bidding_price;
      EditText etBiddingPrice = ViewBindings.findChildViewById(rootView, id);
      if (etBiddingPrice == null) {
        break missingId;
      }

      id = R.id.et_bidding_price_note;
      TextView etBiddingPriceNote = ViewBindings.findChildViewById(rootView, id);
      if (etBiddingPriceNote == null) {
        break missingId;
      }

      id = R.id.et_sale_price;
      EditText etSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (etSalePrice == null) {
        break missingId;
      }

      id = R.id.fl_guide;
      FrameLayout flGuide = ViewBindings.findChildViewById(rootView, id);
      if (flGuide == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The six LinearLayout lookups from here on accept any LinearLayout subclass that carries
      // the matching id.
      id = R.id.ll_bidding_auction;
      LinearLayout llBiddingAuction = ViewBindings.findChildViewById(rootView, id);
      if (llBiddingAuction == null) {
        break missingId;
      }

      id = R.id.ll_bidding_padding;
      LinearLayout llBiddingPadding = ViewBindings.findChildViewById(rootView, id);
      if (llBiddingPadding == null) {
        break missingId;
      }

      id = R.id.ll_bidding_price_note;
      LinearLayout llBiddingPriceNote = ViewBindings.findChildViewById(rootView, id);
      if (llBiddingPriceNote == null) {
        break missingId;
      }

      id = R.id.ll_bidding_start_price;
      LinearLayout llBiddingStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (llBiddingStartPrice == null) {
        break missingId;
      }

      id = R.id.ll_bidding_start_price_range;
      LinearLayout llBiddingStartPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (llBiddingStartPriceRange == null) {
        break missingId;
      }

      id = R.id.ll_bidding_type_range;
      LinearLayout llBiddingTypeRange = ViewBindings.findChildViewById(rootView, id);
      if (llBiddingTypeRange == null) {
        break missingId;
      }

      id = R.id.ll_p2_price_two;
      LinearLayout llP2PriceTwo = ViewBindings.findChildViewById(rootView, id);
      if (llP2PriceTwo == null) {
        break missingId;
      }

      // With a plain View target, this check fails only when the id is absent from the tree, never
      // because of the view's class.
      id = R.id.pop_confirm_bidding_sale_line;
      View popConfirmBiddingSaleLine = ViewBindings.findChildViewById(rootView, id);
      if (popConfirmBiddingSaleLine == null) {
        break missingId;
      }

      id = R.id.pop_confirm_sale_line;
      View popConfirmSaleLine = ViewBindings.findChildViewById(rootView, id);
      if (popConfirmSaleLine == null) {
        break missingId;
      }

      id = R.id.rb_type_range_own_price;
      RadioButton rbTypeRangeOwnPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeRangeOwnPrice == null) {
        break missingId;
      }

      id = R.id.rb_type_range_reference_price;
      RadioButton rbTypeRangeReferencePrice = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeRangeReferencePrice == null) {
        break missingId;
      }

      // If an id appears twice, the first child whose subtree yields it through findViewById wins,
      // so which copy gets bound depends on child order.
      id = R.id.rg_range;
      RadioGroup rgRange = ViewBindings.findChildViewById(rootView, id);
      if (rgRange == null) {
        break missingId;
      }

      id = R.id.sb_fixed_sale;
      SwitchButton sbFixedSale = ViewBindings.findChildViewById(rootView, id);
      if (sbFixedSale == null) {
        break missingId;
      }

      id = R.id.sb_sale;
      SwitchButton sbSale = ViewBindings.findChildViewById(rootView, id);
      if (sbSale == null) {
        break missingId;
      }

      id = R.id.today_bidding_price;
      TextView todayBiddingPrice = ViewBindings.findChildViewById(rootView, id);
      if (todayBiddingPrice == null) {
        break missingId;
      }

      id = R.id.tv_bidding_price_unit;
      TextView tvBiddingPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBiddingPriceUnit == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, all 26 locals are non-null.
      id = R.id.tv_p2_price_two;
      TextView tvP2PriceTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvP2PriceTwo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new PopActivityBatchConfirmSaleTypePriceBinding((LinearLayout) rootView, bbtGuide,
          biddingTypeRangeGroup, btnConfirm, ctlImei, etBiddingPrice, etBiddingPriceNote,
          etSalePrice, flGuide, ivClose, llBiddingAuction, llBiddingPadding, llBiddingPriceNote,
          llBiddingStartPrice, llBiddingStartPriceRange, llBiddingTypeRange, llP2PriceTwo,
          popConfirmBiddingSaleLine, popConfirmSaleLine, rbTypeRangeOwnPrice,
          rbTypeRangeReferencePrice, rgRange, sbFixedSale, sbSale, todayBiddingPrice,
          tvBiddingPriceUnit, tvP2PriceTwo);
    }
    // id still holds the value assigned just before the failing lookup. If only tv_p2_price_two is
    // missing, id is R.id.tv_p2_price_two, and getResourceName returns its full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind need no throws clause. A
    // layout that lacks a view fails here, at binding time, rather than at the first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
