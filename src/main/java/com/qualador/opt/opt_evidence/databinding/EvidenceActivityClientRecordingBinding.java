/*
 * Wraps an inflated evidence_activity_client_recording layout so callers reach its ten child views
 * through typed public fields instead of repeated lookups. Both inflate overloads end in bind,
 * which resolves every view by id, stops at the first one that is absent, and only then builds the
 * instance through the private constructor. Because construction goes only through bind, every
 * field of a returned binding is non-null and stays fixed for the binding's lifetime.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.opt.opt_evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvidenceActivityClientRecordingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * LinearLayoutCompat, so a root of any other type fails with ClassCastException, but only after
   * all child lookups have passed.
   */
  private final LinearLayoutCompat rootView;

  public final TextView btnDeleteVideo;

  public final TextView btnEndRecord;

  public final TextView btnUploadVideo;

  public final FrameLayout flContent;

  public final LinearLayout llOperateStopRecord;

  public final LinearLayout llOperateUpload;

  public final LinearLayout llRecordedTime;

  public final LinearLayout llRecordingTime;

  public final TextView tvRecordedTime;

  public final TextView tvRecordingTime;

  /**
   * Private so that bind is the only way to create an instance; it stores views that bind has
   * already checked and does not test them again.
   */
  private EvidenceActivityClientRecordingBinding(LinearLayoutCompat rootView,
      TextView btnDeleteVideo, TextView btnEndRecord, TextView btnUploadVideo,
      FrameLayout flContent, LinearLayout llOperateStopRecord, LinearLayout llOperateUpload,
      LinearLayout llRecordedTime, LinearLayout llRecordingTime, TextView tvRecordedTime,
      TextView tvRecordingTime) {
    this.rootView = rootView;
    this.btnDeleteVideo = btnDeleteVideo;
    this.btnEndRecord = btnEndRecord;
    this.btnUploadVideo = btnUploadVideo;
    this.flContent = flContent;
    this.llOperateStopRecord = llOperateStopRecord;
    this.llOperateUpload = llOperateUpload;
    this.llRecordedTime = llRecordedTime;
    this.llRecordingTime = llRecordingTime;
    this.tvRecordedTime = tvRecordedTime;
    this.tvRecordingTime = tvRecordingTime;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container and the caller must add getRoot() to a view tree itself.
   */
  public static EvidenceActivityClientRecordingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EvidenceActivityClientRecordingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, because
    // LayoutInflater returns the parent instead of the new view when it attaches, while bind needs
    // the layout's own root. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.evidence_activity_client_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EvidenceActivityClientRecordingBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first view that was not
    // found and skips every lookup after it. For example, if btn_delete_video is found but
    // btn_end_record is absent, id becomes R.id.btn_end_record, the block exits, and the error
    // names that id.
    missingId: {
      id = R.id.btn_delete_video;
      // ViewBindings.findChildViewById searches beneath rootView, not rootView itself, and returns
      // null when no view there carries the id.
      TextView btnDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteVideo == null) {
        break missingId;
      }

      id = R.id.btn_end_record;
      TextView btnEndRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnEndRecord == null) {
        break missingId;
      }

      id = R.id.btn_upload_video;
      TextView btnUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadVideo == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_operate_stop_record;
      LinearLayout llOperateStopRecord = ViewBindings.findChildViewById(rootView, id);
      if (llOperateStopRecord == null) {
        break missingId;
      }

      id = R.id.ll_operate_upload;
      LinearLayout llOperateUpload = ViewBindings.findChildViewById(rootView, id);
      if (llOperateUpload == null) {
        break missingId;
      }

      id = R.id.ll_recorded_time;
      LinearLayout llRecordedTime = ViewBindings.findChildViewById(rootView, id);
      if (llRecordedTime == null) {
        break missingId;
      }

      id = R.id.ll_recording_time;
      LinearLayout llRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (llRecordingTime == null) {
        break missingId;
      }

      id = R.id.tv_recorded_time;
      TextView tvRecordedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordedTime == null) {
        break missingId;
      }

      id = R.id.tv_recording_time;
      TextView tvRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTime == null) {
        break missingId;
      }

      return new EvidenceActivityClientRecordingBinding((LinearLayoutCompat) rootView,
          btnDeleteVideo, btnEndRecord, btnUploadVideo, flContent, llOperateStopRecord,
          llOperateUpload, llRecordedTime, llRecordingTime, tvRecordedTime, tvRecordingTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
