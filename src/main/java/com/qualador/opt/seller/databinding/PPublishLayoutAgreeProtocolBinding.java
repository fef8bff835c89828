/*
 * Binds the p_publish_layout_agree_protocol layout, a LinearLayout holding two LuBanButton
 * children under btn_reduce and btn_submit. inflate builds the tree and passes it to bind, which
 * resolves both buttons or throws a NullPointerException naming the first missing id.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PPublishLayoutAgreeProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup casts to LuBanButton, so a view of another class under btn_reduce throws
   * ClassCastException in bind.
   */
  @NonNull
  public final LuBanButton btnReduce;

  @NonNull
  public final LuBanButton btnSubmit;

  private PPublishLayoutAgreeProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull LuBanButton btnReduce, @NonNull LuBanButton btnSubmit) {
    this.rootView = rootView;
    this.btnReduce = btnReduce;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PPublishLayoutAgreeProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PPublishLayoutAgreeProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches on request. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.p_publish_layout_agree_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PPublishLayoutAgreeProtocolBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // btn_reduce is checked before btn_submit, which decides which id the error names when both
    // are absent.
    missingId: {
      id = R.id.btn_reduce;
      LuBanButton btnReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnReduce == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      LuBanButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new PPublishLayoutAgreeProtocolBinding((LinearLayout) rootView, btnReduce, btnSubmit);
    }
    // getResourceName turns the stored id into package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
