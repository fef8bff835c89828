/*
 * Binds pop_product_round_header_view, a LinearLayout root with nine required views: a
 * ConstraintLayout, two ImageViews, a plain View, a PictureDragList, a nested LinearLayout and
 * three TextViews. inflate creates the root with parent's layout params, attaches it only when
 * asked, and then calls bind. bind looks each id up beneath the root in field order and builds the
 * instance only when all nine are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.draglayout.picture.PictureDragList;
import com.qualador.opt.pop.R;

/**
 * Instances come only from inflate or bind, and each field is final, so a binding always refers to
 * one set of views beneath getRoot().
 */
public final class PopProductRoundHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRecordVideo;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final View lineRecordVideo;

  /**
   * Stored with its declared custom type, so the lookup assigns it without a cast.
   */
  @NonNull
  public final PictureDragList picturePreview;

  @NonNull
  public final LinearLayout recordVideo;

  @NonNull
  public final TextView recordVideoApply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRecord;

  private PopProductRoundHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRecordVideo, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivVideo, @NonNull View lineRecordVideo,
      @NonNull PictureDragList picturePreview, @NonNull LinearLayout recordVideo,
      @NonNull TextView recordVideoApply, @NonNull TextView tvContent, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.clRecordVideo = clRecordVideo;
    this.ivQuestion = ivQuestion;
    this.ivVideo = ivVideo;
    this.lineRecordVideo = lineRecordVideo;
    this.picturePreview = picturePreview;
    this.recordVideo = recordVideo;
    this.recordVideoApply = recordVideoApply;
    this.tvContent = tvContent;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProductRoundHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProductRoundHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-derived layout params without attaching, and
    // makes the inflater return the root rather than parent.
    View root = inflater.inflate(R.layout.pop_product_round_header_view, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true leads straight to parent.addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProductRoundHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of the block leaves id naming the view that
    // was not found. For example, if ivVideo is absent, id is R.id.iv_video, and line_record_video
    // and every later view are never looked up.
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

      id = R.id.line_record_video;
      View lineRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (lineRecordVideo == null) {
        break missingId;
      }

      // This resource id is written in camel case, unlike the others; a rename in the layout must
      // be matched here, or this lookup breaks out.
      id = R.id.picturePreview;
      PictureDragList picturePreview = ViewBindings.findChildViewById(rootView, id);
      if (picturePreview == null) {
        break missingId;
      }

      id = R.id.record_video;
      LinearLayout recordVideo = ViewBindings.findChildViewById(rootView, id);
      if (recordVideo == null) {
        break missingId;
      }

      id = R.id.record_video_apply;
      TextView recordVideoApply = ViewBindings.findChildViewById(rootView, id);
      if (recordVideoApply == null) {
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

      // Reached only when all nine lookups returned non-null; a root that is not a LinearLayout
      // fails the cast with ClassCastException.
      return new PopProductRoundHeaderViewBinding((LinearLayout) rootView, clRecordVideo,
          ivQuestion, ivVideo, lineRecordVideo, picturePreview, recordVideo, recordVideoApply,
          tvContent, tvRecord);
    }
    // Runs only after a break; the resource name puts the id as declared into the exception text,
    // which makes a layout that drifted from this class easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
