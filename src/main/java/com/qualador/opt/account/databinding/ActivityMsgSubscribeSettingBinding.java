/*
 * Binds the activity_msg_subscribe_setting layout: a LinearLayoutCompat root that must contain the
 * RecyclerView with id msg_subscribe_setting_list. inflate creates the tree and calls bind, which
 * finds the list, stores it with the root, and throws a NullPointerException naming the id when
 * the list is absent.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.account.R;

public final class ActivityMsgSubscribeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView msgSubscribeSettingList;

  private ActivityMsgSubscribeSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView msgSubscribeSettingList) {
    this.rootView = rootView;
    this.msgSubscribeSettingList = msgSubscribeSettingList;
  }

  @NonNull
  public static ActivityMsgSubscribeSettingBinding bind(@NonNull View rootView) {
    int id;
    // The block performs only one search, so a break can only happen when the RecyclerView is
    // missing, and the throw then reports that id.
    missingId: {
      id = R.id.msg_subscribe_setting_list;
      RecyclerView msgSubscribeSettingList = ViewBindings.findChildViewById(rootView, id);
      if (msgSubscribeSettingList == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityMsgSubscribeSettingBinding((LinearLayoutCompat) rootView,
          msgSubscribeSettingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityMsgSubscribeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgSubscribeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. The root is attached by the addView below
    // when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_msg_subscribe_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
