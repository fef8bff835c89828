/*
 * Binds the activity_udesk_select_order layout. Its LinearLayoutCompat root holds a close button
 * and a close image, a SlidingTabLayout with a more-tabs image, a ViewPager, a bottom FrameLayout
 * and a plain shadow View. Inflating through either overload hands the new root to bind, which
 * resolves all seven children before the private constructor stores them in final fields. A layout
 * missing any of them cannot produce an instance, so callers can use every field without null
 * checks.
 */
package com.qualador.opt.udesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualador.framelibrary.view.tablayout.SlidingTabLayout;
import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.udesk.R;

public final class ActivityUdeskSelectOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LuBanButton btnClose;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTabMore;

  /**
   * Declared as a plain View, so the lookup accepts any view type under shadow_view.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final SlidingTabLayout tabTop;

  @NonNull
  public final ViewPager viewPager;

  private ActivityUdeskSelectOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LuBanButton btnClose, @NonNull FrameLayout flBottom, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivTabMore, @NonNull View shadowView,
      @NonNull SlidingTabLayout tabTop, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.flBottom = flBottom;
    this.ivClose = ivClose;
    this.ivTabMore = ivTabMore;
    this.shadowView = shadowView;
    this.tabTop = tabTop;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUdeskSelectOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUdeskSelectOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_udesk_select_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUdeskSelectOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step overwrites id before its test, so on a break id names exactly the first absent
    // view in the order btn_close through view_pager. Views after it are never searched.
    missingId: {
      id = R.id.btn_close;
      LuBanButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tab_more;
      AppCompatImageView ivTabMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMore == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tab_top;
      SlidingTabLayout tabTop = ViewBindings.findChildViewById(rootView, id);
      if (tabTop == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityUdeskSelectOrderBinding((LinearLayoutCompat) rootView, btnClose, flBottom,
          ivClose, ivTabMore, shadowView, tabTop, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; for
    // example, the message ends in id/tab_top when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
