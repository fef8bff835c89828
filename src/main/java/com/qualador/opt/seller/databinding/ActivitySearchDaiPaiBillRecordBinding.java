/*
 * Provides typed access to the six views of the activity_search_dai_pai_bill_record layout: an
 * EditText, two ImageViews, a FrameLayout, a RelativeLayout and a TextView. The inflate overloads
 * create the view tree, optionally attach it to a parent, and then call bind on the root. bind
 * checks each id in turn and builds the binding only if every view is present. The first absent id
 * ends the checks with a NullPointerException whose message names it.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class ActivitySearchDaiPaiBillRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText evSearchSellerBill;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivDeleteSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout lvSearch;

  @NonNull
  public final TextView tvSellerCancel;

  /**
   * Reachable only from bind, which has already checked each view for null.
   */
  private ActivitySearchDaiPaiBillRecordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText evSearchSellerBill, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivDeleteSearch, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout lvSearch, @NonNull TextView tvSellerCancel) {
    this.rootView = rootView;
    this.evSearchSellerBill = evSearchSellerBill;
    this.frameLayout = frameLayout;
    this.ivDeleteSearch = ivDeleteSearch;
    this.ivSearch = ivSearch;
    this.lvSearch = lvSearch;
    this.tvSellerCancel = tvSellerCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDaiPaiBillRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static ActivitySearchDaiPaiBillRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only gives the root its layout params,
    // and any attaching is done separately.
    View root = inflater.inflate(R.layout.activity_search_dai_pai_bill_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDaiPaiBillRecordBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value, the failed id, is still readable
    // after a break.
    int id;
    missingId: {
      id = R.id.ev_search_seller_bill;
      // A null result means no descendant of rootView carries this id. The break skips every
      // remaining lookup and the constructor.
      EditText evSearchSellerBill = ViewBindings.findChildViewById(rootView, id);
      if (evSearchSellerBill == null) {
        break missingId;
      }

      // The id frameLayout is camel case, unlike the snake_case ids around it, and must match the
      // layout's id exactly.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_delete_search;
      ImageView ivDeleteSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lv_search;
      RelativeLayout lvSearch = ViewBindings.findChildViewById(rootView, id);
      if (lvSearch == null) {
        break missingId;
      }

      id = R.id.tv_seller_cancel;
      TextView tvSellerCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerCancel == null) {
        break missingId;
      }

      // Only reached with all six views found. The cast requires the layout's root element to be a
      // LinearLayout.
      return new ActivitySearchDaiPaiBillRecordBinding((LinearLayout) rootView, evSearchSellerBill,
          frameLayout, ivDeleteSearch, ivSearch, lvSearch, tvSellerCancel);
    }
    // If, for example, iv_search is absent, the first three checks pass, id holds R.id.iv_search,
    // and the message ends with id/iv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
