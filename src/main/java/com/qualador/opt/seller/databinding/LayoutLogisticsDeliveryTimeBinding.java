/*
 * Gives typed access to a delivery-time row: a RelativeLayout container, an arrow image and two
 * text views under a LinearLayout root. inflate builds the tree and delegates to bind, which looks
 * up the four children in order and throws with the resource name of the first absent one.
 * Otherwise it returns a binding holding all four plus the root, and since the constructor is
 * private, inflate and bind are the only ways to get one.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

/**
 * View binding for layout {@code layout_logistics_delivery_time.xml}.
 */
public final class LayoutLogisticsDeliveryTimeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivArrow;

  public final RelativeLayout rlChooseTime;

  public final TextView tvAppointtimeDescription;

  public final TextView tvTimeDesc;

  private LayoutLogisticsDeliveryTimeBinding(LinearLayout rootView,
      ImageView ivArrow, RelativeLayout rlChooseTime,
      TextView tvAppointtimeDescription, TextView tvTimeDesc) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rlChooseTime = rlChooseTime;
    this.tvAppointtimeDescription = tvAppointtimeDescription;
    this.tvTimeDesc = tvTimeDesc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutLogisticsDeliveryTimeBinding inflate(LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static LayoutLogisticsDeliveryTimeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_logistics_delivery_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLogisticsDeliveryTimeBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      // Order matters for reporting: if iv_arrow is present but rl_choose_time and tv_time_desc
      // are both absent, the break happens with id set to rl_choose_time, so that name is reported
      // and tv_time_desc is never searched.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_choose_time;
      RelativeLayout rlChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseTime == null) {
        break missingId;
      }

      id = R.id.tv_appointtime_description;
      TextView tvAppointtimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointtimeDescription == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast throws ClassCastException if
      // it is not a LinearLayout.
      return new LayoutLogisticsDeliveryTimeBinding((LinearLayout) rootView, ivArrow, rlChooseTime,
          tvAppointtimeDescription, tvTimeDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
