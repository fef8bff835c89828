/*
 * Holds references to the video-preview layout's views in public final fields: a LinearLayout root
 * with two FrameLayouts, five TextViews, a LinearLayout, a PjtToolbar and a VideoView. inflate
 * creates the view tree and passes its root to bind, which checks the ten ids one by one in
 * alphabetical order. The private constructor is called only when all ten are found. Otherwise the
 * first missing id is turned into its resource name and thrown inside a NullPointerException.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.qualador.navigationbar.PjtToolbar;
import com.qualador.opt.opt_evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvidenceActivityVideoPreviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout boxVideo;

  public final FrameLayout boxVideoGrand;

  public final TextView btnDeleteVideo;

  public final TextView btnUploadVideo;

  public final LinearLayout llOperateUpload;

  public final PjtToolbar publicCommonToolbar;

  public final TextView tvProductNumber;

  public final TextView tvVideoDuration;

  public final TextView tvVideoType;

  public final VideoView videoView;

  /**
   * Receives views that bind has already found, so none of the fields is null on a returned
   * binding.
   */
  private EvidenceActivityVideoPreviewBinding(LinearLayout rootView,
      FrameLayout boxVideo, FrameLayout boxVideoGrand,
      TextView btnDeleteVideo, TextView btnUploadVideo,
      LinearLayout llOperateUpload, PjtToolbar publicCommonToolbar,
      TextView tvProductNumber, TextView tvVideoDuration,
      TextView tvVideoType, VideoView videoView) {
    this.rootView = rootView;
    this.boxVideo = boxVideo;
    this.boxVideoGrand = boxVideoGrand;
    this.btnDeleteVideo = btnDeleteVideo;
    this.btnUploadVideo = btnUploadVideo;
    this.llOperateUpload = llOperateUpload;
    this.publicCommonToolbar = publicCommonToolbar;
    this.tvProductNumber = tvProductNumber;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoType = tvVideoType;
    this.videoView = videoView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EvidenceActivityVideoPreviewBinding inflate(LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static EvidenceActivityVideoPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so passing true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.evidence_activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView, not rootView itself, so each id must
   * sit on a child somewhere below the root.
   */
  public static EvidenceActivityVideoPreviewBinding bind(View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.box_video;
      FrameLayout boxVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxVideo == null) {
        break missingId;
      }

      id = R.id.box_video_grand;
      FrameLayout boxVideoGrand = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxVideoGrand == null) {
        break missingId;
      }

      id = R.id.btn_delete_video;
      TextView btnDeleteVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteVideo == null) {
        break missingId;
      }

      id = R.id.btn_upload_video;
      TextView btnUploadVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnUploadVideo == null) {
        break missingId;
      }

      id = R.id.ll_operate_upload;
      LinearLayout llOperateUpload = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOperateUpload == null) {
        break missingId;
      }

      id = R.id.public_common_toolbar;
      // If public_common_toolbar is on a view that is not a PjtToolbar, this fails with
      // ClassCastException rather than the missing-view error.
      PjtToolbar publicCommonToolbar = (PjtToolbar) ViewBindings.findChildViewById(rootView, id);
      if (publicCommonToolbar == null) {
        break missingId;
      }

      id = R.id.tv_product_number;
      TextView tvProductNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductNumber == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      TextView tvVideoType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoType == null) {
        break missingId;
      }

      id = R.id.video_view;
      // Only the reference is taken here; nothing in this class sets a video source or starts
      // playback.
      VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new EvidenceActivityVideoPreviewBinding((LinearLayout) rootView, boxVideo,
          boxVideoGrand, btnDeleteVideo, btnUploadVideo, llOperateUpload, publicCommonToolbar,
          tvProductNumber, tvVideoDuration, tvVideoType, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with the first nine views present and video_view absent, every check passes up to
    // the last, id holds R.id.video_view, and only that name is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
