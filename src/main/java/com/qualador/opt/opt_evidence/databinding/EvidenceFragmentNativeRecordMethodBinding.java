/*
 * Inflates or wraps the evidence_fragment_native_record_method layout and keeps typed references
 * to its start-record button, a FrameLayout prompt container and a nested binding for the self
 * prompt. Both inflate overloads end in bind. bind resolves every required child by id and either
 * returns a fully populated, immutable instance or throws, so callers never get a partly filled
 * binding.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.opt_evidence.R;

public final class EvidenceFragmentNativeRecordMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LuBanButton btnStartRecord;

  @NonNull
  public final FrameLayout llRecordPromptClient;

  /**
   * Holds the ll_record_prompt_self view wrapped in its own binding class rather than the raw
   * view, so that view's children are reached through this object.
   */
  @NonNull
  public final EvidenceViewRecordPromptSelfBinding llRecordPromptSelf;

  private EvidenceFragmentNativeRecordMethodBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LuBanButton btnStartRecord, @NonNull FrameLayout llRecordPromptClient,
      @NonNull EvidenceViewRecordPromptSelfBinding llRecordPromptSelf) {
    this.rootView = rootView;
    this.btnStartRecord = btnStartRecord;
    this.llRecordPromptClient = llRecordPromptClient;
    this.llRecordPromptSelf = llRecordPromptSelf;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EvidenceFragmentNativeRecordMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvidenceFragmentNativeRecordMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root itself;
    // attaching is then done by hand. A true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.evidence_fragment_native_record_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvidenceFragmentNativeRecordMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out of the
    // block, id still names the view that was missing.
    missingId: {
      id = R.id.btn_start_record;
      LuBanButton btnStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRecord == null) {
        break missingId;
      }

      id = R.id.ll_record_prompt_client;
      FrameLayout llRecordPromptClient = ViewBindings.findChildViewById(rootView, id);
      if (llRecordPromptClient == null) {
        break missingId;
      }

      id = R.id.ll_record_prompt_self;
      View llRecordPromptSelf = ViewBindings.findChildViewById(rootView, id);
      if (llRecordPromptSelf == null) {
        break missingId;
      }
      // If the nested bind throws, the exception propagates and no outer binding is created.
      EvidenceViewRecordPromptSelfBinding binding_llRecordPromptSelf = EvidenceViewRecordPromptSelfBinding.bind(llRecordPromptSelf);

      return new EvidenceFragmentNativeRecordMethodBinding((LinearLayoutCompat) rootView,
          btnStartRecord, llRecordPromptClient, binding_llRecordPromptSelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
