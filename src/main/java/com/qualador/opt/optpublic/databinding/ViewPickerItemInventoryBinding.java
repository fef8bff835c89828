/*
 * Wraps view_picker_item_inventory, a FrameLayout root with two TextViews and a CheckedTextView.
 * inflate builds the tree and hands it to bind. bind finds tvCount, tvInventory and tvName in that
 * order and throws naming the first missing id. The returned binding keeps direct references, so
 * repeated updates need no new lookups.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPickerItemInventoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvInventory;

  /**
   * A CheckedTextView, so unlike the other two text fields it carries a checked state. The view at
   * R.id.tvName must be that type, or bind throws ClassCastException.
   */
  @NonNull
  public final CheckedTextView tvName;

  private ViewPickerItemInventoryBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvInventory, @NonNull CheckedTextView tvName) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvInventory = tvInventory;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickerItemInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPickerItemInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but is told not to attach. Attachment happens
    // only through addView when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_picker_item_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPickerItemInventoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The ids here are camelCase resource names such as R.id.tvCount. Renaming an id in the
      // layout means changing the matching constant in this method.
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvInventory;
      TextView tvInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tvName;
      CheckedTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewPickerItemInventoryBinding((FrameLayout) rootView, tvCount, tvInventory,
          tvName);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
