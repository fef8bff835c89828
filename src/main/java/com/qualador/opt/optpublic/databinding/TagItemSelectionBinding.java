/*
 * Binds a selectable tag item layout to its selected-mark image and name text. inflate builds
 * R.layout.tag_item_selection, optionally adds it to parent, and passes the root to bind. bind
 * looks up iv_selected_mark and then tv_name, and the first absent one ends in an exception.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TagItemSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelectedMark;

  @NonNull
  public final TextView tvName;

  private TagItemSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSelectedMark, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelectedMark = ivSelectedMark;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attachToRoot false keeps the attach decision with attachToParent and prevents the
    // root from being added twice.
    View root = inflater.inflate(R.layout.tag_item_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagItemSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.iv_selected_mark;
      ImageView ivSelectedMark = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedMark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when both iv_selected_mark and tv_name were found.
      return new TagItemSelectionBinding((FrameLayout) rootView, ivSelectedMark, tvName);
    }
    // For a tree lacking tv_name, id is R.id.tv_name here and the message ends in its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
