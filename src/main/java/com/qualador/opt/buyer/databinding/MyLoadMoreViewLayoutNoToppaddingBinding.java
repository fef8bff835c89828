/*
 * Stores references to three views of a load-more layout: two TextViews and a LinearLayout under a
 * FrameLayout root. The inflate overloads load R.layout.my_load_more_view_layout_no_toppadding and
 * call bind, which resolves the three IDs in order. Nothing here changes the visibility or text of
 * these views; callers work on them through the final fields.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyLoadMoreViewLayoutNoToppaddingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadMoreViewEnd;

  @NonNull
  public final TextView loadMoreViewFailed;

  @NonNull
  public final LinearLayout loadMoreViewLoading;

  private MyLoadMoreViewLayoutNoToppaddingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView loadMoreViewEnd, @NonNull TextView loadMoreViewFailed,
      @NonNull LinearLayout loadMoreViewLoading) {
    this.rootView = rootView;
    this.loadMoreViewEnd = loadMoreViewEnd;
    this.loadMoreViewFailed = loadMoreViewFailed;
    this.loadMoreViewLoading = loadMoreViewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLoadMoreViewLayoutNoToppaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLoadMoreViewLayoutNoToppaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the result is this layout's root. A true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.my_load_more_view_layout_no_toppadding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLoadMoreViewLayoutNoToppaddingBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.load_more_view_end;
      TextView loadMoreViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreViewEnd == null) {
        break missingId;
      }

      id = R.id.load_more_view_failed;
      TextView loadMoreViewFailed = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreViewFailed == null) {
        break missingId;
      }

      // Looked up as a LinearLayout. A view of another type under load_more_view_loading makes
      // this assignment throw ClassCastException.
      id = R.id.load_more_view_loading;
      LinearLayout loadMoreViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreViewLoading == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though all
      // three lookups succeeded.
      return new MyLoadMoreViewLayoutNoToppaddingBinding((FrameLayout) rootView, loadMoreViewEnd,
          loadMoreViewFailed, loadMoreViewLoading);
    }
    // Example: if only load_more_view_failed is missing, the first check passes, the second
    // breaks, and the message names load_more_view_failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
