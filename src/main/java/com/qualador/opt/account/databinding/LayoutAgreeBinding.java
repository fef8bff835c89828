/*
 * Binds the layout_agree layout, a LinearLayout root with a CheckBox and a TextView, both
 * required. The inflate overloads inflate detached, optionally add the root to a parent, then call
 * bind. bind checks cb_agree before register_privacy and throws on the first one missing.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.account.R;

public final class LayoutAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView registerPrivacy;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private LayoutAgreeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull TextView registerPrivacy) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.registerPrivacy = registerPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as this layout's LinearLayout
    // root, which bind casts.
    View root = inflater.inflate(R.layout.layout_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.register_privacy;
      TextView registerPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (registerPrivacy == null) {
        break missingId;
      }

      return new LayoutAgreeBinding((LinearLayout) rootView, cbAgree, registerPrivacy);
    }
    // If both views are missing, cb_agree is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
