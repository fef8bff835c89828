/*
 * Binds the evidence_activity_upload_log layout, a LinearLayoutCompat root holding a LuBanButton,
 * an EditText, two ImageViews and two TextViews, to typed fields. Both inflate overloads inflate
 * the layout unattached, optionally add it to a parent, and pass the root to bind. bind looks up
 * the six ids in a fixed order, stops at the first one missing and reports it by resource name.
 * Otherwise it builds the binding, whose fields are then all non-null and never reassigned.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.opt_evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvidenceActivityUploadLogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayoutCompat, so another root type
   * throws ClassCastException once every lookup has passed.
   */
  private final LinearLayoutCompat rootView;

  public final LuBanButton btnSubmit;

  public final EditText editProblem;

  public final ImageView ivDelete;

  public final ImageView ivPicture;

  public final TextView tvNumber;

  public final TextView tvUploadProgress;

  /**
   * Private, so bind, after its null checks, is the only way to create an instance.
   */
  private EvidenceActivityUploadLogBinding(LinearLayoutCompat rootView, LuBanButton btnSubmit,
      EditText editProblem, ImageView ivDelete, ImageView ivPicture, TextView tvNumber,
      TextView tvUploadProgress) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editProblem = editProblem;
    this.ivDelete = ivDelete;
    this.ivPicture = ivPicture;
    this.tvNumber = tvNumber;
    this.tvUploadProgress = tvUploadProgress;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static EvidenceActivityUploadLogBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is left unattached for the
    // caller.
    return inflate(inflater, null, false);
  }

  public static EvidenceActivityUploadLogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false because LayoutInflater would otherwise return the parent; the
    // real root goes to bind, and addView attaches it when attachToParent is true, throwing
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.evidence_activity_upload_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EvidenceActivityUploadLogBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The six lookups run in declaration order and stop at the first null. For example, if only
    // iv_picture is missing, btn_submit, edit_problem and iv_delete are found, id is left on
    // R.id.iv_picture, and tv_number and tv_upload_progress are never searched.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById is generic, so the cast to LuBanButton happens at this assignment; a
      // view of another type under btn_submit throws ClassCastException here, not the missing-view
      // error.
      LuBanButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_problem;
      EditText editProblem = ViewBindings.findChildViewById(rootView, id);
      if (editProblem == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_upload_progress;
      TextView tvUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      return new EvidenceActivityUploadLogBinding((LinearLayoutCompat) rootView, btnSubmit,
          editProblem, ivDelete, ivPicture, tvNumber, tvUploadProgress);
    }
    // Reached only by a break; getResourceName turns the stored id into its full resource name so
    // the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
