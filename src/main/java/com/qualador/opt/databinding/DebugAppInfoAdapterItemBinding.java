/*
 * Gives typed access to the three TextViews of the debug_app_info_adapter_item layout, whose root
 * must be a LinearLayout. inflate builds the tree and delegates to bind, which can also be called
 * on a tree inflated elsewhere; bind either returns an instance with all three fields set or
 * throws a NullPointerException naming the first missing id.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.R;

public final class DebugAppInfoAdapterItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvBundleName;

  public final TextView tvName;

  public final TextView tvVersion;

  private DebugAppInfoAdapterItemBinding(LinearLayout rootView,
      TextView tvBundleName, TextView tvName, TextView tvVersion) {
    this.rootView = rootView;
    this.tvBundleName = tvBundleName;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached and no container layout params are applied to the root.
   */
  public static DebugAppInfoAdapterItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DebugAppInfoAdapterItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_app_info_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DebugAppInfoAdapterItemBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_bundle_name;
      TextView tvBundleName = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after tv_bundle_name, tv_name and tv_version were all found, checked in that
      // order; the cast fails with ClassCastException if the root is not a LinearLayout.
      return new DebugAppInfoAdapterItemBinding((LinearLayout) rootView, tvBundleName, tvName,
          tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
