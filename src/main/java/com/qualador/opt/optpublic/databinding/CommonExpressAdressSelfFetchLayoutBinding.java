/*
 * Wraps the common_express_adress_self_fetch_layout layout: a ConstraintLayout root with five
 * required TextViews. inflate builds the tree and hands its root to bind, which finds each view
 * beneath the root in a fixed order and returns them together, or stops at the first absent one
 * and throws with its resource name. It shares the iv_location id with
 * CommonExpressAddressLayoutBinding, which causes no conflict because each bind searches only its
 * own root.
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

public final class CommonExpressAdressSelfFetchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so bind's typed lookup throws ClassCastException if the layout puts another
   * view type under iv_location.
   */
  @NonNull
  public final TextView ivLocation;

  @NonNull
  public final TextView selfFetchNameNumber;

  @NonNull
  public final TextView selfFetchReturnAddress;

  @NonNull
  public final TextView tvSelfFetchClipAddress;

  @NonNull
  public final TextView tvSelfFetchTitle;

  private CommonExpressAdressSelfFetchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivLocation, @NonNull TextView selfFetchNameNumber,
      @NonNull TextView selfFetchReturnAddress, @NonNull TextView tvSelfFetchClipAddress,
      @NonNull TextView tvSelfFetchTitle) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.selfFetchNameNumber = selfFetchNameNumber;
    this.selfFetchReturnAddress = selfFetchReturnAddress;
    this.tvSelfFetchClipAddress = tvSelfFetchClipAddress;
    this.tvSelfFetchTitle = tvSelfFetchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonExpressAdressSelfFetchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonExpressAdressSelfFetchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; a true attachToParent with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.common_express_adress_self_fetch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonExpressAdressSelfFetchLayoutBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so if for example iv_location and tv_self_fetch_title are both missing, the
      // exception names iv_location and the later ones are not examined.
      id = R.id.iv_location;
      TextView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.self_fetch_name_number;
      TextView selfFetchNameNumber = ViewBindings.findChildViewById(rootView, id);
      if (selfFetchNameNumber == null) {
        break missingId;
      }

      id = R.id.self_fetch_return_address;
      TextView selfFetchReturnAddress = ViewBindings.findChildViewById(rootView, id);
      if (selfFetchReturnAddress == null) {
        break missingId;
      }

      id = R.id.tv_self_fetch_clip_address;
      TextView tvSelfFetchClipAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfFetchClipAddress == null) {
        break missingId;
      }

      id = R.id.tv_self_fetch_title;
      TextView tvSelfFetchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfFetchTitle == null) {
        break missingId;
      }

      // All five views were found; the remaining requirement is that the root really is a
      // ConstraintLayout, or the cast throws.
      return new CommonExpressAdressSelfFetchLayoutBinding((ConstraintLayout) rootView, ivLocation,
          selfFetchNameNumber, selfFetchReturnAddress, tvSelfFetchClipAddress, tvSelfFetchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the id name, so a caller catching that type
    // sees every missing-view case of this bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
