/*
 * Wraps the common_express_address_layout layout: a ConstraintLayout root with four required
 * TextViews. inflate builds the tree and passes the root to bind, which checks each id in turn and
 * either returns all four with the root or throws naming the first one absent. Nothing here sets
 * text; callers fill the returned views.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonExpressAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView expressReturnAddress;

  @NonNull
  public final TextView expressReturnNameNumber;

  /**
   * Typed as TextView, and bind types its lookup the same way, so the layout must use a TextView
   * or subclass under iv_location.
   */
  @NonNull
  public final TextView ivLocation;

  @NonNull
  public final TextView tvExpressTitle;

  private CommonExpressAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView expressReturnAddress, @NonNull TextView expressReturnNameNumber,
      @NonNull TextView ivLocation, @NonNull TextView tvExpressTitle) {
    this.rootView = rootView;
    this.expressReturnAddress = expressReturnAddress;
    this.expressReturnNameNumber = expressReturnNameNumber;
    this.ivLocation = ivLocation;
    this.tvExpressTitle = tvExpressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonExpressAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonExpressAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params from it; attaching is left to the following
    // check.
    View root = inflater.inflate(R.layout.common_express_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonExpressAddressLayoutBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for reporting: if express_return_address and tv_express_title are both
      // missing, the message names express_return_address because it is checked first.
      id = R.id.express_return_address;
      TextView expressReturnAddress = ViewBindings.findChildViewById(rootView, id);
      if (expressReturnAddress == null) {
        break missingId;
      }

      id = R.id.express_return_name_number;
      TextView expressReturnNameNumber = ViewBindings.findChildViewById(rootView, id);
      if (expressReturnNameNumber == null) {
        break missingId;
      }

      id = R.id.iv_location;
      TextView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_express_title;
      TextView tvExpressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the cast requires the root to be a ConstraintLayout, the
      // type getRoot returns.
      return new CommonExpressAddressLayoutBinding((ConstraintLayout) rootView,
          expressReturnAddress, expressReturnNameNumber, ivLocation, tvExpressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
