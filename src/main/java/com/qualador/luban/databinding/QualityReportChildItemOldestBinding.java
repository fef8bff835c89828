/*
 * Binds quality_report_child_item_oldest, a ConstraintLayout row with two ImageViews, an
 * AppCompatTextView and a TextView, to typed final fields. The inflate overloads build the view
 * tree and hand it to bind. bind resolves the four children in declaration order and fails on the
 * first one that is missing. The private constructor only stores what bind found, and callers use
 * getRoot for the row and the public fields for its parts.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.luban.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QualityReportChildItemOldestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemStatus;

  @NonNull
  public final ImageView ivTailPic;

  @NonNull
  public final AppCompatTextView tvPropertyName;

  @NonNull
  public final TextView tvPropertyValue;

  private QualityReportChildItemOldestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemStatus, @NonNull ImageView ivTailPic,
      @NonNull AppCompatTextView tvPropertyName, @NonNull TextView tvPropertyValue) {
    this.rootView = rootView;
    this.ivItemStatus = ivItemStatus;
    this.ivTailPic = ivTailPic;
    this.tvPropertyName = tvPropertyName;
    this.tvPropertyValue = tvPropertyValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityReportChildItemOldestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityReportChildItemOldestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; attachment is done separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.quality_report_child_item_oldest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityReportChildItemOldestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.iv_item_status;
      ImageView ivItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivItemStatus == null) {
        break missingId;
      }

      id = R.id.iv_tail_pic;
      ImageView ivTailPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTailPic == null) {
        break missingId;
      }

      id = R.id.tv_property_name;
      // The type declared here must fit the view that the layout creates under tv_property_name,
      // or the assignment throws ClassCastException instead of reaching the missing-view path.
      AppCompatTextView tvPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyName == null) {
        break missingId;
      }

      id = R.id.tv_property_value;
      TextView tvPropertyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyValue == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type fails with
      // ClassCastException.
      return new QualityReportChildItemOldestBinding((ConstraintLayout) rootView, ivItemStatus,
          ivTailPic, tvPropertyName, tvPropertyValue);
    }
    // The message names whichever of the four ids was checked last; with iv_item_status and
    // iv_tail_pic found but tv_property_name absent, the message names tv_property_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
