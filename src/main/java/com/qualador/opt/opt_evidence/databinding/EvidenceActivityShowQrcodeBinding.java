/*
 * Binds the evidence_activity_show_qrcode layout, a LinearLayout root holding an ImageView, a
 * LinearLayout and a FrameLayout, to typed fields. Either inflate overload inflates the layout
 * unattached and hands its root to bind. bind checks iv_qrcode, ll_error and ll_qrcode_container
 * in that order and throws naming the first one missing, so a returned binding always carries all
 * three views.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualador.opt.opt_evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvidenceActivityShowQrcodeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivQrcode;

  public final LinearLayout llError;

  /**
   * Declared as FrameLayout; the value from findChildViewById is cast at the assignment in bind,
   * so an element of another type under ll_qrcode_container throws ClassCastException there.
   */
  public final FrameLayout llQrcodeContainer;

  /**
   * Private, so bind, after its null checks, is the only way to build an instance.
   */
  private EvidenceActivityShowQrcodeBinding(LinearLayout rootView, ImageView ivQrcode,
      LinearLayout llError, FrameLayout llQrcodeContainer) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.llError = llError;
    this.llQrcodeContainer = llQrcodeContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EvidenceActivityShowQrcodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EvidenceActivityShowQrcodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root reaches bind; addView attaches it when asked and
    // throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.evidence_activity_show_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EvidenceActivityShowQrcodeBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A break leaves id on the first id not found; if ll_error is missing, iv_qrcode has already
    // been found and ll_qrcode_container is never searched.
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_qrcode_container;
      FrameLayout llQrcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQrcodeContainer == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a wrong root type fails with
      // ClassCastException only once every child is found.
      return new EvidenceActivityShowQrcodeBinding((LinearLayout) rootView, ivQrcode, llError,
          llQrcodeContainer);
    }
    // Converts the remembered id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
