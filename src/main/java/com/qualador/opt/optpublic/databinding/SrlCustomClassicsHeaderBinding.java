/*
 * Binds a header layout that is inflated straight into a caller-supplied container, so the
 * container itself becomes the binding's root. inflate attaches
 * R.layout.srl_custom_classics_header to parent and then binds parent. bind looks up iv_hammer,
 * ll_bg and pb_progress among parent's children and throws on the first one not found.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.qualador.opt.optpublic.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SrlCustomClassicsHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivHammer;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final ProgressBar pbProgress;

  private SrlCustomClassicsHeaderBinding(@NonNull View rootView, @NonNull ImageView ivHammer,
      @NonNull LinearLayout llBg, @NonNull ProgressBar pbProgress) {
    this.rootView = rootView;
    this.ivHammer = ivHammer;
    this.llBg = llBg;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SrlCustomClassicsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent" before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, the two-argument inflate adds the inflated content
    // to parent directly.
    inflater.inflate(R.layout.srl_custom_classics_header, parent);
    // Binding parent rather than the inflated view means lookups cover every child of parent,
    // including any it held before this call.
    return bind(parent);
  }

  @NonNull
  public static SrlCustomClassicsHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.iv_hammer;
      ImageView ivHammer = ViewBindings.findChildViewById(rootView, id);
      if (ivHammer == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      return new SrlCustomClassicsHeaderBinding(rootView, ivHammer, llBg, pbProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
