/*
 * Gives typed access to the views of the activity_pic_apply_test layout: a LinearLayout root
 * holding an OptWrapperButton, a PictureApplyView and a TextView. inflate hands the new root to
 * bind. bind finds each child by id, in the order submit button, picture view, text. Only when all
 * three exist does it call the private constructor, so the public fields are never null.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.opt_evidence.R;
import com.qualador.opt.opt_evidence.view.PictureApplyView;
import com.rensalia.button.widget.OptWrapperButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPicApplyTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptWrapperButton optSubmit;

  @NonNull
  public final PictureApplyView pictureApply;

  @NonNull
  public final TextView tbContent;

  private ActivityPicApplyTestBinding(@NonNull LinearLayout rootView,
      @NonNull OptWrapperButton optSubmit, @NonNull PictureApplyView pictureApply,
      @NonNull TextView tbContent) {
    this.rootView = rootView;
    this.optSubmit = optSubmit;
    this.pictureApply = pictureApply;
    this.tbContent = tbContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicApplyTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicApplyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pic_apply_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicApplyTestBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so the throw after it names that view. For example, if opt_submit is found but
    // pictureApply is not, the message ends with the resource name of pictureApply, and tb_content
    // is never looked up.
    missingId: {
      id = R.id.opt_submit;
      OptWrapperButton optSubmit = ViewBindings.findChildViewById(rootView, id);
      if (optSubmit == null) {
        break missingId;
      }

      id = R.id.pictureApply;
      PictureApplyView pictureApply = ViewBindings.findChildViewById(rootView, id);
      if (pictureApply == null) {
        break missingId;
      }

      id = R.id.tb_content;
      TextView tbContent = ViewBindings.findChildViewById(rootView, id);
      if (tbContent == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a LinearLayout; a view of another type fails
      // here with ClassCastException after all three lookups succeed.
      return new ActivityPicApplyTestBinding((LinearLayout) rootView, optSubmit, pictureApply,
          tbContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
