/*
 * Binds the public_activity_common_toolbar layout, whose root is a LinearLayout, to a binding
 * holding one ViewStub. inflate builds the view tree and passes the root to bind. bind finds the
 * stub below the root, or throws a NullPointerException naming the missing id.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class PublicActivityCommonToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStub viewStubContent;

  private PublicActivityCommonToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub viewStubContent) {
    this.rootView = rootView;
    this.viewStubContent = viewStubContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicActivityCommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicActivityCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_activity_common_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicActivityCommonToolbarBinding bind(@NonNull View rootView) {
    // id is assigned before the lookup so that, after the break out of the labelled block, the
    // message can name the id that was not found.
    int id;
    missingId: {
      id = R.id.view_stub_content;
      ViewStub viewStubContent = ViewBindings.findChildViewById(rootView, id);
      if (viewStubContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. It is reached
      // only after the stub has been found.
      return new PublicActivityCommonToolbarBinding((LinearLayout) rootView, viewStubContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
