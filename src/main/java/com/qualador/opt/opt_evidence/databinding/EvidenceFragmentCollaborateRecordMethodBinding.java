/*
 * Holds the collaborate-record-method fragment's views in public final fields: a
 * LinearLayoutCompat root holding two AppCompatRadioButtons, a LuBanButton, six TextViews, four
 * LinearLayouts and four FrameLayouts. The inflate methods build the tree from
 * evidence_fragment_collaborate_record_method and pass the root to bind. bind resolves the
 * seventeen ids in alphabetical order, and the first lookup that returns null ends the labeled
 * block. The NullPointerException it throws therefore names that id and none after it. The binding
 * keeps no other state; showing, hiding or wiring these views is up to the code that holds it.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.opt_evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvidenceFragmentCollaborateRecordMethodBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * btnClient and btnServer are separate AppCompatRadioButton references; this class does not link
   * them or track which one is checked.
   */
  public final AppCompatRadioButton btnClient;

  public final TextView btnConnectPre;

  public final TextView btnDisconnect;

  public final AppCompatRadioButton btnServer;

  /**
   * Typed as LuBanButton, so the layout's btn_start_record must be that class or a subclass for
   * the cast in bind to pass.
   */
  public final LuBanButton btnStartRecord;

  public final LinearLayout llBoxLocalSetting;

  public final LinearLayout llDeviceConnectDetail;

  /**
   * This and the next three fields are FrameLayouts. bind casts their ids to FrameLayout, so the
   * layout must use that type or a subclass there.
   */
  public final FrameLayout llDeviceConnectResult;

  public final FrameLayout llPreConnectStatus;

  public final FrameLayout llRecordPromptClient;

  public final FrameLayout llRecordPromptCollaboration;

  public final LinearLayout llSelectSelfSetting;

  public final LinearLayout llSelectSelfSettingTitle;

  public final TextView tvConnectStatus;

  public final TextView tvLocalhostSetting;

  public final TextView tvPreConnectDevice;

  public final TextView tvServerName;

  /**
   * Private and called only by bind, once all seventeen lookups have returned non-null views. The
   * arguments are stored in the order they are declared.
   */
  private EvidenceFragmentCollaborateRecordMethodBinding(LinearLayoutCompat rootView,
      AppCompatRadioButton btnClient, TextView btnConnectPre,
      TextView btnDisconnect, AppCompatRadioButton btnServer,
      LuBanButton btnStartRecord, LinearLayout llBoxLocalSetting,
      LinearLayout llDeviceConnectDetail, FrameLayout llDeviceConnectResult,
      FrameLayout llPreConnectStatus, FrameLayout llRecordPromptClient,
      FrameLayout llRecordPromptCollaboration, LinearLayout llSelectSelfSetting,
      LinearLayout llSelectSelfSettingTitle, TextView tvConnectStatus,
      TextView tvLocalhostSetting, TextView tvPreConnectDevice,
      TextView tvServerName) {
    this.rootView = rootView;
    this.btnClient = btnClient;
    this.btnConnectPre = btnConnectPre;
    this.btnDisconnect = btnDisconnect;
    this.btnServer = btnServer;
    this.btnStartRecord = btnStartRecord;
    this.llBoxLocalSetting = llBoxLocalSetting;
    this.llDeviceConnectDetail = llDeviceConnectDetail;
    this.llDeviceConnectResult = llDeviceConnectResult;
    this.llPreConnectStatus = llPreConnectStatus;
    this.llRecordPromptClient = llRecordPromptClient;
    this.llRecordPromptCollaboration = llRecordPromptCollaboration;
    this.llSelectSelfSetting = llSelectSelfSetting;
    this.llSelectSelfSettingTitle = llSelectSelfSettingTitle;
    this.tvConnectStatus = tvConnectStatus;
    this.tvLocalhostSetting = tvLocalhostSetting;
    this.tvPreConnectDevice = tvPreConnectDevice;
    this.tvServerName = tvServerName;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static EvidenceFragmentCollaborateRecordMethodBinding inflate(
      LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static EvidenceFragmentCollaborateRecordMethodBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means attachToParent alone decides attachment.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.evidence_fragment_collaborate_record_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the inflated root of this layout, since only its descendants are
   * searched and it is itself cast to LinearLayoutCompat.
   */
  public static EvidenceFragmentCollaborateRecordMethodBinding bind(View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_client;
      // Each lookup assigns id before searching, so the break below leaves id on exactly the view
      // that was missing.
      AppCompatRadioButton btnClient = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClient == null) {
        break missingId;
      }

      id = R.id.btn_connect_pre;
      TextView btnConnectPre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConnectPre == null) {
        break missingId;
      }

      id = R.id.btn_disconnect;
      TextView btnDisconnect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.btn_server;
      AppCompatRadioButton btnServer = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (btnServer == null) {
        break missingId;
      }

      id = R.id.btn_start_record;
      LuBanButton btnStartRecord = (LuBanButton) ViewBindings.findChildViewById(rootView, id);
      if (btnStartRecord == null) {
        break missingId;
      }

      id = R.id.ll_box_local_setting;
      LinearLayout llBoxLocalSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBoxLocalSetting == null) {
        break missingId;
      }

      id = R.id.ll_device_connect_detail;
      LinearLayout llDeviceConnectDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeviceConnectDetail == null) {
        break missingId;
      }

      id = R.id.ll_device_connect_result;
      // If a view with this id is of another type, such as a LinearLayout, this throws
      // ClassCastException here rather than the missing-view error.
      FrameLayout llDeviceConnectResult = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeviceConnectResult == null) {
        break missingId;
      }

      id = R.id.ll_pre_connect_status;
      FrameLayout llPreConnectStatus = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPreConnectStatus == null) {
        break missingId;
      }

      id = R.id.ll_record_prompt_client;
      FrameLayout llRecordPromptClient = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRecordPromptClient == null) {
        break missingId;
      }

      id = R.id.ll_record_prompt_collaboration;
      FrameLayout llRecordPromptCollaboration = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRecordPromptCollaboration == null) {
        break missingId;
      }

      id = R.id.ll_select_self_setting;
      LinearLayout llSelectSelfSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectSelfSetting == null) {
        break missingId;
      }

      id = R.id.ll_select_self_setting_title;
      LinearLayout llSelectSelfSettingTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectSelfSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      TextView tvConnectStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_localhost_setting;
      TextView tvLocalhostSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocalhostSetting == null) {
        break missingId;
      }

      id = R.id.tv_pre_connect_device;
      TextView tvPreConnectDevice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreConnectDevice == null) {
        break missingId;
      }

      id = R.id.tv_server_name;
      TextView tvServerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found. The root cast throws ClassCastException
      // if the root is not a LinearLayoutCompat.
      return new EvidenceFragmentCollaborateRecordMethodBinding((LinearLayoutCompat) rootView,
          btnClient, btnConnectPre, btnDisconnect, btnServer, btnStartRecord, llBoxLocalSetting,
          llDeviceConnectDetail, llDeviceConnectResult, llPreConnectStatus, llRecordPromptClient,
          llRecordPromptCollaboration, llSelectSelfSetting, llSelectSelfSettingTitle,
          tvConnectStatus, tvLocalhostSetting, tvPreConnectDevice, tvServerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with btn_client through ll_device_connect_detail present and
    // ll_device_connect_result absent, seven lookups succeed and the eighth breaks. The message
    // names ll_device_connect_result, and the remaining nine ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
