/*
 * Holds references to the twelve child views of the enidence_layout_upload_header layout under a
 * LinearLayoutCompat root: eight TextViews and four LinearLayouts. Inflation and binding follow
 * one path. inflate creates the tree and passes its root to bind, which resolves each child by id
 * in declaration order. bind calls the private constructor only once all twelve are found. The
 * public fields are final and set once, so a holder keeps pointing at the views of the tree it was
 * built from; a new inflation yields a new holder.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.opt.opt_evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EnidenceLayoutUploadHeaderBinding implements ViewBinding {
  /**
   * The root is a LinearLayoutCompat, not the plain LinearLayout used by the item and list
   * layouts, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnConnectPre;

  @NonNull
  public final TextView btnDisconnect;

  @NonNull
  public final LinearLayout llDeviceConnectDetail;

  @NonNull
  public final LinearLayout llDeviceConnectResult;

  @NonNull
  public final LinearLayout llPreConnectStatus;

  @NonNull
  public final LinearLayout llRecording;

  @NonNull
  public final TextView tvConnectLocal;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvConnectTab;

  @NonNull
  public final TextView tvPreConnectDevice;

  @NonNull
  public final TextView tvRecordingTime;

  @NonNull
  public final TextView tvServerName;

  /**
   * Private, so every holder comes from bind with all twelve views already checked for null.
   */
  private EnidenceLayoutUploadHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnConnectPre, @NonNull TextView btnDisconnect,
      @NonNull LinearLayout llDeviceConnectDetail,
      @NonNull LinearLayout llDeviceConnectResult,
      @NonNull LinearLayout llPreConnectStatus, @NonNull LinearLayout llRecording,
      @NonNull TextView tvConnectLocal, @NonNull TextView tvConnectStatus,
      @NonNull TextView tvConnectTab, @NonNull TextView tvPreConnectDevice,
      @NonNull TextView tvRecordingTime, @NonNull TextView tvServerName) {
    this.rootView = rootView;
    this.btnConnectPre = btnConnectPre;
    this.btnDisconnect = btnDisconnect;
    this.llDeviceConnectDetail = llDeviceConnectDetail;
    this.llDeviceConnectResult = llDeviceConnectResult;
    this.llPreConnectStatus = llPreConnectStatus;
    this.llRecording = llRecording;
    this.tvConnectLocal = tvConnectLocal;
    this.tvConnectStatus = tvConnectStatus;
    this.tvConnectTab = tvConnectTab;
    this.tvPreConnectDevice = tvPreConnectDevice;
    this.tvRecordingTime = tvRecordingTime;
    this.tvServerName = tvServerName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EnidenceLayoutUploadHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnidenceLayoutUploadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent
    // while still returning the LinearLayoutCompat root that bind casts. Attaching is then done by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.enidence_layout_upload_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnidenceLayoutUploadHeaderBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    // With several views missing, only the earliest in this sequence matters. For example, if both
    // ll_recording and tv_server_name are absent, the exception names ll_recording and the last
    // six lookups are skipped.
    missingId: {
      id = R.id.btn_connect_pre;
      TextView btnConnectPre = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectPre == null) {
        break missingId;
      }

      id = R.id.btn_disconnect;
      TextView btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.ll_device_connect_detail;
      LinearLayout llDeviceConnectDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceConnectDetail == null) {
        break missingId;
      }

      id = R.id.ll_device_connect_result;
      LinearLayout llDeviceConnectResult = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceConnectResult == null) {
        break missingId;
      }

      id = R.id.ll_pre_connect_status;
      LinearLayout llPreConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (llPreConnectStatus == null) {
        break missingId;
      }

      id = R.id.ll_recording;
      LinearLayout llRecording = ViewBindings.findChildViewById(rootView, id);
      if (llRecording == null) {
        break missingId;
      }

      id = R.id.tv_connect_local;
      TextView tvConnectLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectLocal == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_connect_tab;
      TextView tvConnectTab = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectTab == null) {
        break missingId;
      }

      id = R.id.tv_pre_connect_device;
      TextView tvPreConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreConnectDevice == null) {
        break missingId;
      }

      id = R.id.tv_recording_time;
      TextView tvRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTime == null) {
        break missingId;
      }

      id = R.id.tv_server_name;
      TextView tvServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      // Every argument here has passed its null check, so the @NonNull fields hold. The cast
      // requires the view passed to bind to be the inflated root itself, not some ancestor.
      return new EnidenceLayoutUploadHeaderBinding((LinearLayoutCompat) rootView, btnConnectPre,
          btnDisconnect, llDeviceConnectDetail, llDeviceConnectResult, llPreConnectStatus,
          llRecording, tvConnectLocal, tvConnectStatus, tvConnectTab, tvPreConnectDevice,
          tvRecordingTime, tvServerName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
