/*
 * Gives typed access to the root LinearLayout of the activity_business_address layout and its two
 * TextViews, evBusinessAddress and tvBusinessArea. inflate builds the tree, and bind resolves both
 * children by ID or throws, naming the one that is missing.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.account.R;

public final class ActivityBusinessAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evBusinessAddress;

  @NonNull
  public final TextView tvBusinessArea;

  private ActivityBusinessAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView evBusinessAddress, @NonNull TextView tvBusinessArea) {
    this.rootView = rootView;
    this.evBusinessAddress = evBusinessAddress;
    this.tvBusinessArea = tvBusinessArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the root is added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_business_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If evBusinessAddress is present but tvBusinessArea is absent, id is R.id.tvBusinessArea at
    // the break and the exception names that entry. If both are absent, only evBusinessAddress is
    // named.
    missingId: {
      id = R.id.evBusinessAddress;
      TextView evBusinessAddress = ViewBindings.findChildViewById(rootView, id);
      if (evBusinessAddress == null) {
        break missingId;
      }

      id = R.id.tvBusinessArea;
      TextView tvBusinessArea = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessArea == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a non-LinearLayout root with both children
      // present throws ClassCastException, not the missing-view error.
      return new ActivityBusinessAddressBinding((LinearLayout) rootView, evBusinessAddress,
          tvBusinessArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
