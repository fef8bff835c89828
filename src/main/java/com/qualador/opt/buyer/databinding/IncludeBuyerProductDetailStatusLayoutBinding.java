/*
 * Binds the status layout, a LinearLayout root with a plain View and three TextViews beneath it,
 * to typed fields. Both inflate overloads parse the layout and pass its top view to bind. bind
 * looks up the four children by id, reuses the root as buyerProductDetailStatusWrapper, and throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeBuyerProductDetailStatusLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so bind needs no cast for it and the element with this id may be of any
   * view class.
   */
  public final View buyerProductDetailFakeView;

  public final TextView buyerProductDetailStatusName;

  /**
   * Same object as rootView: bind assigns the root here instead of searching, because the child
   * lookup never returns the root itself.
   */
  public final LinearLayout buyerProductDetailStatusWrapper;

  public final TextView buyerProductDetailTopTipMsg;

  public final TextView buyerProductDetailViewExpress;

  private IncludeBuyerProductDetailStatusLayoutBinding(LinearLayout rootView,
      View buyerProductDetailFakeView, TextView buyerProductDetailStatusName,
      LinearLayout buyerProductDetailStatusWrapper,
      TextView buyerProductDetailTopTipMsg,
      TextView buyerProductDetailViewExpress) {
    this.rootView = rootView;
    this.buyerProductDetailFakeView = buyerProductDetailFakeView;
    this.buyerProductDetailStatusName = buyerProductDetailStatusName;
    this.buyerProductDetailStatusWrapper = buyerProductDetailStatusWrapper;
    this.buyerProductDetailTopTipMsg = buyerProductDetailTopTipMsg;
    this.buyerProductDetailViewExpress = buyerProductDetailViewExpress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeBuyerProductDetailStatusLayoutBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeBuyerProductDetailStatusLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added to parent after inflation, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.include_buyer_product_detail_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeBuyerProductDetailStatusLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.buyer_product_detail_fake_view;
      // findChildViewById already returns View, so no cast is needed for this field.
      View buyerProductDetailFakeView = ViewBindings.findChildViewById(rootView, id);
      if (buyerProductDetailFakeView == null) {
        break missingId;
      }

      id = R.id.buyer_product_detail_status_name;
      TextView buyerProductDetailStatusName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyerProductDetailStatusName == null) {
        break missingId;
      }

      // Placed between lookups, but it cannot fail because it is the root itself; it leaves id
      // unchanged, so a later failure still reports the correct id. The cast requires the root to
      // be a LinearLayout.
      LinearLayout buyerProductDetailStatusWrapper = (LinearLayout) rootView;

      id = R.id.buyer_product_detail_top_tip_msg;
      TextView buyerProductDetailTopTipMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyerProductDetailTopTipMsg == null) {
        break missingId;
      }

      id = R.id.buyer_product_detail_view_express;
      TextView buyerProductDetailViewExpress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyerProductDetailViewExpress == null) {
        break missingId;
      }

      return new IncludeBuyerProductDetailStatusLayoutBinding((LinearLayout) rootView,
          buyerProductDetailFakeView, buyerProductDetailStatusName, buyerProductDetailStatusWrapper,
          buyerProductDetailTopTipMsg, buyerProductDetailViewExpress);
    }
    // For example, if buyer_product_detail_view_express is missing, the three earlier lookups
    // succeed, id holds its value, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
