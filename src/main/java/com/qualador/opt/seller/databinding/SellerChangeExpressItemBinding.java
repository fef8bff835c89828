/*
 * Binds seller_change_express_item, a LinearLayout row with a line view and a name label. inflate
 * creates the tree and bind fetches both children by id, failing with a NullPointerException that
 * names the first id not found. The root is exposed both through getRoot() and as llItem.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class SellerChangeExpressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class carrying R.id.line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  private SellerChangeExpressItemBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.line = line;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerChangeExpressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerChangeExpressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation lets the parent supply layout params only. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seller_change_express_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerChangeExpressItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its resource name.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // This is the same root object later passed as rootView. The cast throws ClassCastException
      // if the root is not a LinearLayout, before tv_name is ever looked up.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new SellerChangeExpressItemBinding((LinearLayout) rootView, line, llItem, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
