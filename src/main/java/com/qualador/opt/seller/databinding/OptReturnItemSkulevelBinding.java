/*
 * Wraps the opt_return_item_skulevel layout, whose root is a ConstraintLayout, and exposes its
 * box_title row and three text views as final fields. An instance comes from inflate, which builds
 * the view tree and passes it to bind, or from bind called on a tree that already exists. Only
 * bind calls the private constructor, and it first checks every lookup for null, so each instance
 * holds four non-null children found under one root.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptReturnItemSkulevelBinding implements ViewBinding {
  /**
   * Private so the root is reachable only through getRoot, which narrows ViewBinding's View return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boxTitle;

  @NonNull
  public final TextView tvImeiNo;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSkuName;

  private OptReturnItemSkulevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boxTitle, @NonNull TextView tvImeiNo, @NonNull TextView tvProductName,
      @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.boxTitle = boxTitle;
    this.tvImeiNo = tvImeiNo;
    this.tvProductName = tvProductName;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptReturnItemSkulevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no parent-specific layout params and
    // stays detached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptReturnItemSkulevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater even though attaching is always false here, so it can
    // build layout params that suit the parent's type; attaching is done by hand below.
    View root = inflater.inflate(R.layout.opt_return_item_skulevel, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptReturnItemSkulevelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: a break skips the return and falls through to the throw, with id still set to
    // the lookup that failed.
    missingId: {
      id = R.id.box_title;
      LinearLayout boxTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.tv_imei_no;
      TextView tvImeiNo = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiNo == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // The cast runs only after all four children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new OptReturnItemSkulevelBinding((ConstraintLayout) rootView, boxTitle, tvImeiNo,
          tvProductName, tvSkuName);
    }
    // Example: if tv_imei_no is absent, id holds R.id.tv_imei_no, the box_title already found is
    // dropped, and the message ends in the resource name of the form <package>:id/tv_imei_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
