/*
 * Binds the edit_text_view layout: a LinearLayout root holding a clear image, an edit field and a
 * unit label, exposed as final fields. inflate passes the inflated root to bind, which finds the
 * three children by id in the order clear_imgv, edit_text, unit_tv. It throws NullPointerException
 * with the resource name of the first child that is absent.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;

public final class EditTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearImgv;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView unitTv;

  private EditTextViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearImgv,
      @NonNull EditText editText, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.clearImgv = clearImgv;
    this.editText = editText;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it;
    // otherwise the parent only supplies layout params.
    View root = inflater.inflate(R.layout.edit_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves the block with id set to the missing child, so only that one is reported even
    // if later children are also absent.
    missingId: {
      id = R.id.clear_imgv;
      ImageView clearImgv = ViewBindings.findChildViewById(rootView, id);
      if (clearImgv == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new EditTextViewBinding((LinearLayout) rootView, clearImgv, editText, unitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
