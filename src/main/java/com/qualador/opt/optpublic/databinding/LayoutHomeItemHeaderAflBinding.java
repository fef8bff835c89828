/*
 * Binds the layout_home_item_header_afl layout, a LinearLayout root with two required text views,
 * to typed fields. Either inflate overload inflates the layout and passes the root to bind, which
 * resolves both children or throws with the first missing id.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class LayoutHomeItemHeaderAflBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvHomeLink;

  public final TextView tvHomeTitle;

  private LayoutHomeItemHeaderAflBinding(LinearLayout rootView,
      TextView tvHomeLink, TextView tvHomeTitle) {
    this.rootView = rootView;
    this.tvHomeLink = tvHomeLink;
    this.tvHomeTitle = tvHomeTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutHomeItemHeaderAflBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutHomeItemHeaderAflBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build layout params. Any attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_item_header_afl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHomeItemHeaderAflBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // tv_home_link is checked first. A root lacking both views is reported as missing
    // tv_home_link.
    missingId: {
      id = R.id.tv_home_link;
      TextView tvHomeLink = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLink == null) {
        break missingId;
      }

      id = R.id.tv_home_title;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must still be a LinearLayout, or this
      // cast throws ClassCastException.
      return new LayoutHomeItemHeaderAflBinding((LinearLayout) rootView, tvHomeLink, tvHomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
