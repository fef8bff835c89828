/*
 * Wraps the inflated aftersale delivery-type layout: a LinearLayout root holding delivery style
 * and type rows, an insurance tip and a BubbleLayout, an optional-service checkbox and
 * supplement-price views. Both inflate overloads end in bind, which resolves all thirteen children
 * by id in a fixed order and passes them with the root to the private constructor. If any lookup
 * fails, bind throws a NullPointerException naming the first missing id, so a layout edit that
 * drops or renames one of these ids breaks every caller at inflation time.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.qualador.pjt.bubbleview.BubbleLayout;
import com.google.android.material.textview.MaterialTextView;

public final class AftersaleDeliveryTypeLayoutBinding implements ViewBinding {
  /**
   * No public field refers to the root; it is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deliveryStyleLayout;

  @NonNull
  public final TextView deliveryStyleTv;

  @NonNull
  public final LinearLayout deliveryTypeContainer;

  @NonNull
  public final TextView deliveryTypeTv;

  @NonNull
  public final TextView insuranceAmountTip;

  @NonNull
  public final BubbleLayout insuranceAmountTipLayout;

  @NonNull
  public final LinearLayout optionalLayout;

  @NonNull
  public final CheckBox optionalServiceCb;

  @NonNull
  public final LinearLayout optionalServiceLayout;

  @NonNull
  public final LinearLayout selectProtectPriceExtraLayout;

  @NonNull
  public final MaterialTextView supplementPriceDescTv;

  @NonNull
  public final View supplementPriceExplainView;

  @NonNull
  public final MaterialTextView supplementPriceTv;

  /**
   * Private, so a binding exists only after bind has found every child. The fields are final and
   * keep these views for the binding's life.
   */
  private AftersaleDeliveryTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deliveryStyleLayout, @NonNull TextView deliveryStyleTv,
      @NonNull LinearLayout deliveryTypeContainer, @NonNull TextView deliveryTypeTv,
      @NonNull TextView insuranceAmountTip, @NonNull BubbleLayout insuranceAmountTipLayout,
      @NonNull LinearLayout optionalLayout, @NonNull CheckBox optionalServiceCb,
      @NonNull LinearLayout optionalServiceLayout,
      @NonNull LinearLayout selectProtectPriceExtraLayout,
      @NonNull MaterialTextView supplementPriceDescTv, @NonNull View supplementPriceExplainView,
      @NonNull MaterialTextView supplementPriceTv) {
    this.rootView = rootView;
    this.deliveryStyleLayout = deliveryStyleLayout;
    this.deliveryStyleTv = deliveryStyleTv;
    this.deliveryTypeContainer = deliveryTypeContainer;
    this.deliveryTypeTv = deliveryTypeTv;
    this.insuranceAmountTip = insuranceAmountTip;
    this.insuranceAmountTipLayout = insuranceAmountTipLayout;
    this.optionalLayout = optionalLayout;
    this.optionalServiceCb = optionalServiceCb;
    this.optionalServiceLayout = optionalServiceLayout;
    this.selectProtectPriceExtraLayout = selectProtectPriceExtraLayout;
    this.supplementPriceDescTv = supplementPriceDescTv;
    this.supplementPriceExplainView = supplementPriceExplainView;
    this.supplementPriceTv = supplementPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftersaleDeliveryTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftersaleDeliveryTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout root and not the parent. The parent,
    // when given, only provides layout params, and the view is added below on request. A null
    // parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.aftersale_delivery_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftersaleDeliveryTypeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block is left by break on the first null lookup. Because id is updated before
    // each lookup, it then names that child. With the first eleven present and
    // supplementPriceExplainView absent, the message ends in the resource name of
    // R.id.supplementPriceExplainView.
    missingId: {
      id = R.id.delivery_style_layout;
      RelativeLayout deliveryStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStyleLayout == null) {
        break missingId;
      }

      id = R.id.delivery_style_tv;
      TextView deliveryStyleTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStyleTv == null) {
        break missingId;
      }

      id = R.id.delivery_type_container;
      LinearLayout deliveryTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeContainer == null) {
        break missingId;
      }

      id = R.id.delivery_type_tv;
      TextView deliveryTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeTv == null) {
        break missingId;
      }

      id = R.id.insuranceAmountTip;
      TextView insuranceAmountTip = ViewBindings.findChildViewById(rootView, id);
      if (insuranceAmountTip == null) {
        break missingId;
      }

      id = R.id.insuranceAmountTipLayout;
      // The generic result is cast to BubbleLayout on assignment, so a view with this id of
      // another class throws ClassCastException rather than reaching the missing-id path.
      BubbleLayout insuranceAmountTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceAmountTipLayout == null) {
        break missingId;
      }

      id = R.id.optional_layout;
      LinearLayout optionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionalLayout == null) {
        break missingId;
      }

      id = R.id.optionalServiceCb;
      CheckBox optionalServiceCb = ViewBindings.findChildViewById(rootView, id);
      if (optionalServiceCb == null) {
        break missingId;
      }

      id = R.id.optionalServiceLayout;
      LinearLayout optionalServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionalServiceLayout == null) {
        break missingId;
      }

      id = R.id.selectProtectPriceExtraLayout;
      LinearLayout selectProtectPriceExtraLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectProtectPriceExtraLayout == null) {
        break missingId;
      }

      id = R.id.supplementPriceDescTv;
      MaterialTextView supplementPriceDescTv = ViewBindings.findChildViewById(rootView, id);
      if (supplementPriceDescTv == null) {
        break missingId;
      }

      id = R.id.supplementPriceExplainView;
      // Typed as plain View, so any widget with this id satisfies the lookup; only its absence can
      // fail here.
      View supplementPriceExplainView = ViewBindings.findChildViewById(rootView, id);
      if (supplementPriceExplainView == null) {
        break missingId;
      }

      id = R.id.supplementPriceTv;
      MaterialTextView supplementPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (supplementPriceTv == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen lookups, so a root that is not a
      // LinearLayout is detected last.
      return new AftersaleDeliveryTypeLayoutBinding((LinearLayout) rootView, deliveryStyleLayout,
          deliveryStyleTv, deliveryTypeContainer, deliveryTypeTv, insuranceAmountTip,
          insuranceAmountTipLayout, optionalLayout, optionalServiceCb, optionalServiceLayout,
          selectProtectPriceExtraLayout, supplementPriceDescTv, supplementPriceExplainView,
          supplementPriceTv);
    }
    // Callers that catch the failure must catch NullPointerException, since that is the type
    // thrown for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
