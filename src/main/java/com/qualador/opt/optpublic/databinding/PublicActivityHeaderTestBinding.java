/*
 * Binds the public_activity_header_test layout, whose root is a NestedScrollView, to a Button and
 * an EditText. inflate creates the views and passes the root to bind. bind looks both up by id
 * below the root, first bt_confirm and then et_xversion. It returns a binding only when both are
 * present, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class PublicActivityHeaderTestBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etXversion;

  private PublicActivityHeaderTestBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btConfirm, @NonNull EditText etXversion) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etXversion = etXversion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicActivityHeaderTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicActivityHeaderTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params. The addView
    // that follows then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.public_activity_header_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicActivityHeaderTestBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_xversion;
      EditText etXversion = ViewBindings.findChildViewById(rootView, id);
      if (etXversion == null) {
        break missingId;
      }

      // Reaching this line means both lookups passed. The cast then requires the root to be a
      // NestedScrollView, or ClassCastException follows.
      return new PublicActivityHeaderTestBinding((NestedScrollView) rootView, btConfirm, etXversion);
    }
    // Since bt_confirm is looked up first, a layout missing both views reports R.id.bt_confirm,
    // and et_xversion is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
