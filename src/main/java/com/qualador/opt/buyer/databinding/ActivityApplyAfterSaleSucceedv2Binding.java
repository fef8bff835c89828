/*
 * Binds the activity_apply_after_sale_succeedv2 layout, a NestedScrollView root holding a StepView
 * and two TextViews. Callers inflate through either overload, which calls bind, or bind a view
 * tree directly. bind resolves stepView, tv_detail and tv_tips once, in that order. If any is
 * absent it throws NullPointerException with the first missing id's resource name, so no partial
 * binding is returned.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.rensalia.stepview.StepView;

public final class ActivityApplyAfterSaleSucceedv2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTips;

  private ActivityApplyAfterSaleSucceedv2Binding(@NonNull NestedScrollView rootView,
      @NonNull StepView stepView, @NonNull TextView tvDetail, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.stepView = stepView;
    this.tvDetail = tvDetail;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyAfterSaleSucceedv2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyAfterSaleSucceedv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and handled by addView below, so bind always receives the layout
    // root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_apply_after_sale_succeedv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyAfterSaleSucceedv2Binding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported.
    int id;
    missingId: {
      // This id is spelled stepView in camelCase, unlike the snake_case ids below, so the layout
      // must use exactly that spelling.
      StepView stepView = ViewBindings.findChildViewById(rootView, R.id.stepView);
      if (stepView == null) {
        id = R.id.stepView;
        break missingId;
      }
      TextView tvDetail = ViewBindings.findChildViewById(rootView, R.id.tv_detail);
      if (tvDetail == null) {
        id = R.id.tv_detail;
        break missingId;
      }
      TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
      if (tvTips == null) {
        id = R.id.tv_tips;
        break missingId;
      }
      // The cast requires a NestedScrollView root, otherwise ClassCastException.
      return new ActivityApplyAfterSaleSucceedv2Binding((NestedScrollView) rootView, stepView,
          tvDetail, tvTips);
    }
    // getResourceName yields the full package:type/entry form, for example ending in id/stepView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
