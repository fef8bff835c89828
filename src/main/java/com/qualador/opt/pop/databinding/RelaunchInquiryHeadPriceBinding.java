/*
 * Wraps the relaunch_inquiry_head_price layout: a LinearLayout root holding five required
 * children, one LinearLayout and four TextViews. inflate builds the tree and passes it to bind.
 * bind looks the children up in a fixed order and returns an instance only when all five exist,
 * otherwise it throws naming the first missing id. The fields share the view objects with the
 * displayed tree, so text set through them appears on screen.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelaunchInquiryHeadPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout, so the layout must give have_no_coupon that type, or the typed
   * assignment from the lookup fails at run time.
   */
  @NonNull
  public final LinearLayout haveNoCoupon;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvP2Price;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvReferencePrice;

  private RelaunchInquiryHeadPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout haveNoCoupon, @NonNull TextView tvEmpty, @NonNull TextView tvP2Price,
      @NonNull TextView tvReference, @NonNull TextView tvReferencePrice) {
    this.rootView = rootView;
    this.haveNoCoupon = haveNoCoupon;
    this.tvEmpty = tvEmpty;
    this.tvP2Price = tvP2Price;
    this.tvReference = tvReference;
    this.tvReferencePrice = tvReferencePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelaunchInquiryHeadPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelaunchInquiryHeadPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached by addView and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.relaunch_inquiry_head_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelaunchInquiryHeadPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and id always holds the one being tried. If both tv_empty
    // and tv_reference are missing, the break happens at tv_empty and only that id is reported.
    missingId: {
      id = R.id.have_no_coupon;
      LinearLayout haveNoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (haveNoCoupon == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_p2_price;
      TextView tvP2Price = ViewBindings.findChildViewById(rootView, id);
      if (tvP2Price == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tv_reference_price;
      TextView tvReferencePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReferencePrice == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new RelaunchInquiryHeadPriceBinding((LinearLayout) rootView, haveNoCoupon, tvEmpty,
          tvP2Price, tvReference, tvReferencePrice);
    }
    // Converts the id that failed into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
