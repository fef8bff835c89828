/*
 * Binds the custom footer layout, whose LinearLayout root is also exposed as llFooter, with a
 * ProgressBar and a tips TextView beneath it. bind finds the progress bar, then the tips text, and
 * only then builds the binding. A missing child is reported by resource name in a
 * NullPointerException.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class BuyerCustomFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final ProgressBar pgbFooter;

  @NonNull
  public final TextView tvFooterTips;

  private BuyerCustomFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFooter,
      @NonNull ProgressBar pgbFooter, @NonNull TextView tvFooterTips) {
    this.rootView = rootView;
    this.llFooter = llFooter;
    this.pgbFooter = pgbFooter;
    this.tvFooterTips = tvFooterTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyerCustomFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyerCustomFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buyer_custom_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyerCustomFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // llFooter is the root cast directly, not found by a child lookup, so it can never be the
      // missing view. A root that is not a LinearLayout fails here with ClassCastException before
      // any id is assigned.
      LinearLayout llFooter = (LinearLayout) rootView;

      id = R.id.pgb_footer;
      // If the progress bar is absent, the tips text is never checked and the error names
      // pgb_footer.
      ProgressBar pgbFooter = ViewBindings.findChildViewById(rootView, id);
      if (pgbFooter == null) {
        break missingId;
      }

      id = R.id.tv_footer_tips;
      TextView tvFooterTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterTips == null) {
        break missingId;
      }

      return new BuyerCustomFooterBinding((LinearLayout) rootView, llFooter, pgbFooter,
          tvFooterTips);
    }
    // id is always assigned before any break, so it holds a real lookup id when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
