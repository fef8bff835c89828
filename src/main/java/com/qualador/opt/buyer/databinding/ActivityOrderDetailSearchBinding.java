/*
 * Binds the four required children of the activity_order_detail_search layout to public final
 * fields: a TextView, an ImageView, an EditText and a RecyclerView under a LinearLayout root.
 * inflate builds the tree and calls bind. bind finds each child by ID in a fixed order, then
 * either constructs the binding with all of them non-null or throws naming the first ID it could
 * not find.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class ActivityOrderDetailSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView orderDetailSearchCancel;

  public final ImageView orderDetailSearchClear;

  public final EditText orderDetailSearchContent;

  public final RecyclerView orderDetailSearchResult;

  private ActivityOrderDetailSearchBinding(LinearLayout rootView, TextView orderDetailSearchCancel,
      ImageView orderDetailSearchClear, EditText orderDetailSearchContent,
      RecyclerView orderDetailSearchResult) {
    this.rootView = rootView;
    this.orderDetailSearchCancel = orderDetailSearchCancel;
    this.orderDetailSearchClear = orderDetailSearchClear;
    this.orderDetailSearchContent = orderDetailSearchContent;
    this.orderDetailSearchResult = orderDetailSearchResult;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOrderDetailSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The inflater is told not to attach so
   * that it returns the layout root, which is then added by hand.
   */
  public static ActivityOrderDetailSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_detail_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOrderDetailSearchBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Any null lookup breaks past the return, and id still names the lookup that failed.
    missingId: {
      id = R.id.order_detail_search_cancel;
      TextView orderDetailSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailSearchCancel == null) {
        break missingId;
      }

      id = R.id.order_detail_search_clear;
      ImageView orderDetailSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailSearchClear == null) {
        break missingId;
      }

      id = R.id.order_detail_search_content;
      EditText orderDetailSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailSearchContent == null) {
        break missingId;
      }

      id = R.id.order_detail_search_result;
      RecyclerView orderDetailSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailSearchResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityOrderDetailSearchBinding((LinearLayout) rootView, orderDetailSearchCancel,
          orderDetailSearchClear, orderDetailSearchContent, orderDetailSearchResult);
    }
    // Example: if order_detail_search_content is missing, the cancel and clear lookups pass, id
    // stays at R.id.order_detail_search_content, and the result list is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
