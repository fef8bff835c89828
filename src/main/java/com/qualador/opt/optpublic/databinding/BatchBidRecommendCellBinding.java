/*
 * Inflates the batch_bid_recommend_cell layout and holds its four text views: count info, count,
 * title and tag. The single-argument inflate forwards to the three-argument one, which inflates
 * the layout and passes the root to bind. bind checks each id in turn and builds the binding only
 * when all four exist.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class BatchBidRecommendCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countInfoTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvTag;

  private BatchBidRecommendCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countInfoTv, @NonNull TextView countTv, @NonNull TextView titleTv,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.countInfoTv = countInfoTv;
    this.countTv = countTv;
    this.titleTv = titleTv;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchBidRecommendCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot false, the inflater returns the cell's own root rather than the parent,
   * which bind then casts to LinearLayout. A true attachToParent with a null parent would fail at
   * addView.
   */
  @NonNull
  public static BatchBidRecommendCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.batch_bid_recommend_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchBidRecommendCellBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.count_info_tv;
      TextView countInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (countInfoTv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // All four lookups succeeded at this point. The fields are references to views inside
      // rootView, so later changes to those views go through this binding.
      return new BatchBidRecommendCellBinding((LinearLayout) rootView, countInfoTv, countTv,
          titleTv, tvTag);
    }
    // If, for example, title_tv is missing, id was last set to R.id.title_tv before the break, so
    // that name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
