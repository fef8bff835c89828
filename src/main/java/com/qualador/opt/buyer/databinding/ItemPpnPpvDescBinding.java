/*
 * Binds the item_ppn_ppv_desc layout, a LinearLayout root with one required TextView,
 * item_ppn_desc_tv, exposed as a final field. The inflate overloads build the view tree and hand
 * it to bind, which checks for that single child and throws if it is absent.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPpnPpvDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPpnDescTv;

  private ItemPpnPpvDescBinding(@NonNull LinearLayout rootView, @NonNull TextView itemPpnDescTv) {
    this.rootView = rootView;
    this.itemPpnDescTv = itemPpnDescTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPpnPpvDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the parent only provides layout params, and the view is added
   * below instead. A non-null parent is needed when attachToParent is true.
   */
  @NonNull
  public static ItemPpnPpvDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ppn_ppv_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPpnPpvDescBinding bind(@NonNull View rootView) {
    // With only one view to check there is no labeled block, and the missing id's name goes
    // straight into the exception.
    int id = R.id.item_ppn_desc_tv;
    TextView itemPpnDescTv = ViewBindings.findChildViewById(rootView, id);
    if (itemPpnDescTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }

    return new ItemPpnPpvDescBinding((LinearLayout) rootView, itemPpnDescTv);
  }
}
