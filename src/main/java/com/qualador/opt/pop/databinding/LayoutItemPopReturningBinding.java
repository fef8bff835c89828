/*
 * Holds typed references to the views of the returning item layout, whose root is a FrameLayout,
 * so callers reach them without repeated lookups. Both inflate overloads create the layout and
 * pass its root to bind. bind finds each required child in a fixed order and builds nested
 * bindings for five line rows, the status header and the SKU block by calling their own bind
 * methods. The private constructor, which only bind calls, sets every reference once. An absent or
 * wrongly typed child makes bind throw rather than return a partly filled object.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.optpublic.databinding.ProductSkuLayoutBinding;
import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemPopReturningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * One of five fields of the same line binding type; each wraps its own included row, so they
   * share a class but no views.
   */
  @NonNull
  public final LayoutPopReturningLineBinding fineDeductionRatioContainer;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final View headerLine1;

  @NonNull
  public final View headerLine2;

  @NonNull
  public final View headerLine3;

  @NonNull
  public final View headerLine4;

  @NonNull
  public final View headerLine5;

  @NonNull
  public final View headerLine6;

  /**
   * Nested binding for the included header; its seven children are reached through this object,
   * not through fields here.
   */
  @NonNull
  public final LayoutPopReturnHeaderBinding headerStatus;

  @NonNull
  public final ImageView ivStatusTag;

  @NonNull
  public final LayoutPopReturningLineBinding needFineContainer;

  @NonNull
  public final LayoutPopReturningLineBinding returnFinishContainer;

  @NonNull
  public final LayoutPopReturningLineBinding returnNumberContainer;

  @NonNull
  public final LayoutPopReturningLineBinding returnPunchContainer;

  @NonNull
  public final ProductSkuLayoutBinding skuContainer;

  @NonNull
  public final Space spaceHeader1;

  /**
   * Private, so instances come only from bind after every required view has been found; the
   * arguments are stored as given with no further checks.
   */
  private LayoutItemPopReturningBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutPopReturningLineBinding fineDeductionRatioContainer,
      @NonNull ConstraintLayout headerContainer, @NonNull View headerLine1,
      @NonNull View headerLine2, @NonNull View headerLine3, @NonNull View headerLine4,
      @NonNull View headerLine5, @NonNull View headerLine6,
      @NonNull LayoutPopReturnHeaderBinding headerStatus, @NonNull ImageView ivStatusTag,
      @NonNull LayoutPopReturningLineBinding needFineContainer,
      @NonNull LayoutPopReturningLineBinding returnFinishContainer,
      @NonNull LayoutPopReturningLineBinding returnNumberContainer,
      @NonNull LayoutPopReturningLineBinding returnPunchContainer,
      @NonNull ProductSkuLayoutBinding skuContainer, @NonNull Space spaceHeader1) {
    this.rootView = rootView;
    this.fineDeductionRatioContainer = fineDeductionRatioContainer;
    this.headerContainer = headerContainer;
    this.headerLine1 = headerLine1;
    this.headerLine2 = headerLine2;
    this.headerLine3 = headerLine3;
    this.headerLine4 = headerLine4;
    this.headerLine5 = headerLine5;
    this.headerLine6 = headerLine6;
    this.headerStatus = headerStatus;
    this.ivStatusTag = ivStatusTag;
    this.needFineContainer = needFineContainer;
    this.returnFinishContainer = returnFinishContainer;
    this.returnNumberContainer = returnNumberContainer;
    this.returnPunchContainer = returnPunchContainer;
    this.skuContainer = skuContainer;
    this.spaceHeader1 = spaceHeader1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPopReturningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPopReturningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_pop_returning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPopReturningBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.fine_deduction_ratio_container;
      View fineDeductionRatioContainer = ViewBindings.findChildViewById(rootView, id);
      // Unlike the checks below, this one tests for non-null and wraps the rest; when the view is
      // absent, control falls out of the block with id still set to
      // fine_deduction_ratio_container, the same path a break takes.
      if (fineDeductionRatioContainer != null) {
        // The nested bind runs before the remaining lookups, so a row lacking its own iv_question,
        // tv_line_desc or tv_line_name throws from LayoutPopReturningLineBinding with that inner
        // ID, even if a later outer view is also absent.
        LayoutPopReturningLineBinding binding_fineDeductionRatioContainer = LayoutPopReturningLineBinding.bind(fineDeductionRatioContainer);
        id = R.id.header_container;
        // findChildViewById is generic, so this assignment casts the found view; a view with this
        // ID that is not a ConstraintLayout throws ClassCastException instead of reaching the
        // missing-ID path.
        ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
        if (headerContainer == null) {
          break missingId;
        }

        id = R.id.header_line_1;
        View headerLine1 = ViewBindings.findChildViewById(rootView, id);
        if (headerLine1 == null) {
          break missingId;
        }

        id = R.id.header_line_2;
        View headerLine2 = ViewBindings.findChildViewById(rootView, id);
        if (headerLine2 == null) {
          break missingId;
        }

        id = R.id.header_line_3;
        View headerLine3 = ViewBindings.findChildViewById(rootView, id);
        if (headerLine3 == null) {
          break missingId;
        }

        id = R.id.header_line_4;
        View headerLine4 = ViewBindings.findChildViewById(rootView, id);
        if (headerLine4 == null) {
          break missingId;
        }

        id = R.id.header_line_5;
        View headerLine5 = ViewBindings.findChildViewById(rootView, id);
        if (headerLine5 == null) {
          break missingId;
        }

        id = R.id.header_line_6;
        View headerLine6 = ViewBindings.findChildViewById(rootView, id);
        if (headerLine6 == null) {
          break missingId;
        }

        id = R.id.header_status;
        View headerStatus = ViewBindings.findChildViewById(rootView, id);
        if (headerStatus == null) {
          break missingId;
        }
        // Bound only after the null check, so the header binding never receives null; its own
        // children are checked by its own bind.
        LayoutPopReturnHeaderBinding binding_headerStatus = LayoutPopReturnHeaderBinding.bind(headerStatus);

        id = R.id.iv_status_tag;
        ImageView ivStatusTag = ViewBindings.findChildViewById(rootView, id);
        if (ivStatusTag == null) {
          break missingId;
        }

        id = R.id.need_fine_container;
        View needFineContainer = ViewBindings.findChildViewById(rootView, id);
        if (needFineContainer == null) {
          break missingId;
        }
        LayoutPopReturningLineBinding binding_needFineContainer = LayoutPopReturningLineBinding.bind(needFineContainer);

        id = R.id.return_finish_container;
        View returnFinishContainer = ViewBindings.findChildViewById(rootView, id);
        if (returnFinishContainer == null) {
          break missingId;
        }
        LayoutPopReturningLineBinding binding_returnFinishContainer = LayoutPopReturningLineBinding.bind(returnFinishContainer);

        id = R.id.return_number_container;
        View returnNumberContainer = ViewBindings.findChildViewById(rootView, id);
        if (returnNumberContainer == null) {
          break missingId;
        }
        LayoutPopReturningLineBinding binding_returnNumberContainer = LayoutPopReturningLineBinding.bind(returnNumberContainer);

        id = R.id.return_punch_container;
        View returnPunchContainer = ViewBindings.findChildViewById(rootView, id);
        if (returnPunchContainer == null) {
          break missingId;
        }
        LayoutPopReturningLineBinding binding_returnPunchContainer = LayoutPopReturningLineBinding.bind(returnPunchContainer);

        id = R.id.sku_container;
        View skuContainer = ViewBindings.findChildViewById(rootView, id);
        if (skuContainer == null) {
          break missingId;
        }
        ProductSkuLayoutBinding binding_skuContainer = ProductSkuLayoutBinding.bind(skuContainer);

        id = R.id.space_header_1;
        Space spaceHeader1 = ViewBindings.findChildViewById(rootView, id);
        if (spaceHeader1 == null) {
          break missingId;
        }

        // Reached only when every lookup above succeeded; for the included layouts the nested
        // bindings, not the raw container views, are passed in.
        return new LayoutItemPopReturningBinding((FrameLayout) rootView,
            binding_fineDeductionRatioContainer, headerContainer, headerLine1, headerLine2,
            headerLine3, headerLine4, headerLine5, headerLine6, binding_headerStatus, ivStatusTag,
            binding_needFineContainer, binding_returnFinishContainer, binding_returnNumberContainer,
            binding_returnPunchContainer, binding_skuContainer, spaceHeader1);
      }
    }
    // Reached only by a break or by the fall-through above; getResourceName turns the numeric ID
    // stored last into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
