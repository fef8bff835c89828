/*
 * Binds a card layout with a ConstraintLayout root and five required children: an action text
 * view, a content LinearLayout, and subtitle, tips and title text views. inflate creates the views
 * detached, adds them to the given parent when asked, and passes the root to bind. bind resolves
 * the ids in field order and throws NullPointerException naming the first id it cannot find.
 * Compared with MinePrettyAuctionVipCardBinding, it adds subtitleTv and types actionBtn as a plain
 * TextView.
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

public final class MinePrettyAuctionActivityVipCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView here, while the other VIP card binding types its action_btn as
   * SleTextButton. Any TextView subtype under this id is accepted.
   */
  public final TextView actionBtn;

  public final LinearLayout content;

  public final TextView subtitleTv;

  public final TextView vipTipsTv;

  public final TextView vipTitleTv;

  private MinePrettyAuctionActivityVipCardBinding(ConstraintLayout rootView,
      TextView actionBtn, LinearLayout content, TextView subtitleTv,
      TextView vipTipsTv, TextView vipTitleTv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.content = content;
    this.subtitleTv = subtitleTv;
    this.vipTipsTv = vipTipsTv;
    this.vipTitleTv = vipTitleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MinePrettyAuctionActivityVipCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MinePrettyAuctionActivityVipCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment false returns this layout's own root, which is what bind expects;
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.mine_pretty_auction_activity_vip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MinePrettyAuctionActivityVipCardBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.action_btn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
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

      // Reached only after all five lookups succeed. The root must be a ConstraintLayout for this
      // cast to pass.
      return new MinePrettyAuctionActivityVipCardBinding((ConstraintLayout) rootView, actionBtn,
          content, subtitleTv, vipTipsTv, vipTitleTv);
    }
    // Example: if action_btn and content are found but subtitle_tv is missing, id holds
    // R.id.subtitle_tv and the message ends with its full name, of the form
    // package:id/subtitle_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
