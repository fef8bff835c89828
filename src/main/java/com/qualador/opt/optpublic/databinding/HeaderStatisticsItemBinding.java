/*
 * Binds header_statistics_item, a LinearLayout root holding the text views under
 * statistics_title_tv and statistics_tv. Both inflate overloads end in bind, which finds the two
 * views by ID and casts the root to LinearLayout. The first missing view becomes a
 * NullPointerException naming its ID.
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

public final class HeaderStatisticsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statisticsTitleTv;

  @NonNull
  public final TextView statisticsTv;

  private HeaderStatisticsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView statisticsTitleTv, @NonNull TextView statisticsTv) {
    this.rootView = rootView;
    this.statisticsTitleTv = statisticsTitleTv;
    this.statisticsTv = statisticsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; with attachToParent true it must
   * be non-null because addView is called on it.
   */
  @NonNull
  public static HeaderStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_statistics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStatisticsItemBinding bind(@NonNull View rootView) {
    int id;
    // The title view is checked first, so if both views are missing the message names
    // statistics_title_tv.
    missingId: {
      id = R.id.statistics_title_tv;
      TextView statisticsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (statisticsTitleTv == null) {
        break missingId;
      }

      id = R.id.statistics_tv;
      TextView statisticsTv = ViewBindings.findChildViewById(rootView, id);
      if (statisticsTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException after both lookups succeed.
      return new HeaderStatisticsItemBinding((LinearLayout) rootView, statisticsTitleTv,
          statisticsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
