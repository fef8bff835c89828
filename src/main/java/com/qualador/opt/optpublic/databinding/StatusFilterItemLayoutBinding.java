/*
 * Binds one status-filter row layout to its check image and name text. inflate builds
 * R.layout.status_filter_item_layout, optionally adds it to parent, and passes the root to bind.
 * bind looks up iv_check and then status_filter_name, and throws on the first one that is absent.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatusFilterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView statusFilterName;

  private StatusFilterItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView statusFilterName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.statusFilterName = statusFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here. addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.status_filter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusFilterItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Lookups stop at the first miss, so status_filter_name is never searched when iv_check is
    // absent.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.status_filter_name;
      TextView statusFilterName = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterName == null) {
        break missingId;
      }

      return new StatusFilterItemLayoutBinding((LinearLayout) rootView, ivCheck,
          statusFilterName);
    }
    // The message carries the full resource name of the id still held in id, which ties the
    // failure to the layout element that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
