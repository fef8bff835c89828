/*
 * Wraps the recycler_item_receiver_info layout, a ConstraintLayout root with an ImageView and a
 * TextView, and exposes those views as typed fields. inflate creates the view tree and hands its
 * root to bind, while bind alone finds the children by id, checks them in order and either returns
 * a fully filled object or throws naming the first id it could not find.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

/**
 * Inflate and bind entry RecyclerItemReceiverInfoBinding from resource layout file R.layout.recycler_item_receiver_info
 */
@SuppressWarnings("unused")
public final class RecyclerItemReceiverInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvIdCard;

  /**
   * Reachable only from bind, after both children have been found, so neither field is ever null.
   */
  private RecyclerItemReceiverInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvIdCard) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvIdCard = tvIdCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemReceiverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemReceiverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; it is added to below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_receiver_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemReceiverInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed; a root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new RecyclerItemReceiverInfoBinding((ConstraintLayout) rootView, ivDelete, tvIdCard);
    }
    // If the image view is found but tv_id_card is not, id equals R.id.tv_id_card and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
