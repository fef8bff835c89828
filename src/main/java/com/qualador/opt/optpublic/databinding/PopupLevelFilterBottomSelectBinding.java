/*
 * Inflates or binds the bottom level-filter popup layout, exposing an ImageView ivClose, a
 * LevelFilterView and a TextView tvLevel. Each inflate overload ends in bind. bind looks up the
 * three ids in the order iv_close, level_view, tv_level and returns only when all are found. On
 * the first miss it throws a NullPointerException whose message holds that id's resource name, so
 * the later ids are never checked.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelFilterView;

public final class PopupLevelFilterBottomSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LevelFilterView levelView;

  @NonNull
  public final TextView tvLevel;

  private PopupLevelFilterBottomSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LevelFilterView levelView, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.levelView = levelView;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLevelFilterBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLevelFilterBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater with false lets it build layout params without adding the
    // view. Attaching happens only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_level_filter_bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLevelFilterBottomSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.level_view;
      LevelFilterView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // top view is not a LinearLayout.
      return new PopupLevelFilterBottomSelectBinding((LinearLayout) rootView, ivClose, levelView,
          tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
