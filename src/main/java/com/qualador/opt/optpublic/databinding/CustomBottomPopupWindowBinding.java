/*
 * Binds custom_bottom_popup_window, a LinearLayout root holding a LuBanButton and a TextView, to
 * typed fields. inflate creates the tree and calls bind. bind finds btn_confirm and then
 * tv_alert_content, and returns an instance only when both exist. On the first absent one it
 * throws NullPointerException naming that id. The root is cast to LinearLayout only after both
 * children are found.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.optpublic.R;

/**
 * 底部弹出控件
 */
public final class CustomBottomPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 确认提交
   */
  @NonNull
  public final LuBanButton btnConfirm;

  /**
   * 提示文本
   */
  @NonNull
  public final TextView tvAlertContent;

  private CustomBottomPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LuBanButton btnConfirm, @NonNull TextView tvAlertContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvAlertContent = tvAlertContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added below when attachToParent is true,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_bottom_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomPopupWindowBinding bind(@NonNull View rootView) {
    // Finds each required child; on the first missing one, breaks out with its id.
    int id;
    // Order matters for reporting. If btn_confirm is absent, tv_alert_content is never looked up,
    // so the message names btn_confirm even when both are missing.
    missingId: {
      id = R.id.btn_confirm;
      LuBanButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_alert_content;
      TextView tvAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertContent == null) {
        break missingId;
      }

      // Reached only after both children are found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new CustomBottomPopupWindowBinding((LinearLayout) rootView, btnConfirm, tvAlertContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
