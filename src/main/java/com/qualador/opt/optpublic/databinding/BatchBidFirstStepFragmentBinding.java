/*
 * Inflates the batch_bid_first_step_fragment layout and holds typed references to its nine
 * required children: two checkboxes, their two SleRelativeLayout rows, count text views, a
 * GreyProductPrivacyView and two plain text views. Creation always goes from inflate to bind to
 * the private constructor. bind also works on a view that is already inflated, which is how
 * BatchBidSheetBinding reuses it for an included layout. Any missing child aborts with a
 * NullPointerException, so a returned binding has every field set.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.common.bidding.GreyProductPrivacyView;
import com.freddy.silhouette.widget.layout.SleRelativeLayout;

public final class BatchBidFirstStepFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GreyProductPrivacyView greyProductPrivacyView;

  @NonNull
  public final SleRelativeLayout highPriceBidLayout;

  @NonNull
  public final CheckBox lastHighPriceCheckbox;

  @NonNull
  public final TextView lastHighPriceCountInfoTv;

  @NonNull
  public final CheckBox saleManeDaysCheckbox;

  @NonNull
  public final SleRelativeLayout saleManyDayLayout;

  @NonNull
  public final TextView saleManyDaysCountTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private so that instances only come from bind, after every lookup has succeeded. Each field
   * then points at a live view inside rootView.
   */
  private BatchBidFirstStepFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull GreyProductPrivacyView greyProductPrivacyView,
      @NonNull SleRelativeLayout highPriceBidLayout, @NonNull CheckBox lastHighPriceCheckbox,
      @NonNull TextView lastHighPriceCountInfoTv, @NonNull CheckBox saleManeDaysCheckbox,
      @NonNull SleRelativeLayout saleManyDayLayout, @NonNull TextView saleManyDaysCountTv,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.greyProductPrivacyView = greyProductPrivacyView;
    this.highPriceBidLayout = highPriceBidLayout;
    this.lastHighPriceCheckbox = lastHighPriceCheckbox;
    this.lastHighPriceCountInfoTv = lastHighPriceCountInfoTv;
    this.saleManeDaysCheckbox = saleManeDaysCheckbox;
    this.saleManyDayLayout = saleManyDayLayout;
    this.saleManyDaysCountTv = saleManyDaysCountTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchBidFirstStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps root as the layout's own top view, because with true the
   * call would return the parent instead. The manual addView then attaches it. With attachToParent
   * true and a null parent, addView throws.
   */
  @NonNull
  public static BatchBidFirstStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.batch_bid_first_step_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchBidFirstStepFragmentBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.grey_product_privacy_view;
      // findChildViewById is generic, so its result is cast at this assignment. If the id belongs
      // to a view of another type, a ClassCastException is thrown here rather than the
      // NullPointerException used for absent views.
      GreyProductPrivacyView greyProductPrivacyView = ViewBindings.findChildViewById(rootView, id);
      if (greyProductPrivacyView == null) {
        break missingId;
      }

      id = R.id.high_price_bid_layout;
      SleRelativeLayout highPriceBidLayout = ViewBindings.findChildViewById(rootView, id);
      if (highPriceBidLayout == null) {
        break missingId;
      }

      id = R.id.last_high_price_checkbox;
      CheckBox lastHighPriceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (lastHighPriceCheckbox == null) {
        break missingId;
      }

      id = R.id.last_high_price_count_info_tv;
      TextView lastHighPriceCountInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (lastHighPriceCountInfoTv == null) {
        break missingId;
      }

      id = R.id.sale_mane_days_checkbox;
      CheckBox saleManeDaysCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (saleManeDaysCheckbox == null) {
        break missingId;
      }

      id = R.id.sale_many_day_layout;
      SleRelativeLayout saleManyDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleManyDayLayout == null) {
        break missingId;
      }

      id = R.id.sale_many_days_count_tv;
      TextView saleManyDaysCountTv = ViewBindings.findChildViewById(rootView, id);
      if (saleManyDaysCountTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups returned non-null. The LinearLayout cast is the
      // only remaining precondition on rootView.
      return new BatchBidFirstStepFragmentBinding((LinearLayout) rootView, greyProductPrivacyView,
          highPriceBidLayout, lastHighPriceCheckbox, lastHighPriceCountInfoTv, saleManeDaysCheckbox,
          saleManyDayLayout, saleManyDaysCountTv, tv1, tv2);
    }
    // id still holds the last id tried. For example, if sale_many_day_layout is absent, the first
    // five lookups pass, the sixth breaks out, and the message names that entry in its
    // package:id/entry resource form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
