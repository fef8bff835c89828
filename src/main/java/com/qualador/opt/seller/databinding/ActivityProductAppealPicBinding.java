/*
 * Binds the activity_product_appeal_pic layout, whose one required child is a PinchImageView.
 * inflate builds the tree and passes the root to bind. bind finds that view and wraps it together
 * with the root, or throws a NullPointerException naming its id.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;
import com.qualador.opt.seller.ui.PinchImageView;

public final class ActivityProductAppealPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinchImageView orderDetailImageViewId;

  private ActivityProductAppealPicBinding(@NonNull LinearLayout rootView,
      @NonNull PinchImageView orderDetailImageViewId) {
    this.rootView = rootView;
    this.orderDetailImageViewId = orderDetailImageViewId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductAppealPicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductAppealPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.activity_product_appeal_pic, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductAppealPicBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id.
    int id;
    missingId: {
      id = R.id.order_detail_image_view_id;
      PinchImageView orderDetailImageViewId = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailImageViewId == null) {
        break missingId;
      }

      // The root is cast here, after the child is found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityProductAppealPicBinding((LinearLayout) rootView, orderDetailImageViewId);
    }
    // With only one lookup, the only id that can reach this point is order_detail_image_view_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
