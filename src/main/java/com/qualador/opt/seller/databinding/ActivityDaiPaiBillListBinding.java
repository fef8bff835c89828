/*
 * Binds the activity_dai_pai_bill_list layout, exposing its four children as public final fields
 * and its LinearLayout root through getRoot. The inflate methods create the view tree and delegate
 * to bind. bind resolves the four ids in order and constructs the binding only when all are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class ActivityDaiPaiBillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivFilterTime;

  /**
   * Declared as a plain View, so any view class under line_view satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvTransactionFilter;

  private ActivityDaiPaiBillListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivFilterTime, @NonNull View lineView,
      @NonNull TextView tvTransactionFilter) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivFilterTime = ivFilterTime;
    this.lineView = lineView;
    this.tvTransactionFilter = tvTransactionFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaiPaiBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaiPaiBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root here; that happens below through addView, which
    // requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dai_pai_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaiPaiBillListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return with id set to the lookup that failed. For example, if
    // frameLayout is found but iv_filter_time is not, the message names iv_filter_time.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_filter_time;
      ImageView ivFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTime == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_transaction_filter;
      TextView tvTransactionFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionFilter == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityDaiPaiBillListBinding((LinearLayout) rootView, frameLayout, ivFilterTime,
          lineView, tvTransactionFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
