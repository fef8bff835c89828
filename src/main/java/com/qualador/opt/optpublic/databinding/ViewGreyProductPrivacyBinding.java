/*
 * Wraps view_grey_product_privacy, a FrameLayout root holding a tips TextView and a CheckBox.
 * inflate builds the tree and passes it to bind. bind finds bottom_tips_tv and then checkbox,
 * throws naming the first id not found, and otherwise returns a binding holding both.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewGreyProductPrivacyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottomTipsTv;

  /**
   * Looked up by R.id.checkbox, the same id constant ViewCouponWhiteContentItemBinding uses. Each
   * lookup searches only below its own root, so the two layouts do not interfere.
   */
  @NonNull
  public final CheckBox checkbox;

  private ViewGreyProductPrivacyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bottomTipsTv, @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.bottomTipsTv = bottomTipsTv;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGreyProductPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGreyProductPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_grey_product_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGreyProductPrivacyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides which id the error names. When both views are absent, bottom_tips_tv
      // is reported because it is checked first.
      id = R.id.bottom_tips_tv;
      TextView bottomTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipsTv == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root is cast last, after both children are found, so a wrong root type surfaces only
      // when both exist.
      return new ViewGreyProductPrivacyBinding((FrameLayout) rootView, bottomTipsTv, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
