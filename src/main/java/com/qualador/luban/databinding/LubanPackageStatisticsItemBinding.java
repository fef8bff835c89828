/*
 * Binds the luban_package_statistics_item layout, an image view and two text views under a
 * LinearLayout root, to typed fields. LubanPackageCardViewBinding.bind wraps its layout_statistics
 * child with this class's bind. The same lookups therefore run both for a standalone inflate and
 * for the copy included inside the package card.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;

public final class LubanPackageStatisticsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvStatistics;

  /**
   * Private, so a binding exists only once bind has found every child.
   */
  private LubanPackageStatisticsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull AppCompatTextView tvAll,
      @NonNull AppCompatTextView tvStatistics) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvAll = tvAll;
    this.tvStatistics = tvStatistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LubanPackageStatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller can add the returned root to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LubanPackageStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind searches. A non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.luban_package_statistics_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LubanPackageStatisticsItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order iv_arrow, tv_all, tv_statistics, so when several are absent only
    // the first is named.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_all;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_statistics;
      AppCompatTextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      // When bind is reached through the package card, rootView is the included layout_statistics
      // view, which must therefore be a LinearLayout or this cast throws.
      return new LubanPackageStatisticsItemBinding((LinearLayout) rootView, ivArrow, tvAll,
          tvStatistics);
    }
    // Turns the numeric id into its resource name so the message identifies the view. A failed
    // tv_all lookup, for example, gives a message ending in id/tv_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
