/*
 * Holds typed references to the views of the toolbar_precise_daipai_search layout, whose root is a
 * Toolbar. Both inflate methods build the view tree and pass its root to bind. bind looks up each
 * child by ID in a fixed order and creates the object only when every lookup succeeds. The Toolbar
 * root is kept twice, as rootView for getRoot and as the public toolBar, and is taken by cast
 * rather than by lookup. The first child that cannot be found ends binding with a
 * NullPointerException naming its ID.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarPreciseDaipaiSearchBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivIconSearch;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llDraft;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvSearch;

  private ToolbarPreciseDaipaiSearchBinding(@NonNull Toolbar rootView,
      @NonNull ImageView ivIconSearch, @NonNull ImageView ivMenu, @NonNull LinearLayout llDraft,
      @NonNull LinearLayout llSearch, @NonNull Toolbar toolBar, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivIconSearch = ivIconSearch;
    this.ivMenu = ivMenu;
    this.llDraft = llDraft;
    this.llSearch = llSearch;
    this.toolBar = toolBar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPreciseDaipaiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPreciseDaipaiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it, and attaching is left
    // to addView below. parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_precise_daipai_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPreciseDaipaiSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its null check, so after a break id names the absent view. For
    // example, if ll_draft is missing, the message ends with the resource name of ll_draft and
    // tv_search is never looked up.
    missingId: {
      id = R.id.iv_icon_search;
      ImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_draft;
      LinearLayout llDraft = ViewBindings.findChildViewById(rootView, id);
      if (llDraft == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // toolBar is the root itself, so it needs no lookup or null check. A root that is not a
      // Toolbar throws ClassCastException here instead.
      Toolbar toolBar = (Toolbar) rootView;

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ToolbarPreciseDaipaiSearchBinding((Toolbar) rootView, ivIconSearch, ivMenu,
          llDraft, llSearch, toolBar, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
