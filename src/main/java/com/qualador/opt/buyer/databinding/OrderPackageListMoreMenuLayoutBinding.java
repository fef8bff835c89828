/*
 * Binds the "more" menu layout for the package list to typed fields: four texts and a close image.
 * Unlike the other bindings around it, its root is a RelativeLayout. inflate builds the tree from
 * order_package_list_more_menu_layout and passes the root to bind. bind builds the object only
 * after all five children are found, and otherwise throws NullPointerException naming the first
 * missing id. Click handling and menu text are set by callers through the public fields.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class OrderPackageListMoreMenuLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind and the narrowed return type of getRoot.
   */
  private final RelativeLayout rootView;

  public final TextView orderPackageListMoreMenuAfterSale;

  public final TextView orderPackageListMoreMenuAllProducts;

  public final TextView orderPackageListMoreMenuTitle;

  public final TextView orderPackageListOrderList;

  public final ImageView orderPackageMoreMenuClose;

  private OrderPackageListMoreMenuLayoutBinding(RelativeLayout rootView,
      TextView orderPackageListMoreMenuAfterSale,
      TextView orderPackageListMoreMenuAllProducts,
      TextView orderPackageListMoreMenuTitle, TextView orderPackageListOrderList,
      ImageView orderPackageMoreMenuClose) {
    this.rootView = rootView;
    this.orderPackageListMoreMenuAfterSale = orderPackageListMoreMenuAfterSale;
    this.orderPackageListMoreMenuAllProducts = orderPackageListMoreMenuAllProducts;
    this.orderPackageListMoreMenuTitle = orderPackageListMoreMenuTitle;
    this.orderPackageListOrderList = orderPackageListOrderList;
    this.orderPackageMoreMenuClose = orderPackageMoreMenuClose;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static OrderPackageListMoreMenuLayoutBinding inflate(LayoutInflater inflater) {
    // The resulting root is detached; the caller must place it, for example in a popup or a
    // container.
    return inflate(inflater, null, false);
  }

  public static OrderPackageListMoreMenuLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the menu's own root, so bind can
    // search its children. The parent only provides layout parameters, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.order_package_list_more_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderPackageListMoreMenuLayoutBinding bind(View rootView) {
    // On a missing child view, the block breaks out with the offending id still set.
    int id;
    // The checks follow the ids alphabetically: after_sale, all_products, title, order_list, then
    // the close icon. A layout missing several of them reports the earliest in that sequence.
    missingId: {
      id = R.id.order_package_list_more_menu_after_sale;
      TextView orderPackageListMoreMenuAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageListMoreMenuAfterSale == null) {
        break missingId;
      }

      id = R.id.order_package_list_more_menu_all_products;
      TextView orderPackageListMoreMenuAllProducts = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageListMoreMenuAllProducts == null) {
        break missingId;
      }

      id = R.id.order_package_list_more_menu_title;
      TextView orderPackageListMoreMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageListMoreMenuTitle == null) {
        break missingId;
      }

      id = R.id.order_package_list_order_list;
      TextView orderPackageListOrderList = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageListOrderList == null) {
        break missingId;
      }

      id = R.id.order_package_more_menu_close;
      // Bound as ImageView, so a close control of another view class under this id fails with
      // ClassCastException here.
      ImageView orderPackageMoreMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageMoreMenuClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even when
      // all children were found.
      return new OrderPackageListMoreMenuLayoutBinding((RelativeLayout) rootView,
          orderPackageListMoreMenuAfterSale, orderPackageListMoreMenuAllProducts,
          orderPackageListMoreMenuTitle, orderPackageListOrderList, orderPackageMoreMenuClose);
    }
    // getResourceName gives the id's full package:type/name, so the message shows which of the
    // five views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
