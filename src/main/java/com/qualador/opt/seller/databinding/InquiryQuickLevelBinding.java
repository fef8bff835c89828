/*
 * Wraps the inquiry_quick_level layout: a LinearLayout root with a RecyclerView and a TextView
 * title. inflate creates the tree, and bind resolves recyclerview then tv_title, throwing with the
 * first id it cannot find.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class InquiryQuickLevelBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Only the reference is held: bind sets no adapter or layout manager on it.
   */
  public final RecyclerView recyclerview;

  public final TextView tvTitle;

  private InquiryQuickLevelBinding(LinearLayout rootView, RecyclerView recyclerview,
      TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InquiryQuickLevelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InquiryQuickLevelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.inquiry_quick_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InquiryQuickLevelBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both children were found by this point. The root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new InquiryQuickLevelBinding((LinearLayout) rootView, recyclerview, tvTitle);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
