/*
 * Wraps the recycler footer layout, a FrameLayout root holding a single FooterView from the order
 * list package. Both inflate overloads route through bind, which finds that child by id and throws
 * a NullPointerException naming footer_view if it is absent.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qualador.opt.buyer.R;
import com.qualador.opt.buyer.orderlist.FooterView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BuyerRecyclerFooterBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FooterView footerView;

  private BuyerRecyclerFooterBinding(FrameLayout rootView,
      FooterView footerView) {
    this.rootView = rootView;
    this.footerView = footerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BuyerRecyclerFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BuyerRecyclerFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buyer_recycler_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuyerRecyclerFooterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.footer_view;
      // The FooterView type is enforced by this assignment, so a view of a different type under
      // footer_view fails with ClassCastException, not the missing-view message.
      FooterView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after the child has been found, so a wrong root type
      // surfaces at this point.
      return new BuyerRecyclerFooterBinding((FrameLayout) rootView, footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
