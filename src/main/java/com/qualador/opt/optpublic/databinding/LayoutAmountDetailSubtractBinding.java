/*
 * Binds R.layout.layout_amount_detail_subtract, a LinearLayout root exposed both by getRoot and as
 * llSubtract, with two text views found inside it. inflate builds the tree and calls bind, which
 * throws a NullPointerException naming the first missing text view.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAmountDetailSubtractBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind assigns it by cast because child lookup never returns the root
   * view.
   */
  public final LinearLayout llSubtract;

  public final TextView tvSeeDetail;

  public final TextView tvTotalSubtract;

  private LayoutAmountDetailSubtractBinding(LinearLayout rootView,
      LinearLayout llSubtract, TextView tvSeeDetail,
      TextView tvTotalSubtract) {
    this.rootView = rootView;
    this.llSubtract = llSubtract;
    this.tvSeeDetail = tvSeeDetail;
    this.tvTotalSubtract = tvTotalSubtract;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutAmountDetailSubtractBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutAmountDetailSubtractBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root; attaching to parent, when
    // asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_amount_detail_subtract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAmountDetailSubtractBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      LinearLayout llSubtract = (LinearLayout) rootView;

      id = R.id.tv_see_detail;
      // Searches only descendants of the root; a missing tv_see_detail stops here before
      // tv_total_subtract is tried.
      TextView tvSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_total_subtract;
      TextView tvTotalSubtract = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSubtract == null) {
        break missingId;
      }

      return new LayoutAmountDetailSubtractBinding((LinearLayout) rootView, llSubtract, tvSeeDetail,
          tvTotalSubtract);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
