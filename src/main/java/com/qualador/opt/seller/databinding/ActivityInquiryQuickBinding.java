/*
 * Gives typed access to the views of the activity_inquiry_quick layout. Either inflate overload
 * inflates the layout and passes its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind resolves twenty-seven child ids in a fixed order and uses the root itself as
 * inquiryQuickContent. It constructs the instance only when every lookup succeeded; otherwise it
 * throws a NullPointerException naming the first missing id. The instance keeps no state beyond
 * these view references.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;
import com.rensalia.button.widget.OptWrapperButton;

public final class ActivityInquiryQuickBinding implements ViewBinding {
  /**
   * bind assigns both this field and inquiryQuickContent from the view it was given, so they refer
   * to the same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view under btn_confirm must be an OptWrapperButton or a subclass, or the typed assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final OptWrapperButton btnConfirm;

  /**
   * btnSave is held as a plain TextView rather than as the type used for btnConfirm, so only
   * TextView members are reachable through this field.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final FrameLayout flBannerArea;

  @NonNull
  public final FrameLayout flLevelContent;

  @NonNull
  public final FrameLayout flLimitArea;

  @NonNull
  public final FrameLayout flPriceArea;

  @NonNull
  public final FrameLayout flStickHead;

  @NonNull
  public final FrameLayout flStickHeadFixed;

  @NonNull
  public final FrameLayout flStickHeadLevel;

  /**
   * Typed as View, so any view class carrying the frame id is accepted.
   */
  @NonNull
  public final View frame;

  /**
   * This view is not found by id: it is the root view, so it is always present once bind gets past
   * its cast.
   */
  @NonNull
  public final FrameLayout inquiryQuickContent;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llFineness;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llProductFrame;

  /**
   * The view under scrollview must be a NestedScrollView or a subclass, or the assignment in bind
   * throws.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvChooseGood;

  @NonNull
  public final TextView tvChooseGoodEnd;

  @NonNull
  public final TextView tvFinenessTitle;

  @NonNull
  public final TextView tvFunctionChooseGood;

  @NonNull
  public final TextView tvFunctionChooseGoodEnd;

  @NonNull
  public final TextView tvFunctionTitle;

  @NonNull
  public final TextView tvProductLevel;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvSelectLevel;

  @NonNull
  public final TextView tvSkuName;

  /**
   * bind is the only caller and passes the views in field order; nothing is checked here because
   * bind already rejected nulls.
   */
  private ActivityInquiryQuickBinding(@NonNull FrameLayout rootView,
      @NonNull OptWrapperButton btnConfirm, @NonNull TextView btnSave,
      @NonNull FrameLayout flBannerArea, @NonNull FrameLayout flLevelContent,
      @NonNull FrameLayout flLimitArea, @NonNull FrameLayout flPriceArea,
      @NonNull FrameLayout flStickHead, @NonNull FrameLayout flStickHeadFixed,
      @NonNull FrameLayout flStickHeadLevel, @NonNull View frame,
      @NonNull FrameLayout inquiryQuickContent, @NonNull LinearLayout llConfirm,
      @NonNull LinearLayout llFineness, @NonNull LinearLayout llFunction,
      @NonNull LinearLayout llLevel, @NonNull LinearLayout llProduct,
      @NonNull LinearLayout llProductFrame, @NonNull NestedScrollView scrollview,
      @NonNull TextView tvChooseGood, @NonNull TextView tvChooseGoodEnd,
      @NonNull TextView tvFinenessTitle, @NonNull TextView tvFunctionChooseGood,
      @NonNull TextView tvFunctionChooseGoodEnd, @NonNull TextView tvFunctionTitle,
      @NonNull TextView tvProductLevel, @NonNull TextView tvProductTitle,
      @NonNull TextView tvSelectLevel, @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSave = btnSave;
    this.flBannerArea = flBannerArea;
    this.flLevelContent = flLevelContent;
    this.flLimitArea = flLimitArea;
    this.flPriceArea = flPriceArea;
    this.flStickHead = flStickHead;
    this.flStickHeadFixed = flStickHeadFixed;
    this.flStickHeadLevel = flStickHeadLevel;
    this.frame = frame;
    this.inquiryQuickContent = inquiryQuickContent;
    this.llConfirm = llConfirm;
    this.llFineness = llFineness;
    this.llFunction = llFunction;
    this.llLevel = llLevel;
    this.llProduct = llProduct;
    this.llProductFrame = llProductFrame;
    this.scrollview = scrollview;
    this.tvChooseGood = tvChooseGood;
    this.tvChooseGoodEnd = tvChooseGoodEnd;
    this.tvFinenessTitle = tvFinenessTitle;
    this.tvFunctionChooseGood = tvFunctionChooseGood;
    this.tvFunctionChooseGoodEnd = tvFunctionChooseGoodEnd;
    this.tvFunctionTitle = tvFunctionTitle;
    this.tvProductLevel = tvProductLevel;
    this.tvProductTitle = tvProductTitle;
    this.tvSelectLevel = tvSelectLevel;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout bind received, the same object stored as inquiryQuickContent.
    return rootView;
  }

  @NonNull
  public static ActivityInquiryQuickBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are built for the root, so its layout_ attributes have
    // no effect until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInquiryQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root; parent only supplies
    // layout params at this step.
    View root = inflater.inflate(R.layout.activity_inquiry_quick, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the attach, so a missing view is reported with root already inside parent.
    return bind(root);
  }

  /**
   * The root must be a FrameLayout inflated from this layout; a root of another type fails at the
   * cast into inquiryQuickContent, unless one of the first ten lookups fails first.
   */
  @NonNull
  public static ActivityInquiryQuickBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in constructor parameter order, and only the first missing id is reported.
      id = R.id.btn_confirm;
      OptWrapperButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fl_banner_area;
      FrameLayout flBannerArea = ViewBindings.findChildViewById(rootView, id);
      if (flBannerArea == null) {
        break missingId;
      }

      id = R.id.fl_level_content;
      FrameLayout flLevelContent = ViewBindings.findChildViewById(rootView, id);
      if (flLevelContent == null) {
        break missingId;
      }

      id = R.id.fl_limit_area;
      FrameLayout flLimitArea = ViewBindings.findChildViewById(rootView, id);
      if (flLimitArea == null) {
        break missingId;
      }

      id = R.id.fl_price_area;
      FrameLayout flPriceArea = ViewBindings.findChildViewById(rootView, id);
      if (flPriceArea == null) {
        break missingId;
      }

      id = R.id.fl_stick_head;
      FrameLayout flStickHead = ViewBindings.findChildViewById(rootView, id);
      if (flStickHead == null) {
        break missingId;
      }

      id = R.id.fl_stick_head_fixed;
      FrameLayout flStickHeadFixed = ViewBindings.findChildViewById(rootView, id);
      if (flStickHeadFixed == null) {
        break missingId;
      }

      id = R.id.fl_stick_head_level;
      FrameLayout flStickHeadLevel = ViewBindings.findChildViewById(rootView, id);
      if (flStickHeadLevel == null) {
        break missingId;
      }

      // Because frame is typed as View, this lookup can fail only when the id is absent, never
      // because of the view's type.
      id = R.id.frame;
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // This cast sits between the tenth and eleventh lookups. If the root is not a FrameLayout, a
      // view missing among the first ten is still reported as a NullPointerException. In every
      // other case the cast throws a ClassCastException before ll_confirm is searched.
      FrameLayout inquiryQuickContent = (FrameLayout) rootView;

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_fineness;
      LinearLayout llFineness = ViewBindings.findChildViewById(rootView, id);
      if (llFineness == null) {
        break missingId;
      }

      id = R.id.ll_function;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_product_frame;
      LinearLayout llProductFrame = ViewBindings.findChildViewById(rootView, id);
      if (llProductFrame == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // Like the other lookups, this assignment casts to the declared type, so a view of another
      // class under scrollview throws here instead of breaking out.
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_choose_good;
      TextView tvChooseGood = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseGood == null) {
        break missingId;
      }

      id = R.id.tv_choose_good_end;
      TextView tvChooseGoodEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseGoodEnd == null) {
        break missingId;
      }

      id = R.id.tv_fineness_title;
      TextView tvFinenessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinenessTitle == null) {
        break missingId;
      }

      id = R.id.tv_function_choose_good;
      TextView tvFunctionChooseGood = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionChooseGood == null) {
        break missingId;
      }

      id = R.id.tv_function_choose_good_end;
      TextView tvFunctionChooseGoodEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionChooseGoodEnd == null) {
        break missingId;
      }

      id = R.id.tv_function_title;
      TextView tvFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_level;
      TextView tvProductLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLevel == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_level;
      TextView tvSelectLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLevel == null) {
        break missingId;
      }

      // If only tv_sku_name is missing, all twenty-six earlier lookups succeed, the break leaves
      // id at R.id.tv_sku_name, and the message ends with its package:id/tv_sku_name resource
      // name.
      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // This repeats the cast already made for inquiryQuickContent, so it cannot fail at this
      // point, and all twenty-seven looked-up views are non-null.
      return new ActivityInquiryQuickBinding((FrameLayout) rootView, btnConfirm, btnSave,
          flBannerArea, flLevelContent, flLimitArea, flPriceArea, flStickHead, flStickHeadFixed,
          flStickHeadLevel, frame, inquiryQuickContent, llConfirm, llFineness, llFunction, llLevel,
          llProduct, llProductFrame, scrollview, tvChooseGood, tvChooseGoodEnd, tvFinenessTitle,
          tvFunctionChooseGood, tvFunctionChooseGoodEnd, tvFunctionTitle, tvProductLevel,
          tvProductTitle, tvSelectLevel, tvSkuName);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
