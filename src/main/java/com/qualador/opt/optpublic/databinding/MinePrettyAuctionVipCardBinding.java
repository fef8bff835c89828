/*
 * Binds a VIP card layout: a ConstraintLayout root with an action button, a content LinearLayout,
 * and tips and title text views. MineLayoutUserCardBinding calls bind on the view it finds under
 * pretty_auction_vip, and the inflate methods allow the card to be built on its own. bind checks
 * the four ids in field order and throws on the first one that is absent.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.freddy.silhouette.widget.button.SleTextButton;

public final class MinePrettyAuctionVipCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The lookup's unchecked cast fails with ClassCastException if the view under action_btn is not
   * a SleTextButton.
   */
  public final SleTextButton actionBtn;

  public final LinearLayout content;

  public final TextView vipTipsTv;

  public final TextView vipTitleTv;

  private MinePrettyAuctionVipCardBinding(ConstraintLayout rootView,
      SleTextButton actionBtn, LinearLayout content, TextView vipTipsTv,
      TextView vipTitleTv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.content = content;
    this.vipTipsTv = vipTipsTv;
    this.vipTitleTv = vipTitleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MinePrettyAuctionVipCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MinePrettyAuctionVipCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_pretty_auction_vip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When MineLayoutUserCardBinding calls this, rootView is the view found under
   * pretty_auction_vip, so that view must be a ConstraintLayout holding these four ids. A miss
   * throws here and aborts the outer bind as well.
   */
  public static MinePrettyAuctionVipCardBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.action_btn;
      SleTextButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.vip_tips_tv;
      TextView vipTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTipsTv == null) {
        break missingId;
      }

      id = R.id.vip_title_tv;
      TextView vipTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTitleTv == null) {
        break missingId;
      }

      return new MinePrettyAuctionVipCardBinding((ConstraintLayout) rootView, actionBtn, content,
          vipTipsTv, vipTitleTv);
    }
    // getResourceName gives the full name of the failed id, so a missing vip_title_tv yields a
    // message ending in id/vip_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
