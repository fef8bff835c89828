/*
 * Holds the privacy toolbar layout, a LinearLayout root with one required ImageView, as typed
 * fields. Both inflate overloads build the tree and pass it to bind, which checks the child and
 * builds the holder. bind also works on its own for a tree inflated elsewhere.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class PrivacyToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftCloseIcon;

  private PrivacyToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftCloseIcon) {
    this.rootView = rootView;
    this.ivLeftCloseIcon = ivLeftCloseIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters without attaching the view.
    // Attaching happens below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.privacy_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyToolbarBinding bind(@NonNull View rootView) {
    // Resolve each child by id; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_left_close_icon;
      ImageView ivLeftCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftCloseIcon == null) {
        break missingId;
      }

      // The root is cast here, so bind needs a LinearLayout at the top of the tree.
      return new PrivacyToolbarBinding((LinearLayout) rootView, ivLeftCloseIcon);
    }
    // This is reached only through the break, with id still holding the close icon id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
