/*
 * Binds the evidence_view_record_prompt_collaboration layout and exposes two ImageViews and two
 * TextViews under a LinearLayout root. inflate creates the view tree and passes it to bind. bind
 * resolves each id in a fixed order and constructs the binding only when all four are found,
 * otherwise throwing with the missing id's resource name.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.opt_evidence.R;

public final class EvidenceViewRecordPromptCollaborationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView despite the tv prefix. The implicit cast in bind requires an image view
   * under this id, and anything else fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvIcon1;

  @NonNull
  public final ImageView tvIcon2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private EvidenceViewRecordPromptCollaborationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tvIcon1, @NonNull ImageView tvIcon2, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.tvIcon1 = tvIcon1;
    this.tvIcon2 = tvIcon2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvidenceViewRecordPromptCollaborationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvidenceViewRecordPromptCollaborationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; the attach happens in the next step if requested.
    View root = inflater.inflate(R.layout.evidence_view_record_prompt_collaboration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvidenceViewRecordPromptCollaborationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run icon 1, icon 2, title 1, title 2. For example, if only tvTitle1 and tvTitle2
      // are missing, the error names tvTitle1.
      id = R.id.tvIcon1;
      ImageView tvIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon1 == null) {
        break missingId;
      }

      id = R.id.tvIcon2;
      ImageView tvIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon2 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups return non-null views.
      return new EvidenceViewRecordPromptCollaborationBinding((LinearLayout) rootView, tvIcon1,
          tvIcon2, tvTitle1, tvTitle2);
    }
    // Reached only by a break, so id is the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
