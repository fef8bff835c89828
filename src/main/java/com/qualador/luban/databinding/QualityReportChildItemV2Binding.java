/*
 * Binds quality_report_child_item_v2, a FrameLayout root wrapping a single PropertyView, and
 * exposes that child as propertyView. inflate builds the tree and passes it to bind, which
 * requires that child and otherwise throws, naming property_view.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.luban.R;
import com.qualador.luban.component.qualityreport.PropertyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QualityReportChildItemV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is typed as PropertyView, while the V3 item bindings hold a PropertyViewV3 under
   * the same property_view id.
   */
  @NonNull
  public final PropertyView propertyView;

  private QualityReportChildItemV2Binding(@NonNull FrameLayout rootView,
      @NonNull PropertyView propertyView) {
    this.rootView = rootView;
    this.propertyView = propertyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityReportChildItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityReportChildItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; the root joins parent only through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.quality_report_child_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityReportChildItemV2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.property_view;
      PropertyView propertyView = ViewBindings.findChildViewById(rootView, id);
      if (propertyView == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root; any other root type throws ClassCastException.
      return new QualityReportChildItemV2Binding((FrameLayout) rootView, propertyView);
    }
    // Only property_view is looked up, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
