/*
 * Binds the sign card layout, a FrameLayout root holding one image view and one text view, to
 * typed fields. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each child by id and builds the binding only when both are found; otherwise it throws with the
 * missing view's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class MineLayoutSignCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final TextView tvSign;

  private MineLayoutSignCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSign,
      @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.ivSign = ivSign;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutSignCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent, so it gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutSignCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the card's own root rather than the parent
    // and bind receives the FrameLayout; when asked, the root is attached afterwards with addView.
    View root = inflater.inflate(R.layout.mine_layout_sign_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutSignCardBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      // Reached only after iv_sign was found; if tv_sign is absent, id still holds R.id.tv_sign at
      // the break, so the message names tv_sign.
      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new MineLayoutSignCardBinding((FrameLayout) rootView, ivSign, tvSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
