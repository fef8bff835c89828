/*
 * Holds typed references to the fourteen child views of the layout_batch_bid_content layout: a
 * select check box, four property texts, unit and suggested price rows and texts, an inform text
 * and two OptSmallButton buttons. Both inflate overloads build the tree and then pass it to bind.
 * bind looks up every id once and either returns a fully populated instance or throws. The root
 * must be a LinearLayout because bind casts it before calling the private constructor, and all
 * fields are final, so an instance keeps the views it was bound to.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;
import com.rensalia.button.widget.OptSmallButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBatchBidContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSuggestPrice;

  @NonNull
  public final LinearLayout llUnitPrice;

  @NonNull
  public final OptSmallButton osbOperate1;

  @NonNull
  public final OptSmallButton osbOperate2;

  @NonNull
  public final TextView tvInform;

  @NonNull
  public final TextView tvProperty1;

  @NonNull
  public final TextView tvProperty2;

  @NonNull
  public final TextView tvProperty3;

  @NonNull
  public final TextView tvProperty4;

  @NonNull
  public final TextView tvSuggestDes;

  @NonNull
  public final TextView tvSuggestPrice;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private LayoutBatchBidContentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llSuggestPrice,
      @NonNull LinearLayout llUnitPrice, @NonNull OptSmallButton osbOperate1,
      @NonNull OptSmallButton osbOperate2, @NonNull TextView tvInform, @NonNull TextView tvProperty1,
      @NonNull TextView tvProperty2, @NonNull TextView tvProperty3, @NonNull TextView tvProperty4,
      @NonNull TextView tvSuggestDes, @NonNull TextView tvSuggestPrice,
      @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.llContent = llContent;
    this.llSuggestPrice = llSuggestPrice;
    this.llUnitPrice = llUnitPrice;
    this.osbOperate1 = osbOperate1;
    this.osbOperate2 = osbOperate2;
    this.tvInform = tvInform;
    this.tvProperty1 = tvProperty1;
    this.tvProperty2 = tvProperty2;
    this.tvProperty3 = tvProperty3;
    this.tvProperty4 = tvProperty4;
    this.tvSuggestDes = tvSuggestDes;
    this.tvSuggestPrice = tvSuggestPrice;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatchBidContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatchBidContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching LayoutParams; attachment is done by hand
    // below, so the returned root is always this layout and never the parent.
    View root = inflater.inflate(R.layout.layout_batch_bid_content, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatchBidContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id the error names: if tv_inform and tv_unit_price are both
      // absent, id still holds tv_inform at the break, so only that one is reported.
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_suggest_price;
      LinearLayout llSuggestPrice = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestPrice == null) {
        break missingId;
      }

      id = R.id.ll_unit_price;
      LinearLayout llUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (llUnitPrice == null) {
        break missingId;
      }

      id = R.id.osb_operate1;
      OptSmallButton osbOperate1 = ViewBindings.findChildViewById(rootView, id);
      if (osbOperate1 == null) {
        break missingId;
      }

      id = R.id.osb_operate2;
      OptSmallButton osbOperate2 = ViewBindings.findChildViewById(rootView, id);
      if (osbOperate2 == null) {
        break missingId;
      }

      id = R.id.tv_inform;
      TextView tvInform = ViewBindings.findChildViewById(rootView, id);
      if (tvInform == null) {
        break missingId;
      }

      id = R.id.tv_property1;
      TextView tvProperty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProperty1 == null) {
        break missingId;
      }

      id = R.id.tv_property2;
      TextView tvProperty2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProperty2 == null) {
        break missingId;
      }

      id = R.id.tv_property3;
      TextView tvProperty3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProperty3 == null) {
        break missingId;
      }

      id = R.id.tv_property4;
      TextView tvProperty4 = ViewBindings.findChildViewById(rootView, id);
      if (tvProperty4 == null) {
        break missingId;
      }

      id = R.id.tv_suggest_des;
      TextView tvSuggestDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestDes == null) {
        break missingId;
      }

      id = R.id.tv_suggest_price;
      TextView tvSuggestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast then throws ClassCastException
      // if the root is not a LinearLayout.
      return new LayoutBatchBidContentBinding((LinearLayout) rootView, cbSelect, llContent,
          llSuggestPrice, llUnitPrice, osbOperate1, osbOperate2, tvInform, tvProperty1, tvProperty2,
          tvProperty3, tvProperty4, tvSuggestDes, tvSuggestPrice, tvUnitPrice);
    }
    // getResourceName turns the last assigned id into a package:type/entry string, ending in
    // id/tv_inform in the example above, which follows the fixed prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
