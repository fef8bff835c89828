/*
 * Inflates or binds the advanced-filter range tab layout, exposing its tab label, the LinearLayout
 * llRange, and the left and right EditText fields. Both inflate overloads pass the inflated root
 * to bind. bind resolves four ids in a fixed order: et_range_left, et_range_right, ll_range,
 * tv_tab. The first absent id is the one named in the thrown exception, so a layout missing both
 * fields reports only the left one.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class PopupAdvancedFilterTabRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRangeLeft;

  @NonNull
  public final EditText etRangeRight;

  @NonNull
  public final LinearLayout llRange;

  @NonNull
  public final TextView tvTab;

  private PopupAdvancedFilterTabRangeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRangeLeft, @NonNull EditText etRangeRight,
      @NonNull LinearLayout llRange, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.etRangeLeft = etRangeLeft;
    this.etRangeRight = etRangeRight;
    this.llRange = llRange;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAdvancedFilterTabRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way has no parent, so its root carries no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAdvancedFilterTabRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to the check below. Passing true with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_advanced_filter_tab_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAdvancedFilterTabRangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.et_range_left;
      EditText etRangeLeft = ViewBindings.findChildViewById(rootView, id);
      if (etRangeLeft == null) {
        break missingId;
      }

      id = R.id.et_range_right;
      EditText etRangeRight = ViewBindings.findChildViewById(rootView, id);
      if (etRangeRight == null) {
        break missingId;
      }

      id = R.id.ll_range;
      LinearLayout llRange = ViewBindings.findChildViewById(rootView, id);
      if (llRange == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another top-level view type throws
      // ClassCastException here, after all four lookups have passed.
      return new PopupAdvancedFilterTabRangeBinding((LinearLayout) rootView, etRangeLeft,
          etRangeRight, llRange, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
