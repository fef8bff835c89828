/*
 * Binds the layout_beijianku_tips layout, whose root is a RelativeLayout rather than a
 * LinearLayout, and exposes its single TextView tvJdTips. inflate produces the tree and bind
 * checks the one id before constructing.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBeijiankuTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvJdTips;

  private LayoutBeijiankuTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvJdTips) {
    this.rootView = rootView;
    this.tvJdTips = tvJdTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBeijiankuTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeijiankuTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here, with attachment done separately, keeps the return value the tips root rather
    // than the parent.
    View root = inflater.inflate(R.layout.layout_beijianku_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBeijiankuTipsBinding bind(@NonNull View rootView) {
    int id = R.id.tv_jd_tips;
    TextView tvJdTips = ViewBindings.findChildViewById(rootView, id);
    if (tvJdTips == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if bind is given a root that is not a RelativeLayout, even when
    // tv_jd_tips is found.
    return new LayoutBeijiankuTipsBinding((RelativeLayout) rootView, tvJdTips);
  }
}
