/*
 * Inflates the done_delivery_info layout, or wraps an existing copy, and holds its LinearLayout
 * root with two RecyclerViews, a plain View and a TextView in final fields. The one-argument
 * inflate delegates to the three-argument form, and that one hands the tree to bind. bind checks
 * all four children before the private constructor runs, and a layout missing any of them is
 * rejected with a NullPointerException naming the missing ID.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DoneDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomRv;

  /**
   * Typed as plain View, so bind accepts any widget class under this ID.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView resultTipsTv;

  @NonNull
  public final RecyclerView topRv;

  private DoneDeliveryInfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bottomRv,
      @NonNull View dividerLine, @NonNull TextView resultTipsTv, @NonNull RecyclerView topRv) {
    this.rootView = rootView;
    this.bottomRv = bottomRv;
    this.dividerLine = dividerLine;
    this.resultTipsTv = resultTipsTv;
    this.topRv = topRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoneDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching: the root comes back detached and without
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoneDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.done_delivery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoneDeliveryInfoBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomRv;
      RecyclerView bottomRv = ViewBindings.findChildViewById(rootView, id);
      if (bottomRv == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.resultTipsTv;
      TextView resultTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTipsTv == null) {
        break missingId;
      }

      // If bottomRv and topRv were both absent, the message would name bottomRv, since it is
      // looked up first and the break skips the rest.
      id = R.id.topRv;
      RecyclerView topRv = ViewBindings.findChildViewById(rootView, id);
      if (topRv == null) {
        break missingId;
      }

      return new DoneDeliveryInfoBinding((LinearLayout) rootView, bottomRv, dividerLine,
          resultTipsTv, topRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
