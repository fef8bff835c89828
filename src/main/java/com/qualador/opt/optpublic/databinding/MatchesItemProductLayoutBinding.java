/*
 * Gives typed access to the ConstraintLayout root of matches_item_product_layout and its three
 * children: two TextViews and one ImageView. Both inflate overloads end in bind. bind checks
 * indicators, iv_label and textView in that order and throws NullPointerException for the first
 * one missing, so a returned binding has all three set.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchesItemProductLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView indicators;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView textView;

  private MatchesItemProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView indicators, @NonNull ImageView ivLabel, @NonNull TextView textView) {
    this.rootView = rootView;
    this.indicators = indicators;
    this.ivLabel = ivLabel;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesItemProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesItemProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate hands back the layout root itself; a supplied parent only
    // shapes its layout params until the addView below.
    View root = inflater.inflate(R.layout.matches_item_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesItemProductLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups fixes which id is reported when several are missing: with both
      // iv_label and textView absent, only iv_label is named.
      id = R.id.indicators;
      TextView indicators = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // the child checks have passed.
      return new MatchesItemProductLayoutBinding((ConstraintLayout) rootView, indicators, ivLabel,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
