/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes no child views, so the binding
 * holds only that root. Both inflate overloads end in bind, and callers can also pass an existing
 * view to bind directly. getRoot then returns that same view.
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

public final class EvidenceViewRecordPromptSelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EvidenceViewRecordPromptSelfBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvidenceViewRecordPromptSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvidenceViewRecordPromptSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evidence_view_record_prompt_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvidenceViewRecordPromptSelfBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what keeps a null root out of the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EvidenceViewRecordPromptSelfBinding((LinearLayout) rootView);
  }
}
