/*
 * Binds the include_buyer_price_area layout, a FrameLayout root with seven required children, into
 * typed fields. inflate creates the tree and passes its root to bind. bind checks each ID in
 * alphabetical order and returns an instance only when all are found. Otherwise it throws with the
 * resource name of the first absent one.
 */
package com.qualador.opt.buyer.databinding;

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

import com.qualador.opt.buyer.R;
import com.freddy.silhouette.widget.button.SleTextButton;

public final class IncludeBuyerPriceAreaBinding implements ViewBinding {
  /**
   * Private FrameLayout root returned by getRoot. bind fills it by casting the view it was given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivExclamationMark;

  @NonNull
  public final ImageView ivPreferential;

  @NonNull
  public final LinearLayout llPriceArea;

  /**
   * Typed as SleTextButton, so the view with this ID must be that class for bind to succeed.
   */
  @NonNull
  public final SleTextButton sleProductStatus;

  @NonNull
  public final TextView tvPriceNumber;

  @NonNull
  public final TextView tvPricePrefix;

  /**
   * Plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View viewAnchor;

  /**
   * Private, so only bind creates instances, after it has found every view.
   */
  private IncludeBuyerPriceAreaBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivExclamationMark, @NonNull ImageView ivPreferential,
      @NonNull LinearLayout llPriceArea, @NonNull SleTextButton sleProductStatus,
      @NonNull TextView tvPriceNumber, @NonNull TextView tvPricePrefix, @NonNull View viewAnchor) {
    this.rootView = rootView;
    this.ivExclamationMark = ivExclamationMark;
    this.ivPreferential = ivPreferential;
    this.llPriceArea = llPriceArea;
    this.sleProductStatus = sleProductStatus;
    this.tvPriceNumber = tvPriceNumber;
    this.tvPricePrefix = tvPricePrefix;
    this.viewAnchor = viewAnchor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBuyerPriceAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root's layout params are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBuyerPriceAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root itself, which bind needs
    // for its cast.
    View root = inflater.inflate(R.layout.include_buyer_price_area, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBuyerPriceAreaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id records the latest lookup, so after a break it names the absent view. With
    // iv_exclamation_mark and view_anchor both absent, iv_exclamation_mark is reported because it
    // is tried first.
    missingId: {
      id = R.id.iv_exclamation_mark;
      ImageView ivExclamationMark = ViewBindings.findChildViewById(rootView, id);
      if (ivExclamationMark == null) {
        break missingId;
      }

      id = R.id.iv_preferential;
      ImageView ivPreferential = ViewBindings.findChildViewById(rootView, id);
      if (ivPreferential == null) {
        break missingId;
      }

      id = R.id.ll_price_area;
      LinearLayout llPriceArea = ViewBindings.findChildViewById(rootView, id);
      if (llPriceArea == null) {
        break missingId;
      }

      id = R.id.sle_product_status;
      SleTextButton sleProductStatus = ViewBindings.findChildViewById(rootView, id);
      if (sleProductStatus == null) {
        break missingId;
      }

      id = R.id.tv_price_number;
      TextView tvPriceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNumber == null) {
        break missingId;
      }

      id = R.id.tv_price_prefix;
      TextView tvPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePrefix == null) {
        break missingId;
      }

      id = R.id.view_anchor;
      View viewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchor == null) {
        break missingId;
      }

      // Reached only when all seven views exist. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new IncludeBuyerPriceAreaBinding((FrameLayout) rootView, ivExclamationMark,
          ivPreferential, llPriceArea, sleProductStatus, tvPriceNumber, tvPricePrefix, viewAnchor);
    }
    // Turns the failing numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
