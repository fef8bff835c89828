/*
 * Binds the public_activity_bottom_sheet layout, whose root is a LinearLayoutCompat, to typed
 * fields. inflate creates the views and hands the root to bind. bind finds five children below the
 * root by id, in a fixed order, and constructs the binding from them and the cast root. The first
 * child not found ends binding with a NullPointerException naming it, so every field of a returned
 * binding is non-null.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class PublicActivityBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout notShadow;

  /**
   * This is typed as a plain View, so bind accepts any view class with this id and callers get
   * only the base View API.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView tvTitle;

  private PublicActivityBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivClose, @NonNull LinearLayout notShadow,
      @NonNull View shadowView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.notShadow = notShadow;
    this.shadowView = shadowView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since attaching is done by parent.addView and
    // not by the inflater. A null parent leaves the root without layout params from a parent.
    View root = inflater.inflate(R.layout.public_activity_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicActivityBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.not_shadow;
      LinearLayout notShadow = ViewBindings.findChildViewById(rootView, id);
      if (notShadow == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a
      // LinearLayoutCompat throws ClassCastException here rather than a missing-view error.
      return new PublicActivityBottomSheetBinding((LinearLayoutCompat) rootView, flContainer,
          ivClose, notShadow, shadowView, tvTitle);
    }
    // If, for example, not_shadow is the first child not found, id is R.id.not_shadow, and
    // shadow_view and tv_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
