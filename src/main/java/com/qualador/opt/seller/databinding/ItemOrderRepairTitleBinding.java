/*
 * Binds the repair title item layout, a ConstraintLayout root with a single name text view. bind
 * casts the root, looks up tv_name and throws, naming that id, if it is absent. inflate creates
 * the tree and hands it to bind.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class ItemOrderRepairTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The root under a second name: bind casts rootView rather than searching for a child.
   */
  public final ConstraintLayout clContent;

  public final AppCompatTextView tvName;

  private ItemOrderRepairTitleBinding(ConstraintLayout rootView,
      ConstraintLayout clContent, AppCompatTextView tvName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemOrderRepairTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOrderRepairTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_repair_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrderRepairTitleBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException before any id
      // lookup runs.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemOrderRepairTitleBinding((ConstraintLayout) rootView, clContent, tvName);
    }
    // Reached only through the break, so id is always R.id.tv_name here, the only id this method
    // checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
