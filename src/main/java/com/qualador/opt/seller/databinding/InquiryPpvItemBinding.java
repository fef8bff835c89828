/*
 * Wraps the inquiry_ppv_item layout: a LinearLayout root with a TextView and an ImageView. bind
 * resolves both by id, tv_ppv then tv_type, and builds the instance only when both are found, so
 * neither field is ever null.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class InquiryPpvItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvPpv;

  /**
   * Despite the tv prefix, this field is an ImageView, matching the type used for the tv_type
   * lookup in bind.
   */
  public final ImageView tvType;

  private InquiryPpvItemBinding(LinearLayout rootView, TextView tvPpv, ImageView tvType) {
    this.rootView = rootView;
    this.tvPpv = tvPpv;
    this.tvType = tvType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InquiryPpvItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InquiryPpvItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. Adding to the parent is done by
    // hand, and that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.inquiry_ppv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InquiryPpvItemBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_ppv;
      TextView tvPpv = ViewBindings.findChildViewById(rootView, id);
      if (tvPpv == null) {
        break missingId;
      }

      id = R.id.tv_type;
      ImageView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new InquiryPpvItemBinding((LinearLayout) rootView, tvPpv, tvType);
    }
    // If tv_ppv is absent, the lookup for tv_type never runs, so the message names only the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
