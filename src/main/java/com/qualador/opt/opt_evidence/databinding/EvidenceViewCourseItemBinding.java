/*
 * Binds the evidence_view_course_item layout and exposes a cover ImageView and two TextViews under
 * a FrameLayout root. inflate creates the tree and delegates to bind. bind requires all three ids,
 * so a layout lacking any of them causes a NullPointerException naming it instead of a binding.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.opt_evidence.R;

public final class EvidenceViewCourseItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private EvidenceViewCourseItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvidenceViewCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form returns a detached root whose root-element layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvidenceViewCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evidence_view_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvidenceViewCourseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ids here are camelCase, matching the field names exactly. Lookups must use
      // R.id.ivCover and not a snake_case form.
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens only after ivCover, tvSubTitle and tvTitle are all
      // found.
      return new EvidenceViewCourseItemBinding((FrameLayout) rootView, ivCover, tvSubTitle,
          tvTitle);
    }
    // id still holds whichever of the three lookups returned null, and that id's full resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
