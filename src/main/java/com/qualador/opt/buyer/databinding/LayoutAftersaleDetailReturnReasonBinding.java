/*
 * Holds typed references to the views of the layout_aftersale_detail_return_reason layout, rooted
 * at a LinearLayout. Callers either inflate that layout through one of the inflate methods or pass
 * an existing root to bind; the inflate methods also end in bind. bind looks up nineteen required
 * children in a fixed order and throws with the resource name of the first one absent. Only after
 * all are found does it build the instance, so each field is non-null and points into the same
 * tree.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.buyer.R;
import com.qualador.opt.opt_evidence.view.PictureApplyView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAftersaleDetailReturnReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout acceptDiffPrice;

  /**
   * Declared as MaterialTextView, so the view at this id must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView acceptDiffPriceTitleTv;

  @NonNull
  public final MaterialTextView acceptDiffPriceTv;

  @NonNull
  public final LinearLayout foldLayout;

  @NonNull
  public final LinearLayout llReasonDetail;

  @NonNull
  public final LinearLayout packageStatus;

  @NonNull
  public final MaterialTextView packageStatusTitleTv;

  @NonNull
  public final MaterialTextView packageStatusTv;

  /**
   * pictureApply and videoApply are separate PictureApplyView instances found under separate ids,
   * so changing one does not touch the other.
   */
  @NonNull
  public final PictureApplyView pictureApply;

  @NonNull
  public final LinearLayout pictureEvidence;

  /**
   * Typed as ImageView, so only the ImageView API is reachable through this field without a cast.
   */
  @NonNull
  public final ImageView tvCheckNoReasonReturnRules;

  @NonNull
  public final TextView tvImg;

  /**
   * This binding only finds the RecyclerView; any adapter or content must be supplied by the
   * caller.
   */
  @NonNull
  public final RecyclerView tvPpnPpvRcv;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonDetail;

  @NonNull
  public final TextView tvReturnReasonDetail;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final PictureApplyView videoApply;

  @NonNull
  public final LinearLayout videoEvidence;

  /**
   * Private: bind is the sole caller, so no instance can exist with a null field.
   */
  private LayoutAftersaleDetailReturnReasonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acceptDiffPrice, @NonNull MaterialTextView acceptDiffPriceTitleTv,
      @NonNull MaterialTextView acceptDiffPriceTv, @NonNull LinearLayout foldLayout,
      @NonNull LinearLayout llReasonDetail, @NonNull LinearLayout packageStatus,
      @NonNull MaterialTextView packageStatusTitleTv, @NonNull MaterialTextView packageStatusTv,
      @NonNull PictureApplyView pictureApply, @NonNull LinearLayout pictureEvidence,
      @NonNull ImageView tvCheckNoReasonReturnRules, @NonNull TextView tvImg,
      @NonNull RecyclerView tvPpnPpvRcv, @NonNull TextView tvReason, @NonNull TextView tvReasonDetail,
      @NonNull TextView tvReturnReasonDetail, @NonNull TextView tvVideo,
      @NonNull PictureApplyView videoApply, @NonNull LinearLayout videoEvidence) {
    this.rootView = rootView;
    this.acceptDiffPrice = acceptDiffPrice;
    this.acceptDiffPriceTitleTv = acceptDiffPriceTitleTv;
    this.acceptDiffPriceTv = acceptDiffPriceTv;
    this.foldLayout = foldLayout;
    this.llReasonDetail = llReasonDetail;
    this.packageStatus = packageStatus;
    this.packageStatusTitleTv = packageStatusTitleTv;
    this.packageStatusTv = packageStatusTv;
    this.pictureApply = pictureApply;
    this.pictureEvidence = pictureEvidence;
    this.tvCheckNoReasonReturnRules = tvCheckNoReasonReturnRules;
    this.tvImg = tvImg;
    this.tvPpnPpvRcv = tvPpnPpvRcv;
    this.tvReason = tvReason;
    this.tvReasonDetail = tvReasonDetail;
    this.tvReturnReasonDetail = tvReturnReasonDetail;
    this.tvVideo = tvVideo;
    this.videoApply = videoApply;
    this.videoEvidence = videoEvidence;
  }

  /**
   * Returns the root given to bind. After the one-argument inflate it has no parent, and the
   * caller must attach it to show it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAftersaleDetailReturnReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAftersaleDetailReturnReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the result is the root and not parent, while the root still gets layout
    // params from parent when one is given.
    View root = inflater.inflate(R.layout.layout_aftersale_detail_return_reason, parent, false);
    // attachToParent true requires a non-null parent. bind runs after this attach, so a missing
    // child throws with the root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAftersaleDetailReturnReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow declaration order, and id is updated before each one. If tv_img and tv_video
    // are both absent, the tv_img check breaks first, so only tv_img is reported.
    missingId: {
      id = R.id.accept_diff_price;
      LinearLayout acceptDiffPrice = ViewBindings.findChildViewById(rootView, id);
      if (acceptDiffPrice == null) {
        break missingId;
      }

      id = R.id.accept_diff_price_title_tv;
      MaterialTextView acceptDiffPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (acceptDiffPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.accept_diff_price_tv;
      MaterialTextView acceptDiffPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (acceptDiffPriceTv == null) {
        break missingId;
      }

      id = R.id.fold_layout;
      LinearLayout foldLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldLayout == null) {
        break missingId;
      }

      id = R.id.ll_reason_detail;
      LinearLayout llReasonDetail = ViewBindings.findChildViewById(rootView, id);
      if (llReasonDetail == null) {
        break missingId;
      }

      id = R.id.package_status;
      LinearLayout packageStatus = ViewBindings.findChildViewById(rootView, id);
      if (packageStatus == null) {
        break missingId;
      }

      id = R.id.package_status_title_tv;
      MaterialTextView packageStatusTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (packageStatusTitleTv == null) {
        break missingId;
      }

      id = R.id.package_status_tv;
      MaterialTextView packageStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (packageStatusTv == null) {
        break missingId;
      }

      // This id is written pictureApply, and videoApply below is likewise not snake_case. Renaming
      // either id changes these R.id references and must stay in step with them.
      id = R.id.pictureApply;
      PictureApplyView pictureApply = ViewBindings.findChildViewById(rootView, id);
      if (pictureApply == null) {
        break missingId;
      }

      id = R.id.picture_evidence;
      LinearLayout pictureEvidence = ViewBindings.findChildViewById(rootView, id);
      if (pictureEvidence == null) {
        break missingId;
      }

      id = R.id.tv_check_no_reason_return_rules;
      ImageView tvCheckNoReasonReturnRules = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNoReasonReturnRules == null) {
        break missingId;
      }

      id = R.id.tv_img;
      TextView tvImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tv_ppn_ppv_rcv;
      RecyclerView tvPpnPpvRcv = ViewBindings.findChildViewById(rootView, id);
      if (tvPpnPpvRcv == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_detail;
      TextView tvReasonDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonDetail == null) {
        break missingId;
      }

      id = R.id.tv_return_reason_detail;
      TextView tvReturnReasonDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnReasonDetail == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.videoApply;
      PictureApplyView videoApply = ViewBindings.findChildViewById(rootView, id);
      if (videoApply == null) {
        break missingId;
      }

      id = R.id.video_evidence;
      LinearLayout videoEvidence = ViewBindings.findChildViewById(rootView, id);
      if (videoEvidence == null) {
        break missingId;
      }

      // All nineteen lookups have passed; the cast now fails only if the root is not a
      // LinearLayout.
      return new LayoutAftersaleDetailReturnReasonBinding((LinearLayout) rootView, acceptDiffPrice,
          acceptDiffPriceTitleTv, acceptDiffPriceTv, foldLayout, llReasonDetail, packageStatus,
          packageStatusTitleTv, packageStatusTv, pictureApply, pictureEvidence,
          tvCheckNoReasonReturnRules, tvImg, tvPpnPpvRcv, tvReason, tvReasonDetail,
          tvReturnReasonDetail, tvVideo, videoApply, videoEvidence);
    }
    // getResourceName turns the stored id into its package:type/entry name, so the exception text
    // shows which view was absent, for example one ending in id/tv_img.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than a null return, so no caller ever receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
