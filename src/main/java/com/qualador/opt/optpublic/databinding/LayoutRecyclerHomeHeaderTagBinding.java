/*
 * Binds a home-list header tag layout, holding an image and a text under a LinearLayout root. Both
 * inflate overloads load the layout and call bind. bind resolves the two children in order and
 * either builds the binding or throws naming the first missing id.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

/**
 * {@link ViewBinding} for {@code layout/layout_recycler_home_header_tag.xml}
 */
public final class LayoutRecyclerHomeHeaderTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeaderTag;

  @NonNull
  public final TextView tvHeaderTag;

  /**
   * The constructor is private, so a binding exists only after bind has found both children.
   */
  private LayoutRecyclerHomeHeaderTagBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeaderTag, @NonNull TextView tvHeaderTag) {
    this.rootView = rootView;
    this.ivHeaderTag = ivHeaderTag;
    this.tvHeaderTag = tvHeaderTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerHomeHeaderTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerHomeHeaderTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent while the tree stays detached.
    // A true attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_recycler_home_header_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerHomeHeaderTagBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the id of the first missing one is reported below.
    int id;
    missingId: {
      // iv_header_tag is checked before tv_header_tag. If both are absent, only iv_header_tag
      // appears in the error.
      id = R.id.iv_header_tag;
      // The generic lookup result is cast to ImageView on assignment. A different view class under
      // this id throws ClassCastException rather than reporting a missing id.
      ImageView ivHeaderTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderTag == null) {
        break missingId;
      }

      id = R.id.tv_header_tag;
      TextView tvHeaderTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTag == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root cast requires the layout's top element
      // to be a LinearLayout.
      return new LayoutRecyclerHomeHeaderTagBinding((LinearLayout) rootView, ivHeaderTag,
          tvHeaderTag);
    }
    // id holds whichever of the two lookups failed, and its resource name is placed in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
