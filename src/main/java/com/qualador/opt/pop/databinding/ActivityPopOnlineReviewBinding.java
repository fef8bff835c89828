/*
 * Wraps the online-review screen layout, whose LinearLayout root must contain one RecyclerView
 * with id rv_group. Both inflate overloads inflate R.layout.activity_pop_online_review and hand
 * the root to bind, which looks up that list and either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.pop.R;

public final class ActivityPopOnlineReviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvGroup;

  private ActivityPopOnlineReviewBinding(LinearLayout rootView,
      RecyclerView rvGroup) {
    this.rootView = rootView;
    this.rvGroup = rvGroup;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPopOnlineReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPopOnlineReviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the layout's root rather than the parent; attaching,
    // when requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pop_online_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPopOnlineReviewBinding bind(View rootView) {
    // The lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPopOnlineReviewBinding((LinearLayout) rootView, rvGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
