/*
 * Binds the layout_home_recycler_item_banner layout, with a ConstraintLayout root, to a holder for
 * a status bar view, a Banner and a background image. The inflate overloads create the tree and
 * pass it to bind. bind looks each child up by ID and throws if any is missing, so a returned
 * holder has all three views set.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.home.main.recyclerhome.view.AppStatusBarView;
import com.youth.banner.Banner;

public final class LayoutHomeRecyclerItemBannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppStatusBarView appStatusBar;

  public final Banner banner;

  public final AppCompatImageView ivBannerBg;

  private LayoutHomeRecyclerItemBannerBinding(ConstraintLayout rootView,
      AppStatusBarView appStatusBar, Banner banner,
      AppCompatImageView ivBannerBg) {
    this.rootView = rootView;
    this.appStatusBar = appStatusBar;
    this.banner = banner;
    this.ivBannerBg = ivBannerBg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutHomeRecyclerItemBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params, with attachToRoot false, then adds the root itself when
   * asked. parent must be non-null if attachToParent is true.
   */
  public static LayoutHomeRecyclerItemBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_recycler_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHomeRecyclerItemBannerBinding bind(View rootView) {
    int id;
    // id tracks the ID being checked, so a break reports the first child not found. If
    // app_status_bar and banner are present but iv_banner_bg is not, the message names
    // iv_banner_bg.
    missingId: {
      id = R.id.app_status_bar;
      AppStatusBarView appStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (appStatusBar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_banner_bg;
      AppCompatImageView ivBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new LayoutHomeRecyclerItemBannerBinding((ConstraintLayout) rootView, appStatusBar,
          banner, ivBannerBg);
    }
    // The numeric ID is turned into its resource name so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
