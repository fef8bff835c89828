/*
 * Provides typed access to the activity_test_center layout, whose root is a NestedScrollView
 * holding a button, a linear layout and two text views. Callers obtain an instance through inflate
 * or by passing an existing root to bind. bind resolves all four children before calling the
 * constructor, so a returned binding never has a null field. A missing child makes bind throw a
 * NullPointerException with that child's resource name.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class ActivityTestCenterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnChangeApi;

  @NonNull
  public final LinearLayout llApiService;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView tvCurrentApiService;

  private ActivityTestCenterBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnChangeApi, @NonNull LinearLayout llApiService,
      @NonNull TextView serviceTitle, @NonNull TextView tvCurrentApiService) {
    this.rootView = rootView;
    this.btnChangeApi = btnChangeApi;
    this.llApiService = llApiService;
    this.serviceTitle = serviceTitle;
    this.tvCurrentApiService = tvCurrentApiService;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false; the caller must add the
    // root to a view hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached, with parent used only for layout params. When
   * attachToParent is true it is added afterwards, so a null parent would fail at addView.
   */
  @NonNull
  public static ActivityTestCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups stop at the first null. For example, if ll_api_service and service_title are both
    // absent, the exception names ll_api_service, the earlier check.
    missingId: {
      id = R.id.btn_change_api;
      Button btnChangeApi = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeApi == null) {
        break missingId;
      }

      id = R.id.ll_api_service;
      LinearLayout llApiService = ViewBindings.findChildViewById(rootView, id);
      if (llApiService == null) {
        break missingId;
      }

      id = R.id.service_title;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_api_service;
      TextView tvCurrentApiService = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentApiService == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView; any other type fails this cast.
      return new ActivityTestCenterBinding((NestedScrollView) rootView, btnChangeApi, llApiService,
          serviceTitle, tvCurrentApiService);
    }
    // Only the break path reaches this point, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
