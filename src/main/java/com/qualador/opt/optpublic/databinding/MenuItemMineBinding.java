/*
 * Binds the menu_item_mine layout, a RelativeLayout containing a DotView and a CheckRadioButton.
 * Both inflate overloads converge on the three-argument form, which inflates the layout and passes
 * the root to bind. bind resolves the DotView first and the button second, and throws at the first
 * id it cannot resolve. A successful call yields a binding whose two child fields and root are
 * fixed for its lifetime.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.framelibrary.view.CheckRadioButton;
import com.qualador.luban.widget.DotView;
import com.qualador.opt.optpublic.R;

public final class MenuItemMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.dot_mine; bind throws before constructing the binding if it is absent, so the
   * field holds a live view.
   */
  @NonNull
  public final DotView dotMine;

  @NonNull
  public final CheckRadioButton homeMenuMineCb;

  private MenuItemMineBinding(@NonNull RelativeLayout rootView, @NonNull DotView dotMine,
      @NonNull CheckRadioButton homeMenuMineCb) {
    this.rootView = rootView;
    this.dotMine = dotMine;
    this.homeMenuMineCb = homeMenuMineCb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent LayoutParams are generated and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the returned view is the layout root; if it were true,
    // inflate would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.menu_item_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemMineBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.dot_mine;
      // A view with this id whose type is not DotView makes the implicit generic cast throw
      // ClassCastException rather than take the missing path.
      DotView dotMine = ViewBindings.findChildViewById(rootView, id);
      if (dotMine == null) {
        break missingId;
      }

      id = R.id.home_menu_mine_cb;
      CheckRadioButton homeMenuMineCb = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuMineCb == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point; the remaining requirement is that the root be a
      // RelativeLayout.
      return new MenuItemMineBinding((RelativeLayout) rootView, dotMine, homeMenuMineCb);
    }
    // Example: with dot_mine present and home_menu_mine_cb missing, id is R.id.home_menu_mine_cb,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
