/*
 * Gives typed access to the public_custom_footer layout, whose LinearLayout root holds a progress
 * bar and a tips text view. inflate builds the tree and calls bind. bind takes the root itself as
 * llFooter and looks up the other two by id. A missing child ends in a NullPointerException that
 * names its resource.
 */
package com.qualador.opt.optpublic.databinding;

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

import com.qualador.opt.optpublic.R;

public final class PublicCustomFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final ProgressBar pgbFooter;

  @NonNull
  public final TextView tvFooterTips;

  private PublicCustomFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFooter, @NonNull ProgressBar pgbFooter,
      @NonNull TextView tvFooterTips) {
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
  public static PublicCustomFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicCustomFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root comes back as the layout's own top view. It is added
    // to parent below only on request.
    View root = inflater.inflate(R.layout.public_custom_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicCustomFooterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // The root is taken by casting rather than by lookup, so there is no id check for it; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout llFooter = (LinearLayout) rootView;

      // Checked in the order pgb_footer, then tv_footer_tips. The first null sets id for the error
      // below.
      id = R.id.pgb_footer;
      ProgressBar pgbFooter = ViewBindings.findChildViewById(rootView, id);
      if (pgbFooter == null) {
        break missingId;
      }

      id = R.id.tv_footer_tips;
      TextView tvFooterTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterTips == null) {
        break missingId;
      }

      return new PublicCustomFooterBinding((LinearLayout) rootView, llFooter, pgbFooter,
          tvFooterTips);
    }
    // Builds a message such as package:id/pgb_footer from the id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
