/*
 * Binds the item_shopping_car layout, whose root is a SwipeLayout, into an object of typed
 * references to its child views. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves the children by id in a fixed order, reuses the root as swipeLayout, and
 * constructs the binding only when every lookup succeeds. A missing child ends the lookups at once
 * and produces a NullPointerException naming that child's resource id.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.buyer.R;
import com.daimajia.swipe.SwipeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShoppingCarBinding implements ViewBinding {
  /**
   * Same object as swipeLayout, since bind passes the root for both; getRoot returns it typed as
   * SwipeLayout.
   */
  private final SwipeLayout rootView;

  public final CheckBox cbSelect;

  public final ConstraintLayout clContent;

  public final RoundedImageView ivIcon;

  public final SwipeLayout swipeLayout;

  public final TextView tvDelete;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvPrice;

  public final AppCompatTextView tvSkuName;

  public final AppCompatTextView tvStock;

  public final View viewBottom;

  public final View viewDashDivider;

  public final View viewTop;

  private ItemShoppingCarBinding(SwipeLayout rootView, CheckBox cbSelect,
      ConstraintLayout clContent, RoundedImageView ivIcon, SwipeLayout swipeLayout,
      TextView tvDelete, AppCompatTextView tvName, AppCompatTextView tvPrice,
      AppCompatTextView tvSkuName, AppCompatTextView tvStock, View viewBottom,
      View viewDashDivider, View viewTop) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.clContent = clContent;
    this.ivIcon = ivIcon;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSkuName = tvSkuName;
    this.tvStock = tvStock;
    this.viewBottom = viewBottom;
    this.viewDashDivider = viewDashDivider;
    this.viewTop = viewTop;
  }

  @Override
  public SwipeLayout getRoot() {
    return rootView;
  }

  public static ItemShoppingCarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the returned view is the item root, not parent, then
   * adds it to parent only when asked. With attachToParent true, parent must not be null.
   */
  public static ItemShoppingCarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shopping_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and each sets id first, so the labeled break leaves id on the
   * first child not found. For example, with cb_select, cl_content and iv_icon present but
   * tv_delete absent, the message names tv_delete.
   */
  public static ItemShoppingCarBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundedImageView ivIcon = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // swipeLayout is the root itself rather than a child, because findChildViewById searches
      // only below the root. The cast sits between lookups, so a root that is not a SwipeLayout
      // throws ClassCastException only after the first three children are found.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      AppCompatTextView tvSkuName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      AppCompatTextView tvStock = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // The last three lookups keep the plain View type, so any view class in the layout is
      // accepted for these ids.
      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_dash_divider;
      View viewDashDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDashDivider == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ItemShoppingCarBinding((SwipeLayout) rootView, cbSelect, clContent, ivIcon,
          swipeLayout, tvDelete, tvName, tvPrice, tvSkuName, tvStock, viewBottom, viewDashDivider,
          viewTop);
    }
    // Reached only by a break; getResourceName gives the package:type/entry form of the failing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
