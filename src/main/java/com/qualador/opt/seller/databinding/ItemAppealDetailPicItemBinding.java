/*
 * Binds the item_appeal_detail_pic_item layout: a LinearLayout root and the RecyclerView
 * rv_appeal_detail_img inside it. inflate creates the views and optionally attaches them, then
 * delegates to bind. bind finds the RecyclerView and rejects a tree without it.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAppealDetailPicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAppealDetailImg;

  private ItemAppealDetailPicItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAppealDetailImg) {
    this.rootView = rootView;
    this.rvAppealDetailImg = rvAppealDetailImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealDetailPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppealDetailPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; adding the root to it is done explicitly below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_appeal_detail_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealDetailPicItemBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is for rv_appeal_detail_img; if it returns null, control jumps past the
    // return to the exception.
    missingId: {
      id = R.id.rv_appeal_detail_img;
      RecyclerView rvAppealDetailImg = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAppealDetailImg == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, and the child found must be a RecyclerView, or a
      // ClassCastException is thrown before this point.
      return new ItemAppealDetailPicItemBinding((LinearLayout) rootView, rvAppealDetailImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
