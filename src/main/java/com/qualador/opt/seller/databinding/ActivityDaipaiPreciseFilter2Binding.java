/*
 * Wraps the activity_daipai_precise_filter2 layout, whose LinearLayout root holds one
 * PublishPreciseCategoryFilterView. inflate creates the layout and passes it to bind. bind finds
 * that view by id and builds the binding, or throws a NullPointerException naming preciseCategory
 * when the view is absent.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.categoryfilter.ui.PublishPreciseCategoryFilterView;
import com.qualador.opt.seller.R;

public final class ActivityDaipaiPreciseFilter2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PublishPreciseCategoryFilterView preciseCategory;

  private ActivityDaipaiPreciseFilter2Binding(@NonNull LinearLayout rootView,
      @NonNull PublishPreciseCategoryFilterView preciseCategory) {
    this.rootView = rootView;
    this.preciseCategory = preciseCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaipaiPreciseFilter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaipaiPreciseFilter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment fixed at false and adds the root manually, so parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_daipai_precise_filter2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaipaiPreciseFilter2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With only one lookup, a break can only mean preciseCategory was not found under the root.
    missingId: {
      id = R.id.preciseCategory;
      PublishPreciseCategoryFilterView preciseCategory = ViewBindings.findChildViewById(rootView, id);
      if (preciseCategory == null) {
        break missingId;
      }

      // Casts the root; a root that is not a LinearLayout raises ClassCastException.
      return new ActivityDaipaiPreciseFilter2Binding((LinearLayout) rootView, preciseCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
