/*
 * Wraps the activity_view_express layout, a LinearLayout root with one required FrameLayout child.
 * Either inflate overload builds the tree and hands its root to bind, which looks up that child
 * and stores both references. Callers use getRoot for the whole tree and expressContent for the
 * frame.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class ActivityViewExpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout expressContent;

  private ActivityViewExpressBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout expressContent) {
    this.rootView = rootView;
    this.expressContent = expressContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not the parent, which bind
    // needs; a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_view_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewExpressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.express_content;
      FrameLayout expressContent = ViewBindings.findChildViewById(rootView, id);
      if (expressContent == null) {
        break missingId;
      }

      return new ActivityViewExpressBinding((LinearLayout) rootView, expressContent);
    }
    // Reached only by the break, so id holds the failed lookup, and getResourceName renders it as
    // a name ending in :id/express_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
