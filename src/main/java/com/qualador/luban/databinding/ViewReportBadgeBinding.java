/*
 * Binds view_report_badge: a LinearLayoutCompat root holding three AppCompatImageViews (iv_arrow,
 * iv_arrow_placeholder and iv_badge_source) and one TextView. bind finds them in that order and
 * throws, naming the first absent ID. inflate creates the layout, optionally adds it to a parent,
 * then calls bind.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;

public final class ViewReportBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * A separate view from ivArrow with its own ID; bind requires both to exist.
   */
  @NonNull
  public final AppCompatImageView ivArrowPlaceholder;

  @NonNull
  public final AppCompatImageView ivBadgeSource;

  @NonNull
  public final TextView tvBadgeDescription;

  private ViewReportBadgeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivArrowPlaceholder,
      @NonNull AppCompatImageView ivBadgeSource, @NonNull TextView tvBadgeDescription) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivArrowPlaceholder = ivArrowPlaceholder;
    this.ivBadgeSource = ivBadgeSource;
    this.tvBadgeDescription = tvBadgeDescription;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached with a null parent, so the root gets no parent layout params and
    // the caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_report_badge, parent, false);
    // Adding after inflation, rather than through inflate's attachToRoot, keeps root pointing at
    // this layout's root; a null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_placeholder;
      AppCompatImageView ivArrowPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_badge_source;
      AppCompatImageView ivBadgeSource = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeSource == null) {
        break missingId;
      }

      id = R.id.tv_badge_description;
      TextView tvBadgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDescription == null) {
        break missingId;
      }

      // Casts the root last; a root of any other type throws ClassCastException here.
      return new ViewReportBadgeBinding((LinearLayoutCompat) rootView, ivArrow, ivArrowPlaceholder,
          ivBadgeSource, tvBadgeDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads, for example, "Missing required view with ID:
    // com.qualador.luban:id/iv_badge_source" when that is the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
