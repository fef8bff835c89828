/*
 * Holds typed references to the views of the layout_apply_after_sale_pic_item layout, so callers
 * can reach them without repeating id lookups. Both inflate overloads inflate that layout and pass
 * the result to bind. bind checks each required child id in a fixed order. It either builds an
 * immutable binding or throws, naming the first id it could not find. The root must be a
 * LinearLayout, and it is stored twice, as rootView and as llPic.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.qualador.opt.opt_evidence.view.PictureApplyView;

public final class LayoutApplyAfterSalePicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PictureApplyView afterSaleInfoImgList;

  @NonNull
  public final LinearLayout layoutApplyAfterSalePicItemLl1;

  @NonNull
  public final TextView layoutApplyAfterSalePicItemLl1Desc1;

  /**
   * This is the same object as rootView. bind casts the root into it instead of looking up an id,
   * so no lookup can fail for this field.
   */
  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final TextView picEvidenceTitle;

  @NonNull
  public final TextView tvPicDesc;

  @NonNull
  public final TextView tvPicSimple;

  /**
   * The constructor is private, so instances come only from bind, which passes in only views it
   * has already null-checked.
   */
  private LayoutApplyAfterSalePicItemBinding(@NonNull LinearLayout rootView,
      @NonNull PictureApplyView afterSaleInfoImgList,
      @NonNull LinearLayout layoutApplyAfterSalePicItemLl1,
      @NonNull TextView layoutApplyAfterSalePicItemLl1Desc1, @NonNull LinearLayout llPic,
      @NonNull TextView picEvidenceTitle, @NonNull TextView tvPicDesc,
      @NonNull TextView tvPicSimple) {
    this.rootView = rootView;
    this.afterSaleInfoImgList = afterSaleInfoImgList;
    this.layoutApplyAfterSalePicItemLl1 = layoutApplyAfterSalePicItemLl1;
    this.layoutApplyAfterSalePicItemLl1Desc1 = layoutApplyAfterSalePicItemLl1Desc1;
    this.llPic = llPic;
    this.picEvidenceTitle = picEvidenceTitle;
    this.tvPicDesc = tvPicDesc;
    this.tvPicSimple = tvPicSimple;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplyAfterSalePicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplyAfterSalePicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent while always using false for attaching. The inflater can then use parent to
    // build the root's layout params from the XML, and the add is done by hand below. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_apply_after_sale_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplyAfterSalePicItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup. When a lookup returns null and breaks out of the
    // block, id still holds the missing one for the message below. The first gap in this order
    // wins: if both pic_evidence_title and tv_pic_simple are absent, only pic_evidence_title is
    // reported.
    missingId: {
      id = R.id.after_sale_info_img_list;
      PictureApplyView afterSaleInfoImgList = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleInfoImgList == null) {
        break missingId;
      }

      id = R.id.layout_apply_after_sale_pic_item_ll1;
      LinearLayout layoutApplyAfterSalePicItemLl1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutApplyAfterSalePicItemLl1 == null) {
        break missingId;
      }

      id = R.id.layout_apply_after_sale_pic_item_ll1_desc1;
      TextView layoutApplyAfterSalePicItemLl1Desc1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutApplyAfterSalePicItemLl1Desc1 == null) {
        break missingId;
      }

      // The root itself is used rather than found by id. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout llPic = (LinearLayout) rootView;

      id = R.id.pic_evidence_title;
      TextView picEvidenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (picEvidenceTitle == null) {
        break missingId;
      }

      id = R.id.tv_pic_desc;
      TextView tvPicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPicDesc == null) {
        break missingId;
      }

      id = R.id.tv_pic_simple;
      TextView tvPicSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvPicSimple == null) {
        break missingId;
      }

      return new LayoutApplyAfterSalePicItemBinding((LinearLayout) rootView, afterSaleInfoImgList,
          layoutApplyAfterSalePicItemLl1, layoutApplyAfterSalePicItemLl1Desc1, llPic,
          picEvidenceTitle, tvPicDesc, tvPicSimple);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so a missing
    // tv_pic_desc gives a message ending in id/tv_pic_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
