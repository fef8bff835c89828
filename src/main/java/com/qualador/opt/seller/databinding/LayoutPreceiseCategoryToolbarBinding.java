/*
 * Binds a toolbar layout to typed fields for its menu icon, search container and search label.
 * Either inflate overload builds the view tree and hands the root to bind, which finds each child
 * by id and throws if any is absent. The root is exposed twice, as rootView and as toolBar, since
 * the layout's top element is that toolbar.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class LayoutPreceiseCategoryToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvSearch;

  private LayoutPreceiseCategoryToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView ivMenu,
      @NonNull LinearLayout llSearch, @NonNull Toolbar toolBar, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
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
  public static LayoutPreceiseCategoryToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreceiseCategoryToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies fitting layout params. Attaching
    // is done below by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_preceise_category_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreceiseCategoryToolbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the toolbar, being the root, is taken
      // by cast; any other root type throws ClassCastException.
      Toolbar toolBar = (Toolbar) rootView;

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new LayoutPreceiseCategoryToolbarBinding((Toolbar) rootView, ivMenu, llSearch, toolBar,
          tvSearch);
    }
    // id still holds the lookup that failed, e.g. R.id.tv_search, which getResourceName renders in
    // the form package:id/tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
