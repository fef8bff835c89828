/*
 * Binds the dialog_uplevel_unlock layout to a FrameLayout root, a nested FrameLayout and four
 * ImageViews. inflate builds the tree from the layout and passes its root to bind. bind looks up
 * the five children by id and returns an immutable holder, or throws NullPointerException that
 * names the first id not found. Callers use the fields to set images and listeners and add
 * getRoot() to a dialog.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class DialogUplevelUnlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivTitle;

  private DialogUplevelUnlockBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivClose, @NonNull ImageView ivContent,
      @NonNull ImageView ivLight, @NonNull ImageView ivTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.ivLight = ivLight;
    this.ivTitle = ivTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUplevelUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root starts out without LayoutParams from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUplevelUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the LayoutParams; attachToParent decides the addView
    // below, which fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_uplevel_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUplevelUnlockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The ids are checked in the order fl_content, iv_close, iv_content, iv_light, iv_title. For
    // example, a tree that lacks both iv_light and iv_title reports only iv_light.
    missingId: {
      id = R.id.fl_content;
      // findChildViewById looks through the subtrees of rootView's children, not rootView itself,
      // and yields null for a rootView that is not a ViewGroup.
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new DialogUplevelUnlockBinding((FrameLayout) rootView, flContent, ivClose, ivContent,
          ivLight, ivTitle);
    }
    // getResourceName maps the failed id to its "package:id/name" form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
