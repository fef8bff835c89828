/*
 * Gives typed access to the confirm-product-grade screen: its LinearLayout root, individual child
 * views, and two nested binding objects for included sub-layouts. inflate creates the layout and
 * forwards it to bind. bind resolves the children by id in declaration order, wraps the two
 * included layouts with their own bind methods, and only then builds the instance through the
 * private constructor. The root serves twice, as rootView and as llConfirmContent. An absent id
 * ends bind with a NullPointerException that names the first id not found.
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

import com.qualador.opt.optpublic.widget.dealtask.SellerTaskBar;
import com.qualador.opt.optpublic.widget.stablesale.StableSaleBar;
import com.qualador.opt.seller.R;

public final class ActivityConfirmProductGradeBinding implements ViewBinding {
  /**
   * This is the same object as llConfirmContent; both are set from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final FrameLayout flActivityBanner;

  @NonNull
  public final FrameLayout flBusinessScope;

  @NonNull
  public final FrameLayout flLimitArea;

  @NonNull
  public final FrameLayout flPriceArea;

  /**
   * A binding object for an included sub-layout, not a View; its own fields reach the views inside
   * that layout.
   */
  @NonNull
  public final PPublishLayoutAgreeProtocolBinding layoutAgree;

  @NonNull
  public final PSellerPublishConfirmProductGradeBatchBinding layoutProductGrade;

  /**
   * Refers to the root itself rather than to a child.
   */
  @NonNull
  public final LinearLayout llConfirmContent;

  @NonNull
  public final StableSaleBar llStableSaleBar;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SellerTaskBar taskBar;

  @NonNull
  public final TextView tvHaveNearbyStorehouseHint;

  @NonNull
  public final TextView tvInspectionReport;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private ActivityConfirmProductGradeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeBtn, @NonNull FrameLayout flActivityBanner,
      @NonNull FrameLayout flBusinessScope, @NonNull FrameLayout flLimitArea,
      @NonNull FrameLayout flPriceArea, @NonNull PPublishLayoutAgreeProtocolBinding layoutAgree,
      @NonNull PSellerPublishConfirmProductGradeBatchBinding layoutProductGrade,
      @NonNull LinearLayout llConfirmContent, @NonNull StableSaleBar llStableSaleBar,
      @NonNull NestedScrollView scroll, @NonNull SellerTaskBar taskBar,
      @NonNull TextView tvHaveNearbyStorehouseHint, @NonNull TextView tvInspectionReport) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.flActivityBanner = flActivityBanner;
    this.flBusinessScope = flBusinessScope;
    this.flLimitArea = flLimitArea;
    this.flPriceArea = flPriceArea;
    this.layoutAgree = layoutAgree;
    this.layoutProductGrade = layoutProductGrade;
    this.llConfirmContent = llConfirmContent;
    this.llStableSaleBar = llStableSaleBar;
    this.scroll = scroll;
    this.taskBar = taskBar;
    this.tvHaveNearbyStorehouseHint = tvHaveNearbyStorehouseHint;
    this.tvInspectionReport = tvInspectionReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmProductGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and no attaching; the new root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmProductGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_confirm_product_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmProductGradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the failing lookup's value. For example, if close_btn through
    // fl_price_area are found but layout_agree is absent, id is R.id.layout_agree at the break,
    // and nothing after it is searched or bound.
    missingId: {
      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.fl_activity_banner;
      FrameLayout flActivityBanner = ViewBindings.findChildViewById(rootView, id);
      if (flActivityBanner == null) {
        break missingId;
      }

      id = R.id.fl_business_scope;
      FrameLayout flBusinessScope = ViewBindings.findChildViewById(rootView, id);
      if (flBusinessScope == null) {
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

      id = R.id.layout_agree;
      // Looked up as a plain View, so any view class with this id passes; the nested binding's
      // bind is then handed that view.
      View layoutAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgree == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so an exception thrown inside the nested bind
      // leaves this method before ll_stable_sale_bar or any later id is checked.
      PPublishLayoutAgreeProtocolBinding binding_layoutAgree = PPublishLayoutAgreeProtocolBinding.bind(layoutAgree);

      id = R.id.layout_product_grade;
      View layoutProductGrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductGrade == null) {
        break missingId;
      }
      PSellerPublishConfirmProductGradeBatchBinding binding_layoutProductGrade = PSellerPublishConfirmProductGradeBatchBinding.bind(layoutProductGrade);

      // Not looked up: the root is this view, and a child search does not match the root itself.
      // It is taken by cast with no null check.
      LinearLayout llConfirmContent = (LinearLayout) rootView;

      id = R.id.ll_stable_sale_bar;
      // The search result is cast to StableSaleBar on assignment, so a different class under this
      // id raises ClassCastException instead of yielding null.
      StableSaleBar llStableSaleBar = ViewBindings.findChildViewById(rootView, id);
      if (llStableSaleBar == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.task_bar;
      SellerTaskBar taskBar = ViewBindings.findChildViewById(rootView, id);
      if (taskBar == null) {
        break missingId;
      }

      id = R.id.tv_have_nearby_storehouse_hint;
      TextView tvHaveNearbyStorehouseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveNearbyStorehouseHint == null) {
        break missingId;
      }

      id = R.id.tv_inspection_report;
      TextView tvInspectionReport = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionReport == null) {
        break missingId;
      }

      // Casts the root to LinearLayout again for rootView; a root of another type would already
      // have failed at the cast for llConfirmContent.
      return new ActivityConfirmProductGradeBinding((LinearLayout) rootView, closeBtn,
          flActivityBanner, flBusinessScope, flLimitArea, flPriceArea, binding_layoutAgree,
          binding_layoutProductGrade, llConfirmContent, llStableSaleBar, scroll, taskBar,
          tvHaveNearbyStorehouseHint, tvInspectionReport);
    }
    // Reached only through a break; getResourceName gives the id's package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
