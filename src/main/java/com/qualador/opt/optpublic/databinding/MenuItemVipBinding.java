/*
 * Binds the menu_item_vip layout, a RelativeLayout with a DotView and a CheckRadioButton. Callers
 * obtain an instance from an inflate overload or from bind on an already inflated tree. bind looks
 * up dot_vip and then home_menu_vip_cb; only when both exist does it build the binding, otherwise
 * it throws with the missing id's name. The fields are final, so the binding always points at the
 * views found during that single bind.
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

public final class MenuItemVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.dot_vip and non-null whenever a binding exists, because bind throws rather
   * than constructing with a missing view.
   */
  @NonNull
  public final DotView dotVip;

  @NonNull
  public final CheckRadioButton homeMenuVipCb;

  private MenuItemVipBinding(@NonNull RelativeLayout rootView, @NonNull DotView dotVip,
      @NonNull CheckRadioButton homeMenuVipCb) {
    this.rootView = rootView;
    this.dotVip = dotVip;
    this.homeMenuVipCb = homeMenuVipCb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views without a parent. The caller is then responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for LayoutParams; with attachToRoot false it returns the
    // layout root for bind.
    View root = inflater.inflate(R.layout.menu_item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemVipBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.dot_vip;
      // A null result branches straight to the exception, so home_menu_vip_cb is never searched
      // when dot_vip is missing.
      DotView dotVip = ViewBindings.findChildViewById(rootView, id);
      if (dotVip == null) {
        break missingId;
      }

      id = R.id.home_menu_vip_cb;
      CheckRadioButton homeMenuVipCb = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuVipCb == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after
      // both lookups pass.
      return new MenuItemVipBinding((RelativeLayout) rootView, dotVip, homeMenuVipCb);
    }
    // Example: a tree lacking dot_vip leaves id at R.id.dot_vip, so the thrown message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
