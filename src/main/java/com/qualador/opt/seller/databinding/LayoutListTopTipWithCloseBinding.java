/*
 * Gives typed access to a tip bar's close icon and text, held under a ConstraintLayout root. Both
 * inflate methods end in bind, which looks up the two children in order and either returns the
 * binding or throws naming the first one not found.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

/**
 * View binding for layout {@code layout_list_top_tip_with_close.xml}.
 */
public final class LayoutListTopTipWithCloseBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  public final ConstraintLayout clTopTip;

  public final ImageView ivTipClose;

  public final TextView tvTopTips;

  private LayoutListTopTipWithCloseBinding(ConstraintLayout rootView,
      ConstraintLayout clTopTip, ImageView ivTipClose,
      TextView tvTopTips) {
    this.rootView = rootView;
    this.clTopTip = clTopTip;
    this.ivTipClose = ivTipClose;
    this.tvTopTips = tvTopTips;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutListTopTipWithCloseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutListTopTipWithCloseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent only supplies layout params; attaching follows by
    // hand, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_list_top_tip_with_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutListTopTipWithCloseBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      // This cast throws ClassCastException for a non-ConstraintLayout root before any child is
      // searched.
      ConstraintLayout clTopTip = (ConstraintLayout) rootView;

      id = R.id.iv_tip_close;
      ImageView ivTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTipClose == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      return new LayoutListTopTipWithCloseBinding((ConstraintLayout) rootView, clTopTip,
          ivTipClose, tvTopTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
