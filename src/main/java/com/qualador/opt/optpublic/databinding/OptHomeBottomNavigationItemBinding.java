/*
 * Binds the opt_home_bottom_navigation_item layout to a parent container, exposing two
 * FrameLayouts, an icon ImageView, a BaselineLayout group and two label TextViews. Unlike a
 * binding with its own root, inflate adds the layout's views straight into parent and then binds
 * parent itself, so getRoot returns the container passed in. bind checks six ids in order and
 * throws NullPointerException naming the first one absent.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualador.opt.optpublic.R;
import com.google.android.material.internal.BaselineLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptHomeBottomNavigationItemBinding implements ViewBinding {
  /**
   * Holds the container passed to inflate or bind. It is typed only as View because bind accepts
   * any View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout navigationBarItemContainer;

  @NonNull
  public final FrameLayout navigationBarItemCustomContainer;

  @NonNull
  public final ImageView navigationBarItemIconView;

  @NonNull
  public final BaselineLayout navigationBarItemLabelsGroup;

  @NonNull
  public final TextView navigationBarItemLargeLabelView;

  @NonNull
  public final TextView navigationBarItemSmallLabelView;

  private OptHomeBottomNavigationItemBinding(@NonNull View rootView,
      @NonNull FrameLayout navigationBarItemContainer,
      @NonNull FrameLayout navigationBarItemCustomContainer,
      @NonNull ImageView navigationBarItemIconView,
      @NonNull BaselineLayout navigationBarItemLabelsGroup,
      @NonNull TextView navigationBarItemLargeLabelView,
      @NonNull TextView navigationBarItemSmallLabelView) {
    this.rootView = rootView;
    this.navigationBarItemContainer = navigationBarItemContainer;
    this.navigationBarItemCustomContainer = navigationBarItemCustomContainer;
    this.navigationBarItemIconView = navigationBarItemIconView;
    this.navigationBarItemLabelsGroup = navigationBarItemLabelsGroup;
    this.navigationBarItemLargeLabelView = navigationBarItemLargeLabelView;
    this.navigationBarItemSmallLabelView = navigationBarItemSmallLabelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without parent, because the views need a container to be added to.
   */
  @NonNull
  public static OptHomeBottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, the two-argument inflate attaches the inflated content to
    // parent, so nothing is added by hand.
    inflater.inflate(R.layout.opt_home_bottom_navigation_item, parent);
    // Binds parent rather than the value inflate returns; for a non-null root that return value is
    // parent anyway.
    return bind(parent);
  }

  @NonNull
  public static OptHomeBottomNavigationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so on a break id identifies the first of the six
    // views not found, and later ones are not checked.
    missingId: {
      id = R.id.navigation_bar_item_container;
      FrameLayout navigationBarItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemContainer == null) {
        break missingId;
      }

      id = R.id.navigation_bar_item_custom_container;
      FrameLayout navigationBarItemCustomContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemCustomContainer == null) {
        break missingId;
      }

      id = R.id.navigation_bar_item_icon_view;
      ImageView navigationBarItemIconView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemIconView == null) {
        break missingId;
      }

      id = R.id.navigation_bar_item_labels_group;
      BaselineLayout navigationBarItemLabelsGroup = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemLabelsGroup == null) {
        break missingId;
      }

      id = R.id.navigation_bar_item_large_label_view;
      TextView navigationBarItemLargeLabelView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemLargeLabelView == null) {
        break missingId;
      }

      id = R.id.navigation_bar_item_small_label_view;
      TextView navigationBarItemSmallLabelView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemSmallLabelView == null) {
        break missingId;
      }

      // rootView is stored as is, with no cast, so any View with these six children can be bound.
      return new OptHomeBottomNavigationItemBinding(rootView, navigationBarItemContainer,
          navigationBarItemCustomContainer, navigationBarItemIconView, navigationBarItemLabelsGroup,
          navigationBarItemLargeLabelView, navigationBarItemSmallLabelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
