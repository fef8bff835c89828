/*
 * Gives typed access to the activity_select_level layout: a LinearLayout root, a level filter
 * view, a helper text and two buttons. Both inflate overloads delegate to bind. bind finds the
 * four children by id in a fixed order and builds the binding only when all are present. Otherwise
 * it throws a NullPointerException naming the first absent id.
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

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelFilterView;

public final class ActivitySelectLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LevelFilterView levelView;

  @NonNull
  public final TextView tvSearchHelper;

  @NonNull
  public final LuBanButton tvSearchLast;

  @NonNull
  public final LuBanButton tvSearchNext;

  private ActivitySelectLevelBinding(@NonNull LinearLayout rootView,
      @NonNull LevelFilterView levelView, @NonNull TextView tvSearchHelper,
      @NonNull LuBanButton tvSearchLast, @NonNull LuBanButton tvSearchNext) {
    this.rootView = rootView;
    this.levelView = levelView;
    this.tvSearchHelper = tvSearchHelper;
    this.tvSearchLast = tvSearchLast;
    this.tvSearchNext = tvSearchNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater size the root for that parent
   * without adding it; the explicit addView then does the attaching. When attachToParent is true,
   * parent must not be null.
   */
  @NonNull
  public static ActivitySelectLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A null from any lookup breaks here to the throw after the block. With tv_search_last and
    // tv_search_next both absent, the reported name is tv_search_last, since it is checked first.
    missingId: {
      id = R.id.level_view;
      LevelFilterView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.tv_search_helper;
      TextView tvSearchHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHelper == null) {
        break missingId;
      }

      id = R.id.tv_search_last;
      LuBanButton tvSearchLast = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLast == null) {
        break missingId;
      }

      id = R.id.tv_search_next;
      LuBanButton tvSearchNext = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNext == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a different root type throws ClassCastException.
      return new ActivitySelectLevelBinding((LinearLayout) rootView, levelView, tvSearchHelper,
          tvSearchLast, tvSearchNext);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
