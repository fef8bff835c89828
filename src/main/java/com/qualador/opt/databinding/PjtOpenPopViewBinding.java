/*
 * Binds the pjt_open_pop_view layout to a holder that exposes its button and its text view as
 * fields. inflate builds the tree from the resource and passes it to bind. bind finds loginBtn,
 * then loginText, by ID beneath the root and constructs the holder once both exist. Otherwise it
 * throws with the resource name of the first one not found.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PjtOpenPopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextView loginText;

  private PjtOpenPopViewBinding(@NonNull LinearLayout rootView, @NonNull Button loginBtn,
      @NonNull TextView loginText) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PjtOpenPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PjtOpenPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. Adding to the parent
    // happens afterwards via addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pjt_open_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PjtOpenPopViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.login_btn;
      // A view with this ID that is not a Button fails the cast with ClassCastException rather
      // than taking the missing-view path.
      Button loginBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new PjtOpenPopViewBinding((LinearLayout) rootView, loginBtn, loginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
