/*
 * Binds the item_shopping_car_invalid_head layout, a ConstraintLayout root with a single text
 * view, into a typed object. inflate builds the views and passes the root to bind. bind looks the
 * text view up by id and throws a NullPointerException naming that id if it is absent.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShoppingCarInvalidHeadBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView tvInvalidTotal;

  private ItemShoppingCarInvalidHeadBinding(ConstraintLayout rootView,
      AppCompatTextView tvInvalidTotal) {
    this.rootView = rootView;
    this.tvInvalidTotal = tvInvalidTotal;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemShoppingCarInvalidHeadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind receives the layout's own root. The root is added to parent
   * only when attachToParent is true, which needs a non-null parent.
   */
  public static ItemShoppingCarInvalidHeadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shopping_car_invalid_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemShoppingCarInvalidHeadBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_invalid_total;
      AppCompatTextView tvInvalidTotal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidTotal == null) {
        break missingId;
      }

      return new ItemShoppingCarInvalidHeadBinding((ConstraintLayout) rootView, tvInvalidTotal);
    }
    // With one lookup, the only id that can reach here is tv_invalid_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
