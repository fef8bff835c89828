/*
 * Binds the repair banner item layout: a ConstraintLayout root holding a Banner child. inflate
 * builds the view tree from the layout and passes it to bind, which looks up the Banner by id and
 * fails at once with the missing id's resource name when it is absent.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;
import com.youth.banner.Banner;

public final class ItemOrderRepairBannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Found among rootView's descendants under R.id.banner; never null once bind returns.
   */
  public final Banner banner;

  /**
   * The same object as the root, only cast again, so clContent and getRoot() refer to one view.
   */
  public final ConstraintLayout clContent;

  private ItemOrderRepairBannerBinding(ConstraintLayout rootView,
      Banner banner, ConstraintLayout clContent) {
    this.rootView = rootView;
    this.banner = banner;
    this.clContent = clContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemOrderRepairBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOrderRepairBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_repair_banner, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrderRepairBannerBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      ConstraintLayout clContent = (ConstraintLayout) rootView;

      return new ItemOrderRepairBannerBinding((ConstraintLayout) rootView, banner, clContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
