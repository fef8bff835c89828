/*
 * Binds the item_sales_return_reason_group_title layout into an object holding its LinearLayout
 * root, a title TextView and a RecyclerView. inflate builds the view tree and passes the root to
 * bind. bind resolves the two children by id, title first, and returns a binding only when both
 * exist. Otherwise it throws a NullPointerException naming the first id not found.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSalesReturnReasonGroupTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView aftersaleGroupTitle;

  public final RecyclerView aftersalePpnRcv;

  private ItemSalesReturnReasonGroupTitleBinding(LinearLayout rootView,
      TextView aftersaleGroupTitle, RecyclerView aftersalePpnRcv) {
    this.rootView = rootView;
    this.aftersaleGroupTitle = aftersaleGroupTitle;
    this.aftersalePpnRcv = aftersalePpnRcv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSalesReturnReasonGroupTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root afterwards when attachToParent is true, so bind
   * is handed the inflated root rather than parent. In that case parent must be non-null.
   */
  public static ItemSalesReturnReasonGroupTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sales_return_reason_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSalesReturnReasonGroupTitleBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // On a break, id still holds the lookup that returned null. For example, it is
    // aftersale_ppn_rcv when the title was found but the list was not; the code after the block
    // turns it into a resource name.
    missingId: {
      id = R.id.aftersale_group_title;
      TextView aftersaleGroupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aftersaleGroupTitle == null) {
        break missingId;
      }

      id = R.id.aftersale_ppn_rcv;
      RecyclerView aftersalePpnRcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (aftersalePpnRcv == null) {
        break missingId;
      }

      return new ItemSalesReturnReasonGroupTitleBinding((LinearLayout) rootView, aftersaleGroupTitle,
          aftersalePpnRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
