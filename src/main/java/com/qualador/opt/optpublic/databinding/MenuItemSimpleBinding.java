/*
 * Binds the menu_item_simple layout, a RelativeLayout holding a CheckRadioButton and a task count
 * TextView. Inflating goes through the three-argument inflate, which builds the tree, optionally
 * attaches it to parent, then calls bind. bind resolves the button and the count view in turn and
 * throws NullPointerException naming whichever is first missing. The binding keeps these views in
 * final fields for later use.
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

public final class MenuItemSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from R.id.home_menu_cb. The same id is also resolved by the home menu item binding,
   * so the two layouts share a button id.
   */
  @NonNull
  public final CheckRadioButton homeMenuCb;

  @NonNull
  public final TextView tvTaskCount;

  private MenuItemSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckRadioButton homeMenuCb, @NonNull TextView tvTaskCount) {
    this.rootView = rootView;
    this.homeMenuCb = homeMenuCb;
    this.tvTaskCount = tvTaskCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which keeps the root detached and lets the call skip
    // addView entirely.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_item_simple, parent, false);
    // Only when this is true is parent dereferenced, so a null parent is accepted as long as
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemSimpleBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.home_menu_cb;
      // Checked first, so when both children are missing the error names home_menu_cb rather than
      // tv_task_count.
      CheckRadioButton homeMenuCb = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuCb == null) {
        break missingId;
      }

      id = R.id.tv_task_count;
      TextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      // The root is cast only after both children are found; the same cast result is what
      // getRoot() later returns.
      return new MenuItemSimpleBinding((RelativeLayout) rootView, homeMenuCb, tvTaskCount);
    }
    // At this point id equals the id of the lookup that returned null, and getResourceName turns
    // it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
