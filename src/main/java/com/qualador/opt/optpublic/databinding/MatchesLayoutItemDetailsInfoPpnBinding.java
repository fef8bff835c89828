/*
 * Holds the views of matches_layout_item_details_info_ppn: a LinearLayout root with btn_edit and
 * tv_name, both TextViews. inflate delegates to bind, which looks them up in that order and throws
 * NullPointerException naming the first one missing.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchesLayoutItemDetailsInfoPpnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view with id btn_edit must be a TextView or a subclass, or the
   * cast in bind fails.
   */
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView tvName;

  private MatchesLayoutItemDetailsInfoPpnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnEdit, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesLayoutItemDetailsInfoPpnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesLayoutItemDetailsInfoPpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.matches_layout_item_details_info_ppn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesLayoutItemDetailsInfoPpnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both ids are missing the error names btn_edit.
      id = R.id.btn_edit;
      TextView btnEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new MatchesLayoutItemDetailsInfoPpnBinding((LinearLayout) rootView, btnEdit, tvName);
    }
    // Turns the stored numeric id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
