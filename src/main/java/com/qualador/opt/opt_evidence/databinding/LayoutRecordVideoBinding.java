/*
 * Binds a layout rooted in a LinearLayout to ten views: a ConstraintLayout, two ImageViews, a
 * PictureDragList, four text views, a RecyclerView, and the root itself as llRecordVideo. Because
 * llRecordVideo is the root rather than a child, it is never looked up and can never be reported
 * missing. inflate builds the tree detached, attaches it to parent when asked, and hands it to
 * bind. bind resolves the other nine children by ID and throws, naming the first one absent.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.draglayout.picture.PictureDragList;
import com.qualador.opt.opt_evidence.R;

public final class LayoutRecordVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRecordVideo;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivVideo;

  /**
   * This is the same object as rootView and the value of getRoot, so changes made through either
   * reference affect the same view.
   */
  @NonNull
  public final LinearLayout llRecordVideo;

  @NonNull
  public final PictureDragList picturePreview;

  @NonNull
  public final TextView recordVideoApply;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final RecyclerView videoRcv;

  private LayoutRecordVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRecordVideo, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llRecordVideo,
      @NonNull PictureDragList picturePreview, @NonNull TextView recordVideoApply,
      @NonNull TextView tipsTv, @NonNull TextView tvContent, @NonNull TextView tvRecord,
      @NonNull RecyclerView videoRcv) {
    this.rootView = rootView;
    this.clRecordVideo = clRecordVideo;
    this.ivQuestion = ivQuestion;
    this.ivVideo = ivVideo;
    this.llRecordVideo = llRecordVideo;
    this.picturePreview = picturePreview;
    this.recordVideoApply = recordVideoApply;
    this.tipsTv = tipsTv;
    this.tvContent = tvContent;
    this.tvRecord = tvRecord;
    this.videoRcv = videoRcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters taken from
    // parent. A null parent is accepted here, but not when attachToParent is true, since addView
    // would then be called on null.
    View root = inflater.inflate(R.layout.layout_record_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each child lookup, so after a break it names the view that was not
    // found. For example, if iv_video exists but picturePreview does not, the error names
    // picturePreview.
    missingId: {
      id = R.id.cl_record_video;
      ConstraintLayout clRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (clRecordVideo == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // The root view itself is the record video container.
      LinearLayout llRecordVideo = (LinearLayout) rootView;

      // id still holds iv_video at this point because the root step above sets no ID. This lookup
      // overwrites it before any break can read it.
      id = R.id.picturePreview;
      PictureDragList picturePreview = ViewBindings.findChildViewById(rootView, id);
      if (picturePreview == null) {
        break missingId;
      }

      id = R.id.record_video_apply;
      TextView recordVideoApply = ViewBindings.findChildViewById(rootView, id);
      if (recordVideoApply == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.video_rcv;
      RecyclerView videoRcv = ViewBindings.findChildViewById(rootView, id);
      if (videoRcv == null) {
        break missingId;
      }

      // rootView serves both as the root and as llRecordVideo. It was already cast after the first
      // three lookups, so a root of another type throws ClassCastException there. A missing
      // cl_record_video, iv_question or iv_video is reported before that cast.
      return new LayoutRecordVideoBinding((LinearLayout) rootView, clRecordVideo, ivQuestion,
          ivVideo, llRecordVideo, picturePreview, recordVideoApply, tipsTv, tvContent, tvRecord,
          videoRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
