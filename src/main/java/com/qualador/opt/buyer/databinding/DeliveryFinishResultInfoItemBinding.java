/*
 * Binds the four required children of the delivery_finish_result_info_item layout under a
 * LinearLayout root. inflate delegates to bind, which looks up copyFlag, infoLayout, infoTv and
 * titleTv in that order and throws naming the first one absent. Otherwise it constructs an
 * instance whose fields are fixed for its lifetime.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class DeliveryFinishResultInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copyFlag;

  /**
   * A LinearLayout inside the root and distinct from it, reached by the infoLayout ID, which
   * findChildViewById searches for only among descendants.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView titleTv;

  private DeliveryFinishResultInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView copyFlag, @NonNull LinearLayout infoLayout, @NonNull TextView infoTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.copyFlag = copyFlag;
    this.infoLayout = infoLayout;
    this.infoTv = infoTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryFinishResultInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets LayoutInflater build LayoutParams for the root
   * while still returning the root itself.
   */
  @NonNull
  public static DeliveryFinishResultInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_finish_result_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryFinishResultInfoItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // The resource IDs here are camelCase, matching the field names directly. The R.id entries
    // must keep these exact names for the code to compile.
    missingId: {
      id = R.id.copyFlag;
      ImageView copyFlag = ViewBindings.findChildViewById(rootView, id);
      if (copyFlag == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups pass, so a missing child is
      // reported before a wrong root type.
      return new DeliveryFinishResultInfoItemBinding((LinearLayout) rootView, copyFlag, infoLayout,
          infoTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
