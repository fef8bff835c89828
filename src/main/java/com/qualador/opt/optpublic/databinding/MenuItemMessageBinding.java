/*
 * Binds the menu_item_message layout: a RelativeLayout with a CheckRadioButton and a TextView
 * carrying a message count. The inflate methods produce the tree and delegate to bind. bind
 * fetches both children by id, then either constructs the binding or throws, naming the first id
 * it failed to find. Callers then reach the views through the public final fields and reach the
 * root through getRoot().
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.framelibrary.view.CheckRadioButton;
import com.qualador.opt.optpublic.R;

public final class MenuItemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckRadioButton homeMenuMsgRb;

  /**
   * Set once from the lookup of R.id.tv_message_count. bind refuses to construct the binding
   * without it, so the field is never null.
   */
  @NonNull
  public final TextView tvMessageCount;

  private MenuItemMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckRadioButton homeMenuMsgRb, @NonNull TextView tvMessageCount) {
    this.rootView = rootView;
    this.homeMenuMsgRb = homeMenuMsgRb;
    this.tvMessageCount = tvMessageCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching, leaving the root
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which is what bind expects
    // to receive.
    View root = inflater.inflate(R.layout.menu_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemMessageBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.home_menu_msg_rb;
      // findChildViewById searches below rootView for this id. A null result ends the labelled
      // block early, skipping the remaining lookup and the constructor.
      CheckRadioButton homeMenuMsgRb = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuMsgRb == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here. A tree whose root is another type but which
      // has both children still fails, with ClassCastException instead of the missing-view error.
      return new MenuItemMessageBinding((RelativeLayout) rootView, homeMenuMsgRb, tvMessageCount);
    }
    // If home_menu_msg_rb is absent, id never advances to R.id.tv_message_count, so the message
    // names home_menu_msg_rb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
