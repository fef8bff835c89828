/*
 * Wraps the inquiry_head_loading layout: a LinearLayout root and one ProgressBar child. inflate
 * creates the tree and calls bind, which finds the ProgressBar by id or throws with the missing
 * id's resource name.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class InquiryHeadLoadingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar loading;

  private InquiryHeadLoadingBinding(LinearLayout rootView, ProgressBar loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InquiryHeadLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InquiryHeadLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and passed to bind. A
    // true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.inquiry_head_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InquiryHeadLoadingBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new InquiryHeadLoadingBinding((LinearLayout) rootView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
