/*
 * Binds the layout_batch_bid_footer layout, whose LinearLayout root must contain a TextView with
 * id tv_load_more. The inflate overloads create the tree and pass it to bind, which checks that
 * one view and builds the instance.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBatchBidFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoadMore;

  private LayoutBatchBidFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatchBidFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatchBidFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done separately so the returned
    // root is the footer itself.
    View root = inflater.inflate(R.layout.layout_batch_bid_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatchBidFooterBinding bind(@NonNull View rootView) {
    int id = R.id.tv_load_more;
    TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
    if (tvLoadMore == null) {
      // With a single required view there is no labeled block; the missing id is resolved to its
      // resource name and thrown at once.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutBatchBidFooterBinding((LinearLayout) rootView, tvLoadMore);
  }
}
