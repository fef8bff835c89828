/*
 * Wraps the inquiry_head_default layout, whose root LinearLayout is the only view it exposes.
 * There are no child views to look up, so bind only checks the root for null and casts it.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.qualador.opt.seller.R;

public final class InquiryHeadDefaultBinding implements ViewBinding {
  private final LinearLayout rootView;

  private InquiryHeadDefaultBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InquiryHeadDefaultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InquiryHeadDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.inquiry_head_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InquiryHeadDefaultBinding bind(View rootView) {
    // The explicit check makes a null argument fail with a NullPointerException that names the
    // parameter, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LinearLayout.
    return new InquiryHeadDefaultBinding((LinearLayout) rootView);
  }
}
