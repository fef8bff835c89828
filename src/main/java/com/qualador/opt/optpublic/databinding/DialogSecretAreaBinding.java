/*
 * Binds the dialog_secret_area layout, a ConstraintLayout root holding one AppCompatEditText, into
 * an object that exposes that field. inflate builds the tree and calls bind, which returns the
 * binding when the text field exists and otherwise throws a NullPointerException carrying the
 * field's resource name.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSecretAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSecretCode;

  private DialogSecretAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSecretCode) {
    this.rootView = rootView;
    this.etSecretCode = etSecretCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecretAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecretAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself comes back; attaching happens afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_secret_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecretAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the required view if it is missing.
    int id;
    // With a single lookup, any break carries R.id.et_secret_code straight to the error message
    // below.
    missingId: {
      id = R.id.et_secret_code;
      AppCompatEditText etSecretCode = ViewBindings.findChildViewById(rootView, id);
      if (etSecretCode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogSecretAreaBinding((ConstraintLayout) rootView, etSecretCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
