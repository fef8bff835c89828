/*
 * Binds the menu_item_home layout, a RelativeLayout holding a background frame, a CheckRadioButton
 * and a LinearLayout. Callers either inflate a new tree through one of the two inflate methods or
 * hand an existing tree to bind. bind looks the three children up in a fixed order and stops at
 * the first one that is missing. The resulting binding keeps final references, so one instance
 * serves the same inflated tree for its whole life.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.framelibrary.view.CheckRadioButton;
import com.qualador.opt.optpublic.R;

public final class MenuItemHomeBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot() typed as RelativeLayout, matching the cast
   * performed when the binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flScrollBg;

  @NonNull
  public final CheckRadioButton homeMenuCb;

  @NonNull
  public final LinearLayout llScrollTrans;

  private MenuItemHomeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flScrollBg,
      @NonNull CheckRadioButton homeMenuCb, @NonNull LinearLayout llScrollTrans) {
    this.rootView = rootView;
    this.flScrollBg = flScrollBg;
    this.homeMenuCb = homeMenuCb;
    this.llScrollTrans = llScrollTrans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned and not the parent, because attachToRoot is false. Attaching is
    // performed explicitly below, so parent.addView runs at most once.
    View root = inflater.inflate(R.layout.menu_item_home, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true reaches this call on null and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemHomeBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Lookups run in the order fl_scroll_bg, home_menu_cb, ll_scroll_trans, and only the first
      // missing one is reported, even when several are absent.
      id = R.id.fl_scroll_bg;
      FrameLayout flScrollBg = ViewBindings.findChildViewById(rootView, id);
      if (flScrollBg == null) {
        break missingId;
      }

      id = R.id.home_menu_cb;
      CheckRadioButton homeMenuCb = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuCb == null) {
        break missingId;
      }

      id = R.id.ll_scroll_trans;
      LinearLayout llScrollTrans = ViewBindings.findChildViewById(rootView, id);
      if (llScrollTrans == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all three children are found, so a root of
      // the wrong type surfaces as ClassCastException only when the layout is otherwise complete.
      return new MenuItemHomeBinding((RelativeLayout) rootView, flScrollBg, homeMenuCb,
          llScrollTrans);
    }
    // For example, if fl_scroll_bg and home_menu_cb exist but ll_scroll_trans does not, id was
    // last set to R.id.ll_scroll_trans and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
