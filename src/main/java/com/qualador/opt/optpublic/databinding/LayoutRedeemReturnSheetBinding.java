/*
 * Binds a redeem-return bottom sheet with two LuBanButton actions and a prompt text under a
 * LinearLayout root. Both inflate overloads load the layout and pass its root to bind. bind
 * resolves btn_consultant, btn_ok and tv_prompt in that order and builds the binding only when all
 * three are present, throwing with the first missing id otherwise.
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
 * {@link ViewBinding} for {@code layout/layout_redeem_return_sheet.xml}
 */
public final class LayoutRedeemReturnSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ids btn_consultant and btn_ok are also used by the remind-delivery sheet. Lookups are
   * scoped to this root, so the same id in another inflated tree is never picked up here.
   */
  @NonNull
  public final LuBanButton btnConsultant;

  @NonNull
  public final LuBanButton btnOk;

  @NonNull
  public final TextView tvPrompt;

  /**
   * The constructor is private; bind is the only path that creates instances, after checking every
   * child.
   */
  private LayoutRedeemReturnSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LuBanButton btnConsultant, @NonNull LuBanButton btnOk, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.btnConsultant = btnConsultant;
    this.btnOk = btnOk;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedeemReturnSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedeemReturnSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added only on request. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_redeem_return_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedeemReturnSheetBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the id of the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btn_consultant;
      // The lookup result is cast to LuBanButton at assignment. A view of another class under
      // btn_consultant throws ClassCastException, not the missing-id error.
      LuBanButton btnConsultant = ViewBindings.findChildViewById(rootView, id);
      if (btnConsultant == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      LuBanButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // All three children were found, so the result holds no nulls. The root must still cast to
      // LinearLayout.
      return new LayoutRedeemReturnSheetBinding((LinearLayout) rootView, btnConsultant, btnOk,
          tvPrompt);
    }
    // id keeps the value from the step that failed. For example, a missing btn_ok yields a message
    // naming btn_ok even if tv_prompt is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
