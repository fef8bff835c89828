/*
 * Binds the evidence_view_record_prompt_client layout, whose root LinearLayout is the only view
 * exposed. bind performs no child lookups and only null-checks and casts the root it is given.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualador.opt.opt_evidence.R;

import java.util.Objects;

public final class EvidenceViewRecordPromptClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EvidenceViewRecordPromptClientBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvidenceViewRecordPromptClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvidenceViewRecordPromptClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.evidence_view_record_prompt_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvidenceViewRecordPromptClientBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView. A root that is not a
    // LinearLayout throws ClassCastException on the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new EvidenceViewRecordPromptClientBinding((LinearLayout) rootView);
  }
}
