/*
 * Holds direct references to the views of the activity_order_detail_floor_price layout, so callers
 * do not need to look them up again. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves all eleven child ids against that root, passes them to the private
 * constructor and returns the new instance. getRoot gives back the LinearLayout that was bound.
 * Every field is final and set once at construction, and instances share no state.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class ActivityOrderDetailFloorPriceBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmSell;

  @NonNull
  public final EditText evFloorPrice;

  @NonNull
  public final TextView rangeTipText;

  @NonNull
  public final RecyclerView rvFluctuationRange;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsNumTitle;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final View viewLienTwo;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * argument has been found non-null.
   */
  private ActivityOrderDetailFloorPriceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmSell, @NonNull EditText evFloorPrice,
      @NonNull TextView rangeTipText, @NonNull RecyclerView rvFluctuationRange,
      @NonNull TextView tvBranch, @NonNull TextView tvGoodsNum, @NonNull TextView tvGoodsNumTitle,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPrice, @NonNull TextView tvPriceTitle,
      @NonNull View viewLienTwo) {
    this.rootView = rootView;
    this.btnConfirmSell = btnConfirmSell;
    this.evFloorPrice = evFloorPrice;
    this.rangeTipText = rangeTipText;
    this.rvFluctuationRange = rvFluctuationRange;
    this.tvBranch = tvBranch;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsNumTitle = tvGoodsNumTitle;
    this.tvOrderNo = tvOrderNo;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.viewLienTwo = viewLienTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailFloorPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailFloorPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent instead of the
    // new root, and bind needs the layout's own root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_order_detail_floor_price, parent, false);
    // Despite the Nullable mark, parent must be non-null when attachToParent is true, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated view, not only one from inflate. Lookups go through
   * ViewBindings.findChildViewById, which searches the root's descendants but not the root itself,
   * and it stops at the first id it cannot find.
   */
  @NonNull
  public static ActivityOrderDetailFloorPriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_confirm_sell;
      Button btnConfirmSell = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSell == null) {
        break missingId;
      }

      id = R.id.ev_floor_price;
      EditText evFloorPrice = ViewBindings.findChildViewById(rootView, id);
      if (evFloorPrice == null) {
        break missingId;
      }

      id = R.id.range_tip_text;
      TextView rangeTipText = ViewBindings.findChildViewById(rootView, id);
      if (rangeTipText == null) {
        break missingId;
      }

      id = R.id.rv_fluctuation_range;
      RecyclerView rvFluctuationRange = ViewBindings.findChildViewById(rootView, id);
      if (rvFluctuationRange == null) {
        break missingId;
      }

      id = R.id.tv_branch;
      TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tv_goods_num;
      TextView tvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_num_title;
      TextView tvGoodsNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.view_lien_two;
      View viewLienTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewLienTwo == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found; a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      return new ActivityOrderDetailFloorPriceBinding((LinearLayout) rootView, btnConfirmSell,
          evFloorPrice, rangeTipText, rvFluctuationRange, tvBranch, tvGoodsNum, tvGoodsNumTitle,
          tvOrderNo, tvPrice, tvPriceTitle, viewLienTwo);
    }
    // Reached only through a break, with id still holding the last id tried. For example, if
    // ev_floor_price is absent, the button has already been found, so the message names
    // ev_floor_price, and range_tip_text and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
