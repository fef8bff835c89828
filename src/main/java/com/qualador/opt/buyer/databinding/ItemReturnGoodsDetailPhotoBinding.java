/*
 * Binds item_return_goods_detail_photo, a LinearLayout root holding two required TextViews,
 * tv_pick_album and tv_take_pic. The inflate overloads create the tree and pass it to bind. bind
 * checks both ids in that order and builds the binding only when both exist.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemReturnGoodsDetailPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPickAlbum;

  @NonNull
  public final TextView tvTakePic;

  private ItemReturnGoodsDetailPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPickAlbum, @NonNull TextView tvTakePic) {
    this.rootView = rootView;
    this.tvPickAlbum = tvPickAlbum;
    this.tvTakePic = tvTakePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied and the view is
   * left detached.
   */
  @NonNull
  public static ItemReturnGoodsDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params during inflation. Attaching happens separately
   * and needs that parent to be non-null.
   */
  @NonNull
  public static ItemReturnGoodsDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_return_goods_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnGoodsDetailPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If tv_pick_album is absent the block exits at once, tv_take_pic is never searched, and the
    // message names tv_pick_album.
    missingId: {
      id = R.id.tv_pick_album;
      TextView tvPickAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvPickAlbum == null) {
        break missingId;
      }

      id = R.id.tv_take_pic;
      TextView tvTakePic = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePic == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed.
      return new ItemReturnGoodsDetailPhotoBinding((LinearLayout) rootView, tvPickAlbum, tvTakePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
