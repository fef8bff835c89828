/*
 * Binds the product-info layout, whose root is a ConstraintLayout, to typed fields covering text
 * views, two dividers, a framed rounded image, six RelativeLayout containers and two
 * LinearLayoutCompat groups. Both inflate overloads parse the layout and pass its top view to
 * bind. bind looks up all 25 child views by id in turn and stops at the first missing one with a
 * NullPointerException. Otherwise it hands every reference to the private constructor. Callers
 * then read or change the views through the public fields; the binding holds references only and
 * updates nothing itself.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.luban.widget.EllipsizeTextView;
import com.qualador.opt.buyer.R;
import com.qualador.opt.optpublic.widget.PjtDivider;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeBuyerProductDetailProductInfoLayoutBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is not looked up: bind casts the view it receives, so the
   * layout's top element must be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final TextView buyerOrderProductNoContent;

  /**
   * Declared as EllipsizeTextView rather than TextView, so the element with this id must be that
   * class or a subclass, or the cast in bind throws ClassCastException.
   */
  public final EllipsizeTextView buyerProductDetailName;

  public final TextView buyerProductDetailSkuName;

  public final TextView buyerProductImeiContent;

  public final TextView buyerProductImeiTitle;

  public final TextView buyerProductPpContent;

  public final TextView buyerProductProviderContent;

  public final TextView buyerProductProviderTitle;

  public final TextView buyerProductProviderView;

  public final TextView buyerProductSealingBagNo;

  public final TextView buyerProductSealingBagNoTitle;

  /**
   * Typed as the project's PjtDivider, and dividerVideo below uses the same type; each cast in
   * bind requires that class for the matching id.
   */
  public final PjtDivider divider;

  public final PjtDivider dividerVideo;

  public final FrameLayout flPic;

  /**
   * RoundedImageView from the makeramen library; the element with iv_pic must be of that type for
   * the cast in bind to succeed.
   */
  public final RoundedImageView ivPic;

  /**
   * The six RelativeLayout fields are containers, each fetched by its own id apart from any text
   * views inside them, so callers can act on a container as a whole.
   */
  public final RelativeLayout llBuyerProductImei;

  public final RelativeLayout llBuyerProductNo;

  public final RelativeLayout llBuyerProductPp;

  public final RelativeLayout llBuyerProductProviderCert;

  public final RelativeLayout llBuyerProductProviderTitle;

  public final RelativeLayout llBuyerProductSealingBagNo;

  /**
   * llNo and llPrice use the androidx appcompat LinearLayoutCompat, and the layout elements for
   * these ids must match that class.
   */
  public final LinearLayoutCompat llNo;

  public final LinearLayoutCompat llPrice;

  public final TextView tvPicNumber;

  public final TextView tvTitleProductNo;

  /**
   * Only bind calls this, and only once all 25 lookups have returned non-null. Each reference is
   * stored as given, so every public field of a finished binding is non-null.
   */
  private IncludeBuyerProductDetailProductInfoLayoutBinding(ConstraintLayout rootView,
      TextView buyerOrderProductNoContent,
      EllipsizeTextView buyerProductDetailName,
      TextView buyerProductDetailSkuName, TextView buyerProductImeiContent,
      TextView buyerProductImeiTitle, TextView buyerProductPpContent,
      TextView buyerProductProviderContent, TextView buyerProductProviderTitle,
      TextView buyerProductProviderView, TextView buyerProductSealingBagNo,
      TextView buyerProductSealingBagNoTitle, PjtDivider divider,
      PjtDivider dividerVideo, FrameLayout flPic,
      RoundedImageView ivPic, RelativeLayout llBuyerProductImei,
      RelativeLayout llBuyerProductNo, RelativeLayout llBuyerProductPp,
      RelativeLayout llBuyerProductProviderCert,
      RelativeLayout llBuyerProductProviderTitle,
      RelativeLayout llBuyerProductSealingBagNo, LinearLayoutCompat llNo,
      LinearLayoutCompat llPrice, TextView tvPicNumber,
      TextView tvTitleProductNo) {
    this.rootView = rootView;
    this.buyerOrderProductNoContent = buyerOrderProductNoContent;
    this.buyerProductDetailName = buyerProductDetailName;
    this.buyerProductDetailSkuName = buyerProductDetailSkuName;
    this.buyerProductImeiContent = buyerProductImeiContent;
    this.buyerProductImeiTitle = buyerProductImeiTitle;
    this.buyerProductPpContent = buyerProductPpContent;
    this.buyerProductProviderContent = buyerProductProviderContent;
    this.buyerProductProviderTitle = buyerProductProviderTitle;
    this.buyerProductProviderView = buyerProductProviderView;
    this.buyerProductSealingBagNo = buyerProductSealingBagNo;
    this.buyerProductSealingBagNoTitle = buyerProductSealingBagNoTitle;
    this.divider = divider;
    this.dividerVideo = dividerVideo;
    this.flPic = flPic;
    this.ivPic = ivPic;
    this.llBuyerProductImei = llBuyerProductImei;
    this.llBuyerProductNo = llBuyerProductNo;
    this.llBuyerProductPp = llBuyerProductPp;
    this.llBuyerProductProviderCert = llBuyerProductProviderCert;
    this.llBuyerProductProviderTitle = llBuyerProductProviderTitle;
    this.llBuyerProductSealingBagNo = llBuyerProductSealingBagNo;
    this.llNo = llNo;
    this.llPrice = llPrice;
    this.tvPicNumber = tvPicNumber;
    this.tvTitleProductNo = tvTitleProductNo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent-derived layout params are applied and the caller must
   * add the root to a container itself.
   */
  public static IncludeBuyerProductDetailProductInfoLayoutBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeBuyerProductDetailProductInfoLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater pick layout params for parent's
    // type; the explicit addView then attaches the view only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.include_buyer_product_detail_product_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all of these ids, such as a view inflated elsewhere. The
   * lookups do not depend on one another, so their order only decides which missing id is reported
   * first.
   */
  public static IncludeBuyerProductDetailProductInfoLayoutBinding bind(View rootView) {
    int id;
    // Each step writes the next id into id before searching, so a break leaves id set to the view
    // that was not found, and the code after the block can name it.
    missingId: {
      id = R.id.buyer_order_product_no_content;
      TextView buyerOrderProductNoContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyerOrderProductNoContent == null) {
        break missingId;
      }

      id = R.id.buyer_product_detail_name;
      // findChildViewById returns a plain View, so each result is cast to its declared field type;
      // a wrong class in the layout fails here with ClassCastException, not with the missing-view
      // error.
      EllipsizeTextView buyerProductDetailName = (EllipsizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (buyerProductDetailName == null) {
        break missingId;
      }

      id = R.id.buyer_product_detail_sku_name;
      TextView buyerProductDetailSkuName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyerProductDetailSkuName == null) {
        break missingId;
      }

      id = R.id.buyer_product_imei_content;
      TextView buyerProductImeiContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyerProductImeiContent == null) {
        break missingId;
      }

      id = R.id.buyer_product_imei_title;
      TextView buyerProductImeiTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyerProductImeiTitle == null) {
        break missingId;
      }

      id = R.id.buyer_product_pp_content;
      TextView buyerProductPpContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyerProductPpContent == null) {
        break missingId;
      }

      id = R.id.buyer_product_provider_content;
      TextView buyerProductProviderContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyerProductProviderContent == null) {
        break missingId;
      }

      id = R.id.buyer_product_provider_title;
      TextView buyerProductProviderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyerProductProviderTitle == null) {
        break missingId;
      }

      id = R.id.buyer_product_provider_view;
      TextView buyerProductProviderView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyerProductProviderView == null) {
        break missingId;
      }

      id = R.id.buyer_product_sealing_bag_no;
      TextView buyerProductSealingBagNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyerProductSealingBagNo == null) {
        break missingId;
      }

      id = R.id.buyer_product_sealing_bag_no_title;
      TextView buyerProductSealingBagNoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyerProductSealingBagNoTitle == null) {
        break missingId;
      }

      // A lookup by id finds a view whatever its visibility, so the divider is bound even when the
      // layout marks it gone or invisible.
      id = R.id.divider;
      PjtDivider divider = (PjtDivider) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_video;
      PjtDivider dividerVideo = (PjtDivider) ViewBindings.findChildViewById(rootView, id);
      if (dividerVideo == null) {
        break missingId;
      }

      // flPic and ivPic are looked up separately, so callers get both the FrameLayout and the
      // RoundedImageView; the lookup does not check how the two are nested.
      id = R.id.fl_pic;
      FrameLayout flPic = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundedImageView ivPic = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_buyer_product_imei;
      RelativeLayout llBuyerProductImei = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBuyerProductImei == null) {
        break missingId;
      }

      id = R.id.ll_buyer_product_no;
      RelativeLayout llBuyerProductNo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBuyerProductNo == null) {
        break missingId;
      }

      id = R.id.ll_buyer_product_pp;
      RelativeLayout llBuyerProductPp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBuyerProductPp == null) {
        break missingId;
      }

      id = R.id.ll_buyer_product_provider_cert;
      RelativeLayout llBuyerProductProviderCert = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBuyerProductProviderCert == null) {
        break missingId;
      }

      id = R.id.ll_buyer_product_provider_title;
      RelativeLayout llBuyerProductProviderTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBuyerProductProviderTitle == null) {
        break missingId;
      }

      id = R.id.ll_buyer_product_sealing_bag_no;
      RelativeLayout llBuyerProductSealingBagNo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBuyerProductSealingBagNo == null) {
        break missingId;
      }

      id = R.id.ll_no;
      LinearLayoutCompat llNo = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayoutCompat llPrice = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      // The last two lookups; if either id is absent, every earlier view was found, and the thrown
      // message names tv_pic_number or tv_title_product_no.
      id = R.id.tv_pic_number;
      TextView tvPicNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPicNumber == null) {
        break missingId;
      }

      id = R.id.tv_title_product_no;
      TextView tvTitleProductNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProductNo == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast again to fit the constructor's
      // ConstraintLayout parameter, and the 25 references are passed in field order.
      return new IncludeBuyerProductDetailProductInfoLayoutBinding((ConstraintLayout) rootView,
          buyerOrderProductNoContent, buyerProductDetailName, buyerProductDetailSkuName,
          buyerProductImeiContent, buyerProductImeiTitle, buyerProductPpContent,
          buyerProductProviderContent, buyerProductProviderTitle, buyerProductProviderView,
          buyerProductSealingBagNo, buyerProductSealingBagNoTitle, divider, dividerVideo, flPic,
          ivPic, llBuyerProductImei, llBuyerProductNo, llBuyerProductPp, llBuyerProductProviderCert,
          llBuyerProductProviderTitle, llBuyerProductSealingBagNo, llNo, llPrice, tvPicNumber,
          tvTitleProductNo);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable name instead of a number; it throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
