/*
 * Binds the four required children of the activity_order_package_search layout to public final
 * fields: a TextView, an ImageView, an EditText and a RecyclerView under a LinearLayout root. Both
 * inflate overloads end in bind. bind finds each child by ID in a fixed order, then either builds
 * the binding with all four non-null or throws naming the first ID that had no view.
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

public final class ActivityOrderPackageSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView orderPackageSearchCancel;

  public final ImageView orderPackageSearchClear;

  public final EditText orderPackageSearchContent;

  public final RecyclerView orderPackageSearchResult;

  private ActivityOrderPackageSearchBinding(LinearLayout rootView,
      TextView orderPackageSearchCancel, ImageView orderPackageSearchClear,
      EditText orderPackageSearchContent, RecyclerView orderPackageSearchResult) {
    this.rootView = rootView;
    this.orderPackageSearchCancel = orderPackageSearchCancel;
    this.orderPackageSearchClear = orderPackageSearchClear;
    this.orderPackageSearchContent = orderPackageSearchContent;
    this.orderPackageSearchResult = orderPackageSearchResult;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOrderPackageSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The inflater always gets false, so it
   * returns the layout root rather than the parent, and the root is added by hand.
   */
  public static ActivityOrderPackageSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_package_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOrderPackageSearchBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // A null lookup breaks past the return to the throw, with id still set to the view that was
    // not found.
    missingId: {
      id = R.id.order_package_search_cancel;
      TextView orderPackageSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageSearchCancel == null) {
        break missingId;
      }

      id = R.id.order_package_search_clear;
      ImageView orderPackageSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageSearchClear == null) {
        break missingId;
      }

      id = R.id.order_package_search_content;
      // Example: if order_package_search_content is missing, id stays at its ID, and
      // order_package_search_result is never looked up.
      EditText orderPackageSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageSearchContent == null) {
        break missingId;
      }

      id = R.id.order_package_search_result;
      RecyclerView orderPackageSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageSearchResult == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityOrderPackageSearchBinding((LinearLayout) rootView,
          orderPackageSearchCancel, orderPackageSearchClear, orderPackageSearchContent,
          orderPackageSearchResult);
    }
    // getResourceName turns the numeric id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
