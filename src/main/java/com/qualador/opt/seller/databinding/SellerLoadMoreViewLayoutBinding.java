/*
 * Gives typed access to the three state views of seller_load_more_view_layout under a FrameLayout
 * root: an end text, a failed text and a loading LinearLayout. inflate builds the view tree and
 * hands it to bind. bind resolves the three ids in order and builds the binding, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SellerLoadMoreViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadMoreViewEnd;

  @NonNull
  public final TextView loadMoreViewFailed;

  @NonNull
  public final LinearLayout loadMoreViewLoading;

  private SellerLoadMoreViewLayoutBinding(@NonNull FrameLayout rootView,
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
  public static SellerLoadMoreViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerLoadMoreViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seller_load_more_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerLoadMoreViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; `id` then names it in the exception.
    int id;
    missingId: {
      // The lookup order (end, then failed, then loading) decides which id the exception reports
      // when more than one is absent.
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

      // The cast requires the layout root to be a FrameLayout; any other root gives a
      // ClassCastException instead of the missing-view exception.
      return new SellerLoadMoreViewLayoutBinding((FrameLayout) rootView, loadMoreViewEnd,
          loadMoreViewFailed, loadMoreViewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
