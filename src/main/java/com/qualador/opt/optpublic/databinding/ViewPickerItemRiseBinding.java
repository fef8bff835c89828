/*
 * Wraps view_picker_item_rise, a FrameLayout root with a LinearLayout named icons, two ImageViews
 * and two text views, the name view being a CheckedTextView. inflate builds the tree and passes it
 * to bind. bind finds each of the five children by id in declaration order and throws naming the
 * first absent id; otherwise it returns a binding that holds them all.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPickerItemRiseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by R.id.icons, so it is a view below the root, not the root itself.
   */
  @NonNull
  public final LinearLayout icons;

  /**
   * ivRise0 and ivRise1 are separate lookups, and both must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final ImageView ivRise0;

  @NonNull
  public final ImageView ivRise1;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final CheckedTextView tvName;

  private ViewPickerItemRiseBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout icons,
      @NonNull ImageView ivRise0, @NonNull ImageView ivRise1, @NonNull TextView tvCount,
      @NonNull CheckedTextView tvName) {
    this.rootView = rootView;
    this.icons = icons;
    this.ivRise0 = ivRise0;
    this.ivRise1 = ivRise1;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickerItemRiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPickerItemRiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_picker_item_rise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPickerItemRiseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.icons;
      LinearLayout icons = ViewBindings.findChildViewById(rootView, id);
      if (icons == null) {
        break missingId;
      }

      // If only ivRise1 is missing, icons and ivRise0 resolve, id becomes R.id.ivRise1, the lookup
      // returns null, and the message names ivRise1.
      id = R.id.ivRise0;
      ImageView ivRise0 = ViewBindings.findChildViewById(rootView, id);
      if (ivRise0 == null) {
        break missingId;
      }

      id = R.id.ivRise1;
      ImageView ivRise1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRise1 == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      CheckedTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast runs only after all five children resolve.
      return new ViewPickerItemRiseBinding((FrameLayout) rootView, icons, ivRise0, ivRise1, tvCount,
          tvName);
    }
    // Reached only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
