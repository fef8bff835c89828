/*
 * Binds the matches_item_card_item layout, whose root FrameLayout holds a select ImageView and a
 * name TextView. inflate creates the layout and hands its root to bind, which looks up both
 * children and throws NullPointerException naming the first missing id.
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

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchesItemCardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvPpvName;

  /**
   * bind passes the same FrameLayout as both rootView and flItem, so getRoot() and flItem are one
   * view.
   */
  private MatchesItemCardItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItem,
      @NonNull ImageView ivSelect, @NonNull TextView tvPpvName) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.ivSelect = ivSelect;
    this.tvPpvName = tvPpvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesItemCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesItemCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.matches_item_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesItemCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flItem is the root itself, not a child, so it is taken by casting rather than by lookup. A
      // root that is not a FrameLayout fails here with ClassCastException before any lookup runs.
      final FrameLayout flItem = (FrameLayout) rootView;

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_ppv_name;
      TextView tvPpvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPpvName == null) {
        break missingId;
      }

      return new MatchesItemCardItemBinding((FrameLayout) rootView, flItem, ivSelect, tvPpvName);
    }
    // Reached only after a break; id is then iv_select or tv_ppv_name, whichever lookup returned
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
