/*
 * Gives typed, final references to the views of the layout_apply_after_sale_video_item layout.
 * These are nineteen public fields plus the private root, among them two PictureApplyView lists, a
 * RadioGroup, two PjtRadioButton views and several LinearLayout containers. Both inflate overloads
 * end in bind. bind makes eighteen id lookups in a fixed order, takes the root as llVideo, and
 * builds the binding only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first missing id, so a caller never gets a half-filled binding.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.qualador.opt.opt_evidence.view.PictureApplyView;
import com.qualador.opt.optpublic.widget.PjtRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutApplyAfterSaleVideoItemBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. llVideo refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView afterSaleCapture2uploadTv;

  @NonNull
  public final LinearLayout afterSaleCloudVideoContainer;

  /**
   * This is one of two PictureApplyView fields, each bound by its own id, so the layout must
   * contain both. The spelling in this name and its id is used as it stands, and a rename must
   * change both.
   */
  @NonNull
  public final PictureApplyView afterSaleCloundVideosApplyview;

  @NonNull
  public final PictureApplyView afterSaleInfoVideoList;

  @NonNull
  public final LinearLayout afterSaleLocalVideoContainer;

  @NonNull
  public final LinearLayout afterSaleUploadVideoContainer;

  /**
   * This button is bound by its own id. bind does not check that it sits inside videoUploadRg,
   * only that some view under the root carries the id.
   */
  @NonNull
  public final PjtRadioButton captureUploadRb;

  @NonNull
  public final LinearLayout emailUploadContainer;

  /**
   * Like captureUploadRb, this button is looked up on its own, so its placement inside the
   * RadioGroup rests on the layout alone.
   */
  @NonNull
  public final PjtRadioButton emailUploadRb;

  /**
   * This is not found by id. bind casts the root into it, so it and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView shipinzhengju;

  @NonNull
  public final TextView tvSelectVideo;

  @NonNull
  public final MaterialTextView tvUploadEmailDesc;

  @NonNull
  public final TextView tvVideoDesc;

  @NonNull
  public final TextView tvVideoSimple;

  @NonNull
  public final TextView tvWarn;

  @NonNull
  public final TextView videoMaxNumDesc;

  @NonNull
  public final LinearLayout videoSelectContainer;

  /**
   * The group's checked state is neither read nor set here, so a new binding shows whatever
   * selection the layout declares.
   */
  @NonNull
  public final RadioGroup videoUploadRg;

  /**
   * Arguments are taken in the same order as the fields and only assigned, with no checks. That is
   * why the constructor is private and reached only through bind, which has null-checked every
   * view first.
   */
  private LayoutApplyAfterSaleVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView afterSaleCapture2uploadTv,
      @NonNull LinearLayout afterSaleCloudVideoContainer,
      @NonNull PictureApplyView afterSaleCloundVideosApplyview,
      @NonNull PictureApplyView afterSaleInfoVideoList,
      @NonNull LinearLayout afterSaleLocalVideoContainer,
      @NonNull LinearLayout afterSaleUploadVideoContainer, @NonNull PjtRadioButton captureUploadRb,
      @NonNull LinearLayout emailUploadContainer, @NonNull PjtRadioButton emailUploadRb,
      @NonNull LinearLayout llVideo, @NonNull TextView shipinzhengju,
      @NonNull TextView tvSelectVideo, @NonNull MaterialTextView tvUploadEmailDesc,
      @NonNull TextView tvVideoDesc, @NonNull TextView tvVideoSimple, @NonNull TextView tvWarn,
      @NonNull TextView videoMaxNumDesc, @NonNull LinearLayout videoSelectContainer,
      @NonNull RadioGroup videoUploadRg) {
    this.rootView = rootView;
    this.afterSaleCapture2uploadTv = afterSaleCapture2uploadTv;
    this.afterSaleCloudVideoContainer = afterSaleCloudVideoContainer;
    this.afterSaleCloundVideosApplyview = afterSaleCloundVideosApplyview;
    this.afterSaleInfoVideoList = afterSaleInfoVideoList;
    this.afterSaleLocalVideoContainer = afterSaleLocalVideoContainer;
    this.afterSaleUploadVideoContainer = afterSaleUploadVideoContainer;
    this.captureUploadRb = captureUploadRb;
    this.emailUploadContainer = emailUploadContainer;
    this.emailUploadRb = emailUploadRb;
    this.llVideo = llVideo;
    this.shipinzhengju = shipinzhengju;
    this.tvSelectVideo = tvSelectVideo;
    this.tvUploadEmailDesc = tvUploadEmailDesc;
    this.tvVideoDesc = tvVideoDesc;
    this.tvVideoSimple = tvVideoSimple;
    this.tvWarn = tvWarn;
    this.videoMaxNumDesc = videoMaxNumDesc;
    this.videoSelectContainer = videoSelectContainer;
    this.videoUploadRg = videoUploadRg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplyAfterSaleVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the root no parent. Layout params from the XML root are therefore not
    // resolved against any container, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplyAfterSaleVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attaching is wanted. parent still supplies layout
    // params, and the explicit addView below does the attaching. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_apply_after_sale_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplyAfterSaleVideoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id first, so a break leaves id on the view that was missing. Lookups
    // run in the order written here. With both tv_warn and video_upload_rg absent, the message
    // names tv_warn because it is checked first.
    missingId: {
      id = R.id.after_sale_capture2upload_tv;
      MaterialTextView afterSaleCapture2uploadTv = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleCapture2uploadTv == null) {
        break missingId;
      }

      id = R.id.after_sale_cloud_video_container;
      LinearLayout afterSaleCloudVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleCloudVideoContainer == null) {
        break missingId;
      }

      // The id keeps the same spelling as the field name. Changing one without the other in the
      // layout makes this lookup return null and bind throw.
      id = R.id.after_sale_clound_videos_applyview;
      PictureApplyView afterSaleCloundVideosApplyview = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleCloundVideosApplyview == null) {
        break missingId;
      }

      id = R.id.after_sale_info_video_list;
      PictureApplyView afterSaleInfoVideoList = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleInfoVideoList == null) {
        break missingId;
      }

      id = R.id.after_sale_local_video_container;
      LinearLayout afterSaleLocalVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleLocalVideoContainer == null) {
        break missingId;
      }

      id = R.id.after_sale_upload_video_container;
      LinearLayout afterSaleUploadVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleUploadVideoContainer == null) {
        break missingId;
      }

      id = R.id.capture_upload_rb;
      PjtRadioButton captureUploadRb = ViewBindings.findChildViewById(rootView, id);
      if (captureUploadRb == null) {
        break missingId;
      }

      id = R.id.email_upload_container;
      LinearLayout emailUploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailUploadContainer == null) {
        break missingId;
      }

      id = R.id.email_upload_rb;
      PjtRadioButton emailUploadRb = ViewBindings.findChildViewById(rootView, id);
      if (emailUploadRb == null) {
        break missingId;
      }

      // The cast happens between lookups and needs no id. It throws ClassCastException if the
      // layout's root is ever changed from a LinearLayout.
      LinearLayout llVideo = (LinearLayout) rootView;

      id = R.id.shipinzhengju;
      TextView shipinzhengju = ViewBindings.findChildViewById(rootView, id);
      if (shipinzhengju == null) {
        break missingId;
      }

      id = R.id.tv_select_video;
      TextView tvSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectVideo == null) {
        break missingId;
      }

      id = R.id.tv_upload_email_desc;
      MaterialTextView tvUploadEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadEmailDesc == null) {
        break missingId;
      }

      id = R.id.tv_video_desc;
      TextView tvVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDesc == null) {
        break missingId;
      }

      id = R.id.tv_video_simple;
      TextView tvVideoSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSimple == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      id = R.id.video_max_num_desc;
      TextView videoMaxNumDesc = ViewBindings.findChildViewById(rootView, id);
      if (videoMaxNumDesc == null) {
        break missingId;
      }

      id = R.id.video_select_container;
      LinearLayout videoSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoSelectContainer == null) {
        break missingId;
      }

      id = R.id.video_upload_rg;
      RadioGroup videoUploadRg = ViewBindings.findChildViewById(rootView, id);
      if (videoUploadRg == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, while llVideo carries the result
      // of the earlier cast. Both arguments are the same object.
      return new LayoutApplyAfterSaleVideoItemBinding((LinearLayout) rootView,
          afterSaleCapture2uploadTv, afterSaleCloudVideoContainer, afterSaleCloundVideosApplyview,
          afterSaleInfoVideoList, afterSaleLocalVideoContainer, afterSaleUploadVideoContainer,
          captureUploadRb, emailUploadContainer, emailUploadRb, llVideo, shipinzhengju,
          tvSelectVideo, tvUploadEmailDesc, tvVideoDesc, tvVideoSimple, tvWarn, videoMaxNumDesc,
          videoSelectContainer, videoUploadRg);
    }
    // The message is built only on failure. getResourceName maps the stored id to its
    // package:type/entry name, so a missing tv_select_video is reported as id/tv_select_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
