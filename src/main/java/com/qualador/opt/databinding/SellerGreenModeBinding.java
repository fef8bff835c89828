/*
 * Exposes the button and text view of the seller_green_mode layout through a holder object. The
 * inflate overloads inflate that resource and delegate to bind, and bind requires both children to
 * be present under the given root. On success it returns a holder whose getRoot is that root cast
 * to LinearLayout. On failure it throws a NullPointerException carrying the resource name of the
 * first ID it could not find.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SellerGreenModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextView loginText;

  private SellerGreenModeBinding(@NonNull LinearLayout rootView, @NonNull Button loginBtn,
      @NonNull TextView loginText) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerGreenModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and has no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerGreenModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added explicitly
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.seller_green_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerGreenModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.login_btn;
      Button loginBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      return new SellerGreenModeBinding((LinearLayout) rootView, loginBtn, loginText);
    }
    // getResourceName turns the int ID into its package:type/entry form for the message. If
    // loginBtn is missing, loginText is never looked up and the message names login_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
