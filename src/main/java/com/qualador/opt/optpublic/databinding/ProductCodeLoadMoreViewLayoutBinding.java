/*
 * Holds the load-more footer layout as final fields: a FrameLayout root with an end TextView, a
 * failed TextView and a loading LinearLayout. inflate builds the tree unattached, adds it to
 * parent on request, and delegates to bind. bind looks up the three children in a fixed order and
 * creates the holder only when all three are found.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class ProductCodeLoadMoreViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadMoreViewEnd;

  @NonNull
  public final TextView loadMoreViewFailed;

  @NonNull
  public final LinearLayout loadMoreViewLoading;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every field is non-null.
   */
  private ProductCodeLoadMoreViewLayoutBinding(@NonNull FrameLayout rootView,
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
  public static ProductCodeLoadMoreViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCodeLoadMoreViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_code_load_more_view_layout, parent, false);
    // A true flag needs a non-null parent, since the view is added here rather than by the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCodeLoadMoreViewLayoutBinding bind(@NonNull View rootView) {
    // Resolve each child by id; the first missing one is reported by its resource name.
    int id;
    // Ids are tried in the order end, failed, loading. If failed is missing, id still holds the
    // failed id at the break, loading is never looked up, and the message names the failed view.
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

      id = R.id.load_more_view_loading;
      LinearLayout loadMoreViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreViewLoading == null) {
        break missingId;
      }

      return new ProductCodeLoadMoreViewLayoutBinding((FrameLayout) rootView, loadMoreViewEnd,
          loadMoreViewFailed, loadMoreViewLoading);
    }
    // getResourceName turns the int id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
