/*
 * Inflates or wraps the fragment_product_appeal_detail_image layout and keeps typed references to
 * its FrameLayout root and the PinchImageView inside it. Both inflate overloads end in bind, which
 * finds the image view by id before calling the private constructor. A built binding therefore
 * always holds both views, and a missing view fails at creation time instead.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;
import com.qualador.opt.seller.ui.PinchImageView;

public final class FragmentProductAppealDetailImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PinchImageView orderDetailImageViewId;

  private FragmentProductAppealDetailImageBinding(@NonNull FrameLayout rootView,
      @NonNull PinchImageView orderDetailImageViewId) {
    this.rootView = rootView;
    this.orderDetailImageViewId = orderDetailImageViewId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductAppealDetailImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductAppealDetailImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_appeal_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductAppealDetailImageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block leaves id holding the id that was not found, so the code
    // after the block can put that view's resource name in the exception.
    missingId: {
      id = R.id.order_detail_image_view_id;
      PinchImageView orderDetailImageViewId = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailImageViewId == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentProductAppealDetailImageBinding((FrameLayout) rootView,
          orderDetailImageViewId);
    }
    final String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
