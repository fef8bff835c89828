/*
 * Binds the msg_setting_header layout: a LinearLayout root with three nested LinearLayouts and
 * five TextViews, all required. inflate creates the tree and passes it to bind, while bind alone
 * serves an existing tree. bind looks up the eight children in a fixed order and stops at the
 * first one it cannot find. Only a binding with every field non-null is ever constructed.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.account.R;

public final class MsgSettingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemsGroup;

  @NonNull
  public final LinearLayout msgSettingItem1;

  @NonNull
  public final LinearLayout msgSettingLl;

  @NonNull
  public final TextView tvHeaderTips;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSubscribeMsgTitle;

  @NonNull
  public final TextView tvSystemMsg;

  @NonNull
  public final TextView tvSystemMsgState;

  private MsgSettingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemsGroup, @NonNull LinearLayout msgSettingItem1,
      @NonNull LinearLayout msgSettingLl, @NonNull TextView tvHeaderTips,
      @NonNull TextView tvSetting, @NonNull TextView tvSubscribeMsgTitle,
      @NonNull TextView tvSystemMsg, @NonNull TextView tvSystemMsgState) {
    this.rootView = rootView;
    this.llItemsGroup = llItemsGroup;
    this.msgSettingItem1 = msgSettingItem1;
    this.msgSettingLl = msgSettingLl;
    this.tvHeaderTips = tvHeaderTips;
    this.tvSetting = tvSetting;
    this.tvSubscribeMsgTitle = tvSubscribeMsgTitle;
    this.tvSystemMsg = tvSystemMsg;
    this.tvSystemMsgState = tvSystemMsgState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout parameters here, because attachToParent is
    // applied separately by addView.
    View root = inflater.inflate(R.layout.msg_setting_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSettingHeaderBinding bind(@NonNull View rootView) {
    // id of the view currently being looked up, reported if it is missing
    int id;
    missingId: {
      // Each lookup first stores its id so the error path can name the view that failed; lookups
      // search rootView's descendants, not rootView itself.
      id = R.id.llItemsGroup;
      LinearLayout llItemsGroup = ViewBindings.findChildViewById(rootView, id);
      if (llItemsGroup == null) {
        break missingId;
      }

      id = R.id.msg_setting_item1;
      LinearLayout msgSettingItem1 = ViewBindings.findChildViewById(rootView, id);
      if (msgSettingItem1 == null) {
        break missingId;
      }

      id = R.id.msg_setting_ll;
      LinearLayout msgSettingLl = ViewBindings.findChildViewById(rootView, id);
      if (msgSettingLl == null) {
        break missingId;
      }

      id = R.id.tv_header_tips;
      TextView tvHeaderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTips == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvSubscribeMsgTitle;
      TextView tvSubscribeMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeMsgTitle == null) {
        break missingId;
      }

      id = R.id.tvSystemMsg;
      TextView tvSystemMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemMsg == null) {
        break missingId;
      }

      id = R.id.tvSystemMsgState;
      TextView tvSystemMsgState = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemMsgState == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all eight lookups succeed, so a wrong root
      // type surfaces as ClassCastException, not as a missing-view message.
      return new MsgSettingHeaderBinding((LinearLayout) rootView, llItemsGroup, msgSettingItem1,
          msgSettingLl, tvHeaderTips, tvSetting, tvSubscribeMsgTitle, tvSystemMsg, tvSystemMsgState
          );
    }
    // Only the first missing view is reported. For example, if tv_setting and tvSystemMsg are both
    // absent, the loop breaks at tv_setting with id still holding R.id.tv_setting, and the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
