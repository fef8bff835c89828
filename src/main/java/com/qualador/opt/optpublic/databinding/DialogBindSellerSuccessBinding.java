/*
 * Binds the dialog_bind_seller_success layout, a RelativeLayout root with an ImageView and an OK
 * control, into one object. inflate builds the tree and hands it to bind, which looks up both
 * children by id and either returns a binding with both set or throws naming the missing one.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBindSellerSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgv;

  /**
   * Typed as plain View, so the layout may use any widget for this id, and only View members are
   * available without a cast.
   */
  @NonNull
  public final View okBtn;

  private DialogBindSellerSuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgv,
      @NonNull View okBtn) {
    this.rootView = rootView;
    this.imgv = imgv;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindSellerSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindSellerSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; a given parent only
    // supplies layout-param resolution, and attaching afterwards needs that parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_bind_seller_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindSellerSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgv;
      ImageView imgv = ViewBindings.findChildViewById(rootView, id);
      if (imgv == null) {
        break missingId;
      }

      // Checked after imgv, so when both views are absent the error names imgv.
      id = R.id.ok_btn;
      View okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new DialogBindSellerSuccessBinding((RelativeLayout) rootView, imgv, okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
