/*
 * Binds R.layout.pop_activity_daipai_precise_filter2, whose single required child is the
 * PublishPopCategoryFilterView with id preciseCategory under a LinearLayout root. inflate builds
 * the tree and defers to bind. bind either returns the filled holder or throws
 * NullPointerException carrying the resource name of preciseCategory.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.categoryfilter.ui.PublishPopCategoryFilterView;
import com.qualador.opt.pop.R;

public final class PopActivityDaipaiPreciseFilter2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PublishPopCategoryFilterView preciseCategory;

  private PopActivityDaipaiPreciseFilter2Binding(@NonNull LinearLayout rootView,
      @NonNull PublishPopCategoryFilterView preciseCategory) {
    this.rootView = rootView;
    this.preciseCategory = preciseCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopActivityDaipaiPreciseFilter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopActivityDaipaiPreciseFilter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_activity_daipai_precise_filter2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopActivityDaipaiPreciseFilter2Binding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view when a lookup fails.
    int id;
    missingId: {
      id = R.id.preciseCategory;
      // A view with this id but of another class throws ClassCastException at this assignment
      // rather than taking the null path.
      PublishPopCategoryFilterView preciseCategory = ViewBindings.findChildViewById(rootView, id);
      if (preciseCategory == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopActivityDaipaiPreciseFilter2Binding((LinearLayout) rootView, preciseCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
