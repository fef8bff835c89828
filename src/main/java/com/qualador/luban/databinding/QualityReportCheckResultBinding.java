/*
 * Wraps quality_report_check_result, whose FrameLayout root contains a PropertyViewV3, and exposes
 * that root twice: through getRoot and as the public flPropertyContent field. inflate delegates to
 * bind, which checks for the single required child and throws, naming its id, if that child is
 * absent.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.luban.R;
import com.qualador.luban.component.qualityreport.PropertyViewV3;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QualityReportCheckResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field holds the same object as rootView; no separate lookup is done for it.
   */
  @NonNull
  public final FrameLayout flPropertyContent;

  @NonNull
  public final PropertyViewV3 propertyView;

  private QualityReportCheckResultBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPropertyContent, @NonNull PropertyViewV3 propertyView) {
    this.rootView = rootView;
    this.flPropertyContent = flPropertyContent;
    this.propertyView = propertyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityReportCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityReportCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.quality_report_check_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityReportCheckResultBinding bind(@NonNull View rootView) {
    // The root itself serves as the content frame, so this cast throws ClassCastException if the
    // layout root is not a FrameLayout.
    FrameLayout flPropertyContent = (FrameLayout) rootView;

    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.property_view;
      PropertyViewV3 propertyView = ViewBindings.findChildViewById(rootView, id);
      if (propertyView == null) {
        break missingId;
      }

      return new QualityReportCheckResultBinding((FrameLayout) rootView, flPropertyContent,
          propertyView);
    }
    // This path is reached only when property_view is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
