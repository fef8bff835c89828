/*
 * Binds the layout_home_item_learning_center layout, whose root is a SleLinearLayout, to its
 * single required SleTextButton. The inflate overloads and bind share one path: bind looks up
 * start_learning and either returns the binding or throws with that id's resource name.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleLinearLayout;

public final class LayoutHomeItemLearningCenterBinding implements ViewBinding {
  private final SleLinearLayout rootView;

  public final SleTextButton startLearning;

  private LayoutHomeItemLearningCenterBinding(SleLinearLayout rootView,
      SleTextButton startLearning) {
    this.rootView = rootView;
    this.startLearning = startLearning;
  }

  @Override
  public SleLinearLayout getRoot() {
    return rootView;
  }

  public static LayoutHomeItemLearningCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutHomeItemLearningCenterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. With attachToParent true it must
    // be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_home_item_learning_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHomeItemLearningCenterBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // With a single lookup, any missing-view error always names start_learning.
    missingId: {
      id = R.id.start_learning;
      SleTextButton startLearning = ViewBindings.findChildViewById(rootView, id);
      if (startLearning == null) {
        break missingId;
      }

      // The root must be a SleLinearLayout; any other root type throws ClassCastException once the
      // button has been found.
      return new LayoutHomeItemLearningCenterBinding((SleLinearLayout) rootView, startLearning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
