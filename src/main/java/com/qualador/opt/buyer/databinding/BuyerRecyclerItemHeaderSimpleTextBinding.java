/*
 * Binds a simple-text header row whose LinearLayout root contains three TextViews: tvTips and two
 * spacing views. bind resolves them in the order tv_tips, tv_tips_space, tv_tips_space_bottom, and
 * the first missing one stops the lookup and is named in the thrown exception. Both inflate
 * overloads end in bind.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BuyerRecyclerItemHeaderSimpleTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvTips;

  public final TextView tvTipsSpace;

  public final TextView tvTipsSpaceBottom;

  private BuyerRecyclerItemHeaderSimpleTextBinding(LinearLayout rootView,
      TextView tvTips, TextView tvTipsSpace,
      TextView tvTipsSpaceBottom) {
    this.rootView = rootView;
    this.tvTips = tvTips;
    this.tvTipsSpace = tvTipsSpace;
    this.tvTipsSpaceBottom = tvTipsSpaceBottom;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the root's layout_ attributes, so the returned view
   * has no layout params until the caller adds it to a container.
   */
  public static BuyerRecyclerItemHeaderSimpleTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BuyerRecyclerItemHeaderSimpleTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buyer_recycler_item_header_simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuyerRecyclerItemHeaderSimpleTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_space;
      TextView tvTipsSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsSpace == null) {
        break missingId;
      }

      id = R.id.tv_tips_space_bottom;
      TextView tvTipsSpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsSpaceBottom == null) {
        break missingId;
      }

      return new BuyerRecyclerItemHeaderSimpleTextBinding((LinearLayout) rootView, tvTips,
          tvTipsSpace, tvTipsSpaceBottom);
    }
    // Example: if tv_tips and tv_tips_space exist but tv_tips_space_bottom does not, id is still
    // R.id.tv_tips_space_bottom, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
