/*
 * Binds the activity_product_appeal_success layout, whose LinearLayout root must contain one
 * required TextView. Both inflate overloads inflate the layout and hand the root to bind. bind
 * either returns a binding holding that view or throws, naming the missing id.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class ActivityProductAppealSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applySuccessTv;

  private ActivityProductAppealSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applySuccessTv) {
    this.rootView = rootView;
    this.applySuccessTv = applySuccessTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductAppealSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductAppealSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_appeal_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductAppealSuccessBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.apply_success_tv;
      TextView applySuccessTv = ViewBindings.findChildViewById(rootView, id);
      if (applySuccessTv == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded. A root that is not a LinearLayout fails this cast
      // with a ClassCastException.
      return new ActivityProductAppealSuccessBinding((LinearLayout) rootView, applySuccessTv);
    }
    // id still holds apply_success_tv here, because it is the only lookup that can break out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
