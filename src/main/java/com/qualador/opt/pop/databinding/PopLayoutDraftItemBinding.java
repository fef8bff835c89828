/*
 * Binds the pop_layout_draft_item layout, a CardView root with eight required children: two image
 * views, two LinearLayouts and four TextViews. Both inflate overloads inflate without attaching,
 * add the root to the parent when asked, and then call bind. bind can also wrap a tree inflated
 * elsewhere. It looks the children up in declared order and throws a NullPointerException naming
 * the first missing one. Otherwise it passes the root and all eight views to the private
 * constructor, so each field is non-null.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.qualador.opt.pop.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopLayoutDraftItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView draftBoxSelect;

  /**
   * Declared as RoundedImageView, so the view under iv_picture must be that class or a subclass. A
   * different class there throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llTitleTop;

  @NonNull
  public final TextView osbDelete;

  @NonNull
  public final TextView osbEdit;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSkuName;

  private PopLayoutDraftItemBinding(@NonNull CardView rootView, @NonNull ImageView draftBoxSelect,
      @NonNull RoundedImageView ivPicture, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llTitleTop, @NonNull TextView osbDelete, @NonNull TextView osbEdit,
      @NonNull TextView tvProductName, @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.draftBoxSelect = draftBoxSelect;
    this.ivPicture = ivPicture;
    this.llInfo = llInfo;
    this.llTitleTop = llTitleTop;
    this.osbDelete = osbDelete;
    this.osbEdit = osbEdit;
    this.tvProductName = tvProductName;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutDraftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_layout_draft_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutDraftItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Each id is written before its lookup, so after a break id identifies the failing view. For
    // example, with ll_info missing, draft_box_select and iv_picture pass and the message names
    // ll_info.
    missingId: {
      id = R.id.draft_box_select;
      ImageView draftBoxSelect = ViewBindings.findChildViewById(rootView, id);
      if (draftBoxSelect == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      RoundedImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_title_top;
      LinearLayout llTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (llTitleTop == null) {
        break missingId;
      }

      id = R.id.osb_delete;
      TextView osbDelete = ViewBindings.findChildViewById(rootView, id);
      if (osbDelete == null) {
        break missingId;
      }

      id = R.id.osb_edit;
      TextView osbEdit = ViewBindings.findChildViewById(rootView, id);
      if (osbEdit == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new PopLayoutDraftItemBinding((CardView) rootView, draftBoxSelect, ivPicture, llInfo,
          llTitleTop, osbDelete, osbEdit, tvProductName, tvSkuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
