/*
 * Binds layout_save_image_bottom_sheet, a LinearLayout holding two TextViews for the cancel and
 * save-image actions. inflate creates the tree and passes it to bind, which finds both children
 * and throws naming the first one not found.
 */
package com.qualador.luban.goodspreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.goodspreview.R;

public final class LayoutSaveImageBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView saveImageButton;

  private LayoutSaveImageBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView saveImageButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.saveImageButton = saveImageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveImageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveImageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. The manual addView runs only when attachToParent is true and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_save_image_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveImageBottomSheetBinding bind(@NonNull View rootView) {
    // "id" holds the last looked-up view id, reported if that view is missing.
    int id;
    // cancelButton is searched first, so when both are missing the error reports cancelButton.
    // saveImageButton is reported only if cancelButton was found.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.saveImageButton;
      TextView saveImageButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveImageButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a LinearLayout, even
      // with both buttons present.
      return new LayoutSaveImageBottomSheetBinding((LinearLayout) rootView, cancelButton,
          saveImageButton);
    }
    // getResourceName turns the failing id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
