/*
 * Maps the views of layout_trace_service to typed fields under a ConstraintLayout root: a
 * CheckBox, an image view, a RecyclerView, three text views and two plain Views. Either inflate
 * overload inflates the layout and passes it to bind, and bind also accepts a view inflated
 * elsewhere. bind resolves the eight children in a fixed order. It constructs the binding only
 * after all eight are found, so no field of a returned instance is null. A missing child makes
 * bind throw with the resource name of the first id not found.
 */
package com.qualador.traces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.traces.R;

public final class LayoutTraceServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbServiceShowDetail;

  @NonNull
  public final AppCompatImageView ivServiceQuestion;

  @NonNull
  public final RecyclerView rvServiceFeeDetail;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServiceOriginalPrice;

  @NonNull
  public final TextView tvServicePrice;

  @NonNull
  public final View viewClickPrice;

  @NonNull
  public final View viewLineFoot;

  private LayoutTraceServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbServiceShowDetail, @NonNull AppCompatImageView ivServiceQuestion,
      @NonNull RecyclerView rvServiceFeeDetail, @NonNull TextView tvServiceName,
      @NonNull TextView tvServiceOriginalPrice, @NonNull TextView tvServicePrice,
      @NonNull View viewClickPrice, @NonNull View viewLineFoot) {
    this.rootView = rootView;
    this.cbServiceShowDetail = cbServiceShowDetail;
    this.ivServiceQuestion = ivServiceQuestion;
    this.rvServiceFeeDetail = rvServiceFeeDetail;
    this.tvServiceName = tvServiceName;
    this.tvServiceOriginalPrice = tvServiceOriginalPrice;
    this.tvServicePrice = tvServicePrice;
    this.viewClickPrice = viewClickPrice;
    this.viewLineFoot = viewLineFoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored by bind, with its concrete ConstraintLayout type.
    return rootView;
  }

  @NonNull
  public static LayoutTraceServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTraceServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as attachToRoot so that the parent, if any, supplies only layout params. The
    // explicit addView then attaches the root exactly once when requested. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_trace_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTraceServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_service_show_detail;
      // Each lookup result is cast to its declared type on assignment. For example, a view with
      // this id that is not a CheckBox throws a ClassCastException instead of taking the break.
      CheckBox cbServiceShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (cbServiceShowDetail == null) {
        break missingId;
      }

      id = R.id.iv_service_question;
      AppCompatImageView ivServiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceQuestion == null) {
        break missingId;
      }

      id = R.id.rv_service_fee_detail;
      RecyclerView rvServiceFeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceFeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_service_original_price;
      TextView tvServiceOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_service_price;
      TextView tvServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePrice == null) {
        break missingId;
      }

      id = R.id.view_click_price;
      // Typed as View, so any view class with this id passes; the check guards only against the id
      // being absent.
      View viewClickPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewClickPrice == null) {
        break missingId;
      }

      id = R.id.view_line_foot;
      // R.id constants are shared across the whole app, so this id value matches the one bound in
      // the express and list bindings. Each lookup is confined to its own rootView, so bindings
      // for different layouts do not interfere.
      View viewLineFoot = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFoot == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and it runs only after all
      // eight lookups have succeeded.
      return new LayoutTraceServiceBinding((ConstraintLayout) rootView, cbServiceShowDetail,
          ivServiceQuestion, rvServiceFeeDetail, tvServiceName, tvServiceOriginalPrice,
          tvServicePrice, viewClickPrice, viewLineFoot);
    }
    // For example, with cb_service_show_detail and iv_service_question present but
    // rv_service_fee_detail absent, the third check breaks and id holds
    // R.id.rv_service_fee_detail. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
