/*
 * Binds the user_perference_survey_item layout: a LinearLayout root with a CheckedTextView, a
 * TagFlowLayout and a TextView. Inflating hands the tree to bind, which finds select_all_btn,
 * tag_flow_layout and type_tv in that order. It either returns a binding with all three or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class UserPerferenceSurveyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckedTextView, so callers can read and set its checked state directly.
   */
  @NonNull
  public final CheckedTextView selectAllBtn;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView typeTv;

  private UserPerferenceSurveyItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView selectAllBtn, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.selectAllBtn = selectAllBtn;
    this.tagFlowLayout = tagFlowLayout;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPerferenceSurveyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPerferenceSurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the root joins parent only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.user_perference_survey_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPerferenceSurveyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select_all_btn;
      CheckedTextView selectAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBtn == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new UserPerferenceSurveyItemBinding((LinearLayout) rootView, selectAllBtn,
          tagFlowLayout, typeTv);
    }
    // Example: if tag_flow_layout is absent, id holds R.id.tag_flow_layout and getResourceName
    // turns it into a name of the form package:id/tag_flow_layout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
