/*
 * Wraps item_appeal_detail_common_item: a LinearLayout root and two TextViews, tvType and tvValue.
 * bind finds both by id, tv_type first, and either returns a complete instance or throws with the
 * resource name of the missing id.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class ItemAppealDetailCommonItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvType;

  public final TextView tvValue;

  private ItemAppealDetailCommonItemBinding(LinearLayout rootView, TextView tvType,
      TextView tvValue) {
    this.rootView = rootView;
    this.tvType = tvType;
    this.tvValue = tvValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root has no container layout params until it is added
   * somewhere.
   */
  public static ItemAppealDetailCommonItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAppealDetailCommonItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind. The parent only
    // lends layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_appeal_detail_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAppealDetailCommonItemBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed, and throws ClassCastException if the root is not
      // a LinearLayout.
      return new ItemAppealDetailCommonItemBinding((LinearLayout) rootView, tvType, tvValue);
    }
    // If tv_type is missing, tv_value is never looked up, so only tv_type appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
