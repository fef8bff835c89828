/*
 * Binds the layout_home_tool_bar layout, with a LinearLayout root, to a holder of two looked-up
 * TextViews and the root itself. inflate builds the tree and calls bind, which checks
 * btn_action_subscribe_setting and then tv_mine_title. bind throws on the first one missing.
 * rlToolBar and getRoot return the same object.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class LayoutHomeToolBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btnActionSubscribeSetting;

  public final LinearLayout rlToolBar;

  public final TextView tvMineTitle;

  private LayoutHomeToolBarBinding(LinearLayout rootView,
      TextView btnActionSubscribeSetting, LinearLayout rlToolBar,
      TextView tvMineTitle) {
    this.rootView = rootView;
    this.btnActionSubscribeSetting = btnActionSubscribeSetting;
    this.rlToolBar = rlToolBar;
    this.tvMineTitle = tvMineTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutHomeToolBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate gets parent only for layout params, with attachToRoot false, so it returns the root.
   * The root is added to parent only when attachToParent is true, which then requires a non-null
   * parent.
   */
  public static LayoutHomeToolBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHomeToolBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_action_subscribe_setting;
      TextView btnActionSubscribeSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSubscribeSetting == null) {
        break missingId;
      }

      // rlToolBar is the root view itself, so it needs no lookup, and id keeps its last value. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rlToolBar = (LinearLayout) rootView;

      id = R.id.tv_mine_title;
      TextView tvMineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTitle == null) {
        break missingId;
      }

      return new LayoutHomeToolBarBinding((LinearLayout) rootView, btnActionSubscribeSetting,
          rlToolBar, tvMineTitle);
    }
    // After a break, id is either R.id.btn_action_subscribe_setting or R.id.tv_mine_title,
    // whichever was not found first. Its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
