/*
 * Binds the quality-help sheet layout, exposing a confirm button, a description image, a player
 * view, a tab layout and a prompt text under a LinearLayout root. Both inflate overloads load the
 * layout and call bind. bind checks the five children in a fixed order and constructs the binding
 * only when all of them are found, so a returned instance never holds a null field.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.playerview.ui.PlayerView;
import com.qualador.opt.optpublic.R;
import com.rensalia.tablayout.TabLayout;

/**
 * {@link ViewBinding} for {@code layout/layout_quality_help_sheet.xml}
 */
public final class LayoutQualityHelpSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivDesc;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvPrompt;

  /**
   * The constructor is private; only bind creates instances, after checking each view.
   */
  private LayoutQualityHelpSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivDesc, @NonNull PlayerView playerView, @NonNull TabLayout tabLayout,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivDesc = ivDesc;
    this.playerView = playerView;
    this.tabLayout = tabLayout;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQualityHelpSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQualityHelpSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always sees the bare root. The layout params still come
    // from parent when one is given, and the add to parent follows only on request.
    View root = inflater.inflate(R.layout.layout_quality_help_sheet, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQualityHelpSheetBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the id of the first missing one is reported below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: here btn_confirm
      // is checked first, then iv_desc, player_view, tab_layout and tv_prompt.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_desc;
      ImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The lookup is generic, so its result is cast to the declared type at assignment. A view
      // under player_view of some other class throws ClassCastException here instead of producing
      // the missing-id error.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout.
      return new LayoutQualityHelpSheetBinding((LinearLayout) rootView, btnConfirm, ivDesc,
          playerView, tabLayout, tvPrompt);
    }
    // The id left by the failing step is turned into its resource name so the exception says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
