/*
 * Binds the tips_view layout: a LinearLayoutCompat root with two TextViews and an ImageView. The
 * inflate methods build the tree and pass it to bind, which finds btn_tips, iv_tips and tv_tips in
 * that order and throws a NullPointerException naming the first one missing.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class TipsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnTips;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvTips;

  /**
   * Reached only from bind after all three lookups succeed, so each field is non-null.
   */
  private TipsViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnTips,
      @NonNull ImageView ivTips, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnTips = btnTips;
    this.ivTips = ivTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when asked; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_tips;
      TextView btnTips = ViewBindings.findChildViewById(rootView, id);
      if (btnTips == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayoutCompat.
      return new TipsViewBinding((LinearLayoutCompat) rootView, btnTips, ivTips, tvTips);
    }
    // Example: if only iv_tips is absent, btn_tips was found, id holds R.id.iv_tips and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
