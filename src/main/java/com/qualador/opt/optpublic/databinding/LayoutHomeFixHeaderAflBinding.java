/*
 * Wraps the layout_home_fix_header_afl layout, a LinearLayout holding two text views, in typed
 * fields. Both inflate overloads funnel into bind, which requires both children and throws on the
 * first one it cannot find.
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

public final class LayoutHomeFixHeaderAflBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvHomeLink;

  public final TextView tvHomeTitle;

  private LayoutHomeFixHeaderAflBinding(LinearLayout rootView,
      TextView tvHomeLink, TextView tvHomeTitle) {
    this.rootView = rootView;
    this.tvHomeLink = tvHomeLink;
    this.tvHomeTitle = tvHomeTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutHomeFixHeaderAflBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutHomeFixHeaderAflBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching happens below through addView,
    // so a null parent combined with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.layout_home_fix_header_afl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHomeFixHeaderAflBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order. If both text views are missing, the message names
    // tv_home_link, because the block is left before tv_home_title is ever checked.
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

      // The root must be a LinearLayout. Any other type throws ClassCastException here, and only
      // after both lookups have already succeeded.
      return new LayoutHomeFixHeaderAflBinding((LinearLayout) rootView, tvHomeLink, tvHomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
