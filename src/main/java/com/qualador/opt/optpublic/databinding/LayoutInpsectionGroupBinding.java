/*
 * Wraps a layout whose root is a single TextView, so the root and tvGroupName are the same view
 * object. inflate loads the layout without attaching it, optionally adds it to the parent, and
 * passes it to bind, which only checks for null and casts.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutInpsectionGroupBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvGroupName;

  private LayoutInpsectionGroupBinding(@NonNull TextView rootView,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInpsectionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInpsectionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_inpsection_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInpsectionGroupBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime. A null argument is rejected here by name
    // instead of producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvGroupName = (TextView) rootView;

    return new LayoutInpsectionGroupBinding((TextView) rootView, tvGroupName);
  }
}
