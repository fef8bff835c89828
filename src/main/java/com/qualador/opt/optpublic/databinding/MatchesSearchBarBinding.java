/*
 * Wraps the matches_search_bar layout, whose root is a Toolbar holding a menu icon and a search
 * text. The inflate overloads create the view tree and pass it to bind, which resolves each child
 * by id and builds the binding only when all of them are present. If a child is missing, bind
 * throws NullPointerException with that child's resource name. The references never change after
 * construction.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class MatchesSearchBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivMenu;

  /**
   * Holds the root view itself cast to Toolbar, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvSearch;

  private MatchesSearchBarBinding(@NonNull Toolbar rootView, @NonNull ImageView ivMenu,
      @NonNull Toolbar toolBar, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.toolBar = toolBar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root rather than parent; when
    // requested, attaching happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.matches_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesSearchBarBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // iv_menu is checked before the root is cast. A root lacking iv_menu therefore fails with
      // NullPointerException, while a root that has iv_menu but is not a Toolbar fails with
      // ClassCastException.
      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      Toolbar toolBar = (Toolbar) rootView;

      id = R.id.tv_search;
      // The generic result is cast to TextView on assignment, so a view with this id of an
      // unrelated type throws ClassCastException rather than returning null.
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new MatchesSearchBarBinding((Toolbar) rootView, ivMenu, toolBar, tvSearch);
    }
    // Reaching this point means one lookup returned null. For example, a missing tv_search leaves
    // id at R.id.tv_search, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
