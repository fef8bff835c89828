/*
 * Binds the matches_item_update_card_item layout: a FrameLayout root with a select image, a name
 * text and an update-tag text. inflate produces the view and passes it to bind. bind casts the
 * root and then requires iv_select, tv_ppv_name and tv_update_tag, throwing NullPointerException
 * that names the first missing id. Compared with the card item binding, it adds only tvUpdateTag.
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

public final class MatchesItemUpdateCardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the root FrameLayout for both.
   */
  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvPpvName;

  @NonNull
  public final TextView tvUpdateTag;

  private MatchesItemUpdateCardItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flItem, @NonNull ImageView ivSelect, @NonNull TextView tvPpvName,
      @NonNull TextView tvUpdateTag) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.ivSelect = ivSelect;
    this.tvPpvName = tvPpvName;
    this.tvUpdateTag = tvUpdateTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesItemUpdateCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesItemUpdateCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to addView, so inflate's
    // result is always the new root.
    View root = inflater.inflate(R.layout.matches_item_update_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesItemUpdateCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // rather than with the missing-id error.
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

      // Checked last: a layout missing only tv_update_tag still passes the first two checks and
      // then reports tv_update_tag.
      id = R.id.tv_update_tag;
      TextView tvUpdateTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTag == null) {
        break missingId;
      }

      return new MatchesItemUpdateCardItemBinding((FrameLayout) rootView, flItem, ivSelect,
          tvPpvName, tvUpdateTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
