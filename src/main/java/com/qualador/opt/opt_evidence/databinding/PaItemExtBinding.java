/*
 * Binds a layout rooted in a FrameLayout to that root, which is exposed a second time as flMore,
 * and to one ImageView child. bind casts the root before any lookup and then requires iv_extra, so
 * only that image can be reported missing.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.opt_evidence.R;

public final class PaItemExtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final ImageView ivExtra;

  private PaItemExtBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMore,
      @NonNull ImageView ivExtra) {
    this.rootView = rootView;
    this.flMore = flMore;
    this.ivExtra = ivExtra;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaItemExtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaItemExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pa_item_ext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaItemExtBinding bind(@NonNull View rootView) {
    int id;
    // id has no initial value. The only break follows its assignment for iv_extra, which satisfies
    // Java's definite-assignment rule for its use after the block.
    missingId: {
      // The root view itself is the "more" container.
      FrameLayout flMore = (FrameLayout) rootView;

      id = R.id.iv_extra;
      ImageView ivExtra = ViewBindings.findChildViewById(rootView, id);
      if (ivExtra == null) {
        break missingId;
      }

      // flMore and the root passed here are the same FrameLayout, so getRoot and flMore return one
      // view.
      return new PaItemExtBinding((FrameLayout) rootView, flMore, ivExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
