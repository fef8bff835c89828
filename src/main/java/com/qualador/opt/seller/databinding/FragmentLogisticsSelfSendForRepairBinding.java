/*
 * Binds the fragment_logistics_self_send_for_repair layout to typed references for its
 * LinearLayout root and four children. inflate builds the view tree and passes its root to bind.
 * bind looks up each child by id and hands them to the private constructor. The result holds only
 * final references fixed at bind time.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;
import com.rensalia.button.widget.OptWrapperButton;

public final class FragmentLogisticsSelfSendForRepairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptWrapperButton btnSubmit;

  @NonNull
  public final LinearLayout flPlatformContainer;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvReceiveNote;

  /**
   * Private, so every instance comes from bind after all four lookups succeeded, which keeps each
   * field non-null.
   */
  private FragmentLogisticsSelfSendForRepairBinding(@NonNull LinearLayout rootView,
      @NonNull OptWrapperButton btnSubmit, @NonNull LinearLayout flPlatformContainer,
      @NonNull LinearLayout llBottom, @NonNull TextView tvReceiveNote) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.flPlatformContainer = flPlatformContainer;
    this.llBottom = llBottom;
    this.tvReceiveNote = tvReceiveNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogisticsSelfSendForRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogisticsSelfSendForRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns the parent instead of the
    // new root, and bind would then search the wrong view. Passing parent still lets the inflater
    // build matching layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_logistics_self_send_for_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogisticsSelfSendForRepairBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its resource name can be reported.
    int id;
    // id keeps the last id tried, so after a break it names the missing view. For example, if only
    // tv_receive_note is absent, the first three lookups pass and the message ends with
    // id/tv_receive_note.
    missingId: {
      id = R.id.btn_submit;
      OptWrapperButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fl_platform_container;
      LinearLayout flPlatformContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlatformContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_receive_note;
      TextView tvReceiveNote = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveNote == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentLogisticsSelfSendForRepairBinding((LinearLayout) rootView, btnSubmit,
          flPlatformContainer, llBottom, tvReceiveNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child always ends in an exception, never in a null or partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
