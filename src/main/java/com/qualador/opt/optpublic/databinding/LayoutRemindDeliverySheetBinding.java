/*
 * Binds a remind-delivery bottom sheet with two LuBanButton actions and a reason text under a
 * LinearLayout root. inflate loads the layout and calls bind. bind checks btn_consultant, btn_ok
 * and tv_reason in order and either constructs the binding or throws with the resource name of the
 * first absent view.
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
 * {@link ViewBinding} for {@code layout/layout_remind_delivery_sheet.xml}
 */
public final class LayoutRemindDeliverySheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same id constant as the button of the same name in the redeem-return sheet.
   * Because lookups are confined to this binding's root, the two layouts never resolve each
   * other's views.
   */
  @NonNull
  public final LuBanButton btnConsultant;

  @NonNull
  public final LuBanButton btnOk;

  @NonNull
  public final TextView tvReason;

  /**
   * The constructor is private, so only bind can produce an instance, and only after all three
   * views are found.
   */
  private LayoutRemindDeliverySheetBinding(@NonNull LinearLayout rootView,
      @NonNull LuBanButton btnConsultant, @NonNull LuBanButton btnOk, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnConsultant = btnConsultant;
    this.btnOk = btnOk;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemindDeliverySheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemindDeliverySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so bind sees the bare root. Attaching afterwards needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.layout_remind_delivery_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemindDeliverySheetBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the id of the first missing one is reported below.
    int id;
    missingId: {
      // The check order is btn_consultant, then btn_ok, then tv_reason, and this order decides
      // which id the error names when several are absent.
      id = R.id.btn_consultant;
      LuBanButton btnConsultant = ViewBindings.findChildViewById(rootView, id);
      if (btnConsultant == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      LuBanButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      // tv_reason is the last lookup, so a missing tv_reason is reported only when both buttons
      // were found.
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // A layout whose top element is not a LinearLayout fails at this cast with
      // ClassCastException.
      return new LayoutRemindDeliverySheetBinding((LinearLayout) rootView, btnConsultant, btnOk,
          tvReason);
    }
    // The id of the failed step is converted to its resource name to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
