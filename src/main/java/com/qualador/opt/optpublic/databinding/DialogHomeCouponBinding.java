/*
 * Binds the dialog_home_coupon layout, rooted in a LinearLayoutCompat, to six required views: a
 * close image, a FrameLayout detail area, a centre LinearLayoutCompat, a LimitCountRecyclerView
 * from the separate luban widget package and two TextViews. inflate builds the tree and then calls
 * bind. bind walks the ids in a fixed order and either constructs the binding with every field set
 * or throws a NullPointerException naming the first id it could not find. The final fields let
 * callers reach each view without repeated lookups.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.luban.widget.LimitCountRecyclerView;
import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogHomeCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed FrameLayout despite the iv prefix, so only View and ViewGroup members apply to it.
   */
  @NonNull
  public final FrameLayout ivViewDetail;

  /**
   * Same type as the root, but findChildViewById searches only below the root, so this is a
   * separate inner container, never the root itself.
   */
  @NonNull
  public final LinearLayoutCompat llCenter;

  @NonNull
  public final LimitCountRecyclerView recyclerView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private DialogHomeCouponBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivClose, @NonNull FrameLayout ivViewDetail,
      @NonNull LinearLayoutCompat llCenter, @NonNull LimitCountRecyclerView recyclerView,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivViewDetail = ivViewDetail;
    this.llCenter = llCenter;
    this.recyclerView = recyclerView;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; a given parent only resolves
    // the root's layout attributes.
    View root = inflater.inflate(R.layout.dialog_home_coupon, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_view_detail;
      FrameLayout ivViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivViewDetail == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayoutCompat llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A LimitCountRecyclerView is required at this id; a plain RecyclerView there fails the cast
      // on this assignment with ClassCastException.
      LimitCountRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws, even though all six children
      // were found.
      return new DialogHomeCouponBinding((LinearLayoutCompat) rootView, ivClose, ivViewDetail,
          llCenter, recyclerView, tvPrice, tvTitle);
    }
    // Only the first missing id reaches this point; for example, with tv_price and tv_title both
    // absent, the message names tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
