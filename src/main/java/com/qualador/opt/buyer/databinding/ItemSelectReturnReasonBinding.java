/*
 * Binds the item_select_return_reason layout, a LinearLayout root with one TextView, into a typed
 * object. inflate hands the inflated root to bind, which uses the root itself as containerLl and
 * looks up the TextView by id. If the TextView is missing, bind throws a NullPointerException with
 * the id's resource name.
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

public final class ItemSelectReturnReasonBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout containerLl;

  public final TextView reasonTv;

  private ItemSelectReturnReasonBinding(LinearLayout rootView, LinearLayout containerLl,
      TextView reasonTv) {
    this.rootView = rootView;
    this.containerLl = containerLl;
    this.reasonTv = reasonTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSelectReturnReasonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectReturnReasonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_return_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectReturnReasonBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The root doubles as containerLl because findChildViewById searches only beneath the root.
      // This cast runs first, so a root that is not a LinearLayout fails with ClassCastException
      // before any id is checked.
      LinearLayout containerLl = (LinearLayout) rootView;
      id = R.id.reason_tv;
      TextView reasonTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      return new ItemSelectReturnReasonBinding((LinearLayout) rootView, containerLl, reasonTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
