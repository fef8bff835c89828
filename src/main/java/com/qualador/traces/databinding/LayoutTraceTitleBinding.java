/*
 * Holds typed references to the fifteen views of the trace title layout: the root ConstraintLayout
 * plus fourteen required children. Callers get an instance from inflate, which creates
 * R.layout.layout_trace_title and hands it to bind, or from bind directly on an existing view
 * tree. bind resolves each child id in a fixed order, stops at the first one not found and throws
 * with that id's resource name. A returned binding therefore never holds a null view, and it adds
 * no behavior beyond keeping the views in final fields.
 */
package com.qualador.traces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.traces.R;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutTraceTitleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final ConstraintLayout clTakebyselfDesc;

  @NonNull
  public final AppCompatImageView ivTitleQuestion;

  @NonNull
  public final AppCompatImageView ivTraceTakebyselfDesc;

  /**
   * The binding attaches no adapter or layout manager to this RecyclerView, so whoever uses it
   * must supply both before items show.
   */
  @NonNull
  public final RecyclerView rvDeliveryCode;

  @NonNull
  public final MaterialTextView tvCaution1;

  @NonNull
  public final MaterialTextView tvCaution2;

  @NonNull
  public final MaterialTextView tvCaution3;

  @NonNull
  public final TextView tvChangeType;

  @NonNull
  public final TextView tvDeliveryCodeGenerating;

  @NonNull
  public final TextView tvReceiveId;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialTextView tvTitleCaution;

  @NonNull
  public final View viewLineFoot;

  /**
   * Private so that instances come only from bind, which passes each argument only after checking
   * that it is non-null.
   */
  private LayoutTraceTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTitle, @NonNull ConstraintLayout clTakebyselfDesc,
      @NonNull AppCompatImageView ivTitleQuestion, @NonNull AppCompatImageView ivTraceTakebyselfDesc,
      @NonNull RecyclerView rvDeliveryCode, @NonNull MaterialTextView tvCaution1,
      @NonNull MaterialTextView tvCaution2, @NonNull MaterialTextView tvCaution3,
      @NonNull TextView tvChangeType, @NonNull TextView tvDeliveryCodeGenerating,
      @NonNull TextView tvReceiveId, @NonNull TextView tvTitle,
      @NonNull MaterialTextView tvTitleCaution, @NonNull View viewLineFoot) {
    this.rootView = rootView;
    this.barrierTitle = barrierTitle;
    this.clTakebyselfDesc = clTakebyselfDesc;
    this.ivTitleQuestion = ivTitleQuestion;
    this.ivTraceTakebyselfDesc = ivTraceTakebyselfDesc;
    this.rvDeliveryCode = rvDeliveryCode;
    this.tvCaution1 = tvCaution1;
    this.tvCaution2 = tvCaution2;
    this.tvCaution3 = tvCaution3;
    this.tvChangeType = tvChangeType;
    this.tvDeliveryCodeGenerating = tvDeliveryCodeGenerating;
    this.tvReceiveId = tvReceiveId;
    this.tvTitle = tvTitle;
    this.tvTitleCaution = tvTitleCaution;
    this.viewLineFoot = viewLineFoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTraceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height attributes are not turned into
    // LayoutParams, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTraceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true LayoutInflater.inflate returns the
    // parent rather than the new root, and bind needs the root. The parent is still passed so the
    // root's layout attributes become LayoutParams suited to it.
    View root = inflater.inflate(R.layout.layout_trace_title, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the caller must supply a non-null parent, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTraceTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // On a missing child, break leaves this block with id still holding the failing id, which
    // skips the return and falls through to the throw below.
    missingId: {
      id = R.id.barrier_title;
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitle == null) {
        break missingId;
      }

      id = R.id.cl_takebyself_desc;
      ConstraintLayout clTakebyselfDesc = ViewBindings.findChildViewById(rootView, id);
      if (clTakebyselfDesc == null) {
        break missingId;
      }

      id = R.id.iv_title_question;
      AppCompatImageView ivTitleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleQuestion == null) {
        break missingId;
      }

      id = R.id.iv_trace_takebyself_desc;
      AppCompatImageView ivTraceTakebyselfDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivTraceTakebyselfDesc == null) {
        break missingId;
      }

      id = R.id.rv_delivery_code;
      RecyclerView rvDeliveryCode = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveryCode == null) {
        break missingId;
      }

      id = R.id.tv_caution_1;
      MaterialTextView tvCaution1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCaution1 == null) {
        break missingId;
      }

      id = R.id.tv_caution_2;
      MaterialTextView tvCaution2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCaution2 == null) {
        break missingId;
      }

      id = R.id.tv_caution_3;
      MaterialTextView tvCaution3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCaution3 == null) {
        break missingId;
      }

      id = R.id.tv_change_type;
      TextView tvChangeType = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeType == null) {
        break missingId;
      }

      id = R.id.tv_delivery_code_generating;
      TextView tvDeliveryCodeGenerating = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCodeGenerating == null) {
        break missingId;
      }

      id = R.id.tv_receive_id;
      TextView tvReceiveId = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveId == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_caution;
      MaterialTextView tvTitleCaution = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCaution == null) {
        break missingId;
      }

      id = R.id.view_line_foot;
      View viewLineFoot = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFoot == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast assumes the given view is a
      // ConstraintLayout; any other root type fails here with ClassCastException.
      return new LayoutTraceTitleBinding((ConstraintLayout) rootView, barrierTitle, clTakebyselfDesc,
          ivTitleQuestion, ivTraceTakebyselfDesc, rvDeliveryCode, tvCaution1, tvCaution2, tvCaution3,
          tvChangeType, tvDeliveryCodeGenerating, tvReceiveId, tvTitle, tvTitleCaution,
          viewLineFoot);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // barrier_title is found but cl_takebyself_desc is not, the message ends with the name of
    // R.id.cl_takebyself_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
