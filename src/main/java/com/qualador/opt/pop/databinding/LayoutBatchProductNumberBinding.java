/*
 * Binds the layout_batch_product_number layout: a LinearLayout root with two ImageViews and one
 * EditText, reachable through public fields. inflate builds the tree and hands it to bind. bind
 * looks the three views up by id in order and either throws naming the first missing one or
 * returns a binding with every field set.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBatchProductNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBatchMinus;

  @NonNull
  public final ImageView ivBatchPlus;

  /**
   * Declared as EditText, so the view under tv_batch_count must be an EditText; a plain TextView
   * there fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final EditText tvBatchCount;

  private LayoutBatchProductNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBatchMinus, @NonNull ImageView ivBatchPlus,
      @NonNull EditText tvBatchCount) {
    this.rootView = rootView;
    this.ivBatchMinus = ivBatchMinus;
    this.ivBatchPlus = ivBatchPlus;
    this.tvBatchCount = tvBatchCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatchProductNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatchProductNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached separately, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_batch_product_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatchProductNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // If iv_batch_minus is present but iv_batch_plus is not, the block exits with id set to
      // iv_batch_plus and tv_batch_count is never looked up.
      id = R.id.iv_batch_minus;
      ImageView ivBatchMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivBatchMinus == null) {
        break missingId;
      }

      id = R.id.iv_batch_plus;
      ImageView ivBatchPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivBatchPlus == null) {
        break missingId;
      }

      id = R.id.tv_batch_count;
      EditText tvBatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutBatchProductNumberBinding((LinearLayout) rootView, ivBatchMinus, ivBatchPlus,
          tvBatchCount);
    }
    // Only a break reaches here, so id is always the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
