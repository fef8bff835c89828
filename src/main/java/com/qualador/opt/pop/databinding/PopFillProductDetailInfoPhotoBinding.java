/*
 * Holds the three required views of the pop_fill_product_detail_info_photo layout: a GridLayout
 * and two TextViews under a LinearLayout root. Inflation goes through bind, which checks
 * photo_grid, tv_required and tv_title in that order. It builds the binding only when all three
 * are present and otherwise throws a NullPointerException naming the first absent one.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopFillProductDetailInfoPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout photoGrid;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvTitle;

  private PopFillProductDetailInfoPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout photoGrid, @NonNull TextView tvRequired, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.photoGrid = photoGrid;
    this.tvRequired = tvRequired;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFillProductDetailInfoPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFillProductDetailInfoPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses the parent for layout params. The root is
    // added below only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_fill_product_detail_info_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFillProductDetailInfoPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // id is set before each lookup, so after a break it names the missing view. For example, if
    // only tv_title is absent, the first two lookups pass and the message names tv_title.
    missingId: {
      id = R.id.photo_grid;
      GridLayout photoGrid = ViewBindings.findChildViewById(rootView, id);
      if (photoGrid == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopFillProductDetailInfoPhotoBinding((LinearLayout) rootView, photoGrid,
          tvRequired, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
