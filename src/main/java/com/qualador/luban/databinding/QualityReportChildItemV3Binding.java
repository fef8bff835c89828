/*
 * Wraps quality_report_child_item_v3, a FrameLayout root holding a PropertyViewV3. The root is
 * exposed both through getRoot and as flPropertyContent, and the child is exposed as propertyView.
 * inflate delegates to bind, which requires that one child and throws, naming property_view, when
 * it is missing.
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

public final class QualityReportChildItemV3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is the same object as rootView, taken directly from the root rather than looked up.
   */
  @NonNull
  public final FrameLayout flPropertyContent;

  @NonNull
  public final PropertyViewV3 propertyView;

  private QualityReportChildItemV3Binding(@NonNull FrameLayout rootView,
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
  public static QualityReportChildItemV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityReportChildItemV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is left to the addView below and happens only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.quality_report_child_item_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityReportChildItemV3Binding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException even if property_view is present.
    FrameLayout flPropertyContent = (FrameLayout) rootView;

    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.property_view;
      PropertyViewV3 propertyView = ViewBindings.findChildViewById(rootView, id);
      if (propertyView == null) {
        break missingId;
      }

      return new QualityReportChildItemV3Binding((FrameLayout) rootView, flPropertyContent,
          propertyView);
    }
    // There is a single lookup, so the message can only name property_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
