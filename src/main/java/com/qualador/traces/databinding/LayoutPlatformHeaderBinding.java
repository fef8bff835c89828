/*
 * View binding for the platform header layout. inflate creates the tree, and bind looks up an
 * image and two address TextViews by id and returns them with the ConstraintLayout root. Lookup
 * stops at the first missing child, which is reported by resource name.
 */
package com.qualador.traces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.traces.R;

public final class LayoutPlatformHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvPlatAddress;

  @NonNull
  public final TextView tvPlatformAddress;

  private LayoutPlatformHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLocation, @NonNull TextView tvPlatAddress,
      @NonNull TextView tvPlatformAddress) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.tvPlatAddress = tvPlatAddress;
    this.tvPlatformAddress = tvPlatformAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlatformHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlatformHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attachToRoot makes inflate hand back the layout root itself, which bind then needs
    // to cast and search.
    View root = inflater.inflate(R.layout.layout_platform_header, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlatformHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Example: if only tv_platform_address is missing, the first two lookups succeed and id is
    // left as R.id.tv_platform_address when the block is exited.
    missingId: {
      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_plat_address;
      TextView tvPlatAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatAddress == null) {
        break missingId;
      }

      id = R.id.tv_platform_address;
      TextView tvPlatformAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformAddress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type in the layout would throw
      // ClassCastException here.
      return new LayoutPlatformHeaderBinding((ConstraintLayout) rootView, ivLocation,
          tvPlatAddress, tvPlatformAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
