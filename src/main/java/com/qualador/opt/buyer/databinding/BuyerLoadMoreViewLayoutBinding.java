/*
 * Binds the three status views of a load-more layout (an end view, a failed view and a loading
 * view) to typed fields under a FrameLayout root. Both inflate overloads inflate the layout and
 * hand the result to bind, and a caller can also pass an already inflated view to bind directly.
 * bind looks up each child by id in a fixed order and builds the holder only when all three are
 * found; otherwise it throws, naming the first id that was not found.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BuyerLoadMoreViewLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView loadMoreViewEnd;

  public final TextView loadMoreViewFailed;

  public final LinearLayout loadMoreViewLoading;

  private BuyerLoadMoreViewLayoutBinding(FrameLayout rootView,
      TextView loadMoreViewEnd, TextView loadMoreViewFailed,
      LinearLayout loadMoreViewLoading) {
    this.rootView = rootView;
    this.loadMoreViewEnd = loadMoreViewEnd;
    this.loadMoreViewFailed = loadMoreViewFailed;
    this.loadMoreViewLoading = loadMoreViewLoading;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BuyerLoadMoreViewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BuyerLoadMoreViewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so it can supply layout params at inflate
    // time. The view is added below only when asked, so a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.buyer_load_more_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuyerLoadMoreViewLayoutBinding bind(View rootView) {
    int id;
    // The labeled block turns each null lookup into a jump to the error path, and id keeps the
    // value that was last tried.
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

      return new BuyerLoadMoreViewLayoutBinding((FrameLayout) rootView, loadMoreViewEnd,
          loadMoreViewFailed, loadMoreViewLoading);
    }
    // Example: if load_more_view_end is found but load_more_view_failed is not, id still holds
    // R.id.load_more_view_failed, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
