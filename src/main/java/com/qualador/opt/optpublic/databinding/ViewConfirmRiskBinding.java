/*
 * Wraps the view_confirm_risk layout, whose root is itself a TextView with no children to look up.
 * rootView and tvRisk end up as the same object, so bind only checks for null and casts.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualador.opt.optpublic.R;

public final class ViewConfirmRiskBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRisk;

  private ViewConfirmRiskBinding(@NonNull TextView rootView, @NonNull TextView tvRisk) {
    this.rootView = rootView;
    this.tvRisk = tvRisk;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfirmRiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfirmRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_confirm_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfirmRiskBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the cast and yield a binding whose fields are
    // both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a TextView; tvRisk and rootView hold
    // the same reference.
    TextView tvRisk = (TextView) rootView;

    return new ViewConfirmRiskBinding((TextView) rootView, tvRisk);
  }
}
