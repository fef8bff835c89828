/*
 * Inflates or binds the advanced-filter level tab layout, exposing its tab label and a
 * LevelFilterView. The two inflate overloads both finish in bind. bind looks up the level view
 * first and the label second, so a layout lacking both reports level_view. A returned binding
 * always holds non-null views, and getRoot gives the LinearLayout that contains them.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelFilterView;

public final class PopupAdvancedFilterTabLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LevelFilterView levelView;

  @NonNull
  public final TextView tvTab;

  private PopupAdvancedFilterTabLevelBinding(@NonNull LinearLayout rootView,
      @NonNull LevelFilterView levelView, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.levelView = levelView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAdvancedFilterTabLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAdvancedFilterTabLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, while false keeps the inflater from adding the view. The
    // addView below adds it only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.popup_advanced_filter_tab_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAdvancedFilterTabLevelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.level_view;
      LevelFilterView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new PopupAdvancedFilterTabLevelBinding((LinearLayout) rootView, levelView, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
