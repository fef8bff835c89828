/*
 * Inflates the activity_yun_xing_push layout and keeps typed references to its send button and its
 * receive text view. Both inflate overloads end in bind, which looks up each child by id and only
 * then calls the private constructor. A missing child stops binding with a NullPointerException
 * instead of returning a partly filled object.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class ActivityYunXingPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendCustomMessage;

  @NonNull
  public final TextView tvCustomMessageReceive;

  private ActivityYunXingPushBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendCustomMessage, @NonNull TextView tvCustomMessageReceive) {
    this.rootView = rootView;
    this.btnSendCustomMessage = btnSendCustomMessage;
    this.tvCustomMessageReceive = tvCustomMessageReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYunXingPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent but false, so the parent only supplies layout params and the
   * returned view is the layout root, not the parent. Adding it afterwards keeps that root for
   * bind. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ActivityYunXingPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yun_xing_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYunXingPushBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_send_custom_message;
      Button btnSendCustomMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCustomMessage == null) {
        break missingId;
      }

      id = R.id.tv_custom_message_receive;
      TextView tvCustomMessageReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomMessageReceive == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout, or a ClassCastException follows
      // once both children are found.
      return new ActivityYunXingPushBinding((LinearLayout) rootView, btnSendCustomMessage,
          tvCustomMessageReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
