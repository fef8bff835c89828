/*
 * Binds a search bar layout and exposes its icon and menu images, a draft container, a back image,
 * a search text, and the root again as the search container. Both inflate overloads load the
 * layout and call bind. bind resolves five children in order, reuses the root for the container,
 * and builds the binding or throws naming the first missing id.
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

/**
 * {@link ViewBinding} for {@code layout/layout_search_bar.xml}
 */
public final class LayoutSearchBarBinding implements ViewBinding {
  /**
   * Typed as LinearLayout. bind casts the given view to this class twice: once for this field and
   * once for llSearch.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconSearch;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llDraft;

  /**
   * Holds the same object that getRoot() returns, because bind assigns the root here rather than
   * looking it up.
   */
  @NonNull
  public final LinearLayout llSearch;

  /**
   * Declared as ImageView, so the view under tv_back must be an ImageView or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvSearch;

  /**
   * The constructor is private, so instances come only from bind once every lookup has succeeded.
   */
  private LayoutSearchBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconSearch,
      @NonNull ImageView ivMenu, @NonNull LinearLayout llDraft, @NonNull LinearLayout llSearch,
      @NonNull ImageView tvBack, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivIconSearch = ivIconSearch;
    this.ivMenu = ivMenu;
    this.llDraft = llDraft;
    this.llSearch = llSearch;
    this.tvBack = tvBack;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBarBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the id of the first missing one is reported below.
    int id;
    missingId: {
      // The order is iv_icon_search, iv_menu, ll_draft, tv_back, tv_search, and only the first
      // missing one is named.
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

      // The search container is the root view itself.
      LinearLayout llSearch = (LinearLayout) rootView;

      // No lookup is done for the container, so this field can never trigger the missing-id error.
      // It fails only through the cast, if the root is not a LinearLayout.
      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached after the five lookups succeed. The root is passed both as rootView and as
      // llSearch, so both fields refer to one view.
      return new LayoutSearchBarBinding((LinearLayout) rootView, ivIconSearch, ivMenu, llDraft,
          llSearch, tvBack, tvSearch);
    }
    // id still holds the failing lookup's id. For example, a missing tv_search is reported by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
