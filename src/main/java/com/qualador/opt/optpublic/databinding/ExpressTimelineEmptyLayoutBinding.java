package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the express_timeline_empty_layout layout, which may be bound to a View within
 * a layout that has it included, or be used for a layout XML file itself.
 */
public final class ExpressTimelineEmptyLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ExpressTimelineEmptyLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ExpressTimelineEmptyLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExpressTimelineEmptyLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still lets parent supply layout params; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.express_timeline_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExpressTimelineEmptyLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ExpressTimelineEmptyLayoutBinding((LinearLayout) rootView);
  }
}
