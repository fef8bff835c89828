/*
 * Wraps the relaunch_inquiry_head_default layout, whose LinearLayout root has no child views
 * referenced here. inflate builds the tree and passes it to bind, which checks the root for null
 * and casts it.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;

public final class RelaunchInquiryHeadDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RelaunchInquiryHeadDefaultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelaunchInquiryHeadDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelaunchInquiryHeadDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching happens through addView, so the returned
    // root is the inflated LinearLayout and not parent.
    View root = inflater.inflate(R.layout.relaunch_inquiry_head_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelaunchInquiryHeadDefaultBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, this check is the only guard against a null root. The cast
    // below throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RelaunchInquiryHeadDefaultBinding((LinearLayout) rootView);
  }
}
