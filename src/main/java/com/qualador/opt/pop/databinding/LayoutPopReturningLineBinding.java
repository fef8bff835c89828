/*
 * Binds one line row, a LinearLayout with a name text, a description text and a question icon.
 * LayoutItemPopReturningBinding.bind calls bind here five times, once per row container, so one
 * class serves every row and any child absent from a row aborts the whole item bind.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPopReturningLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like the texts; bind throws if a row lacks it.
   */
  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final TextView tvLineDesc;

  @NonNull
  public final TextView tvLineName;

  private LayoutPopReturningLineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQuestion, @NonNull TextView tvLineDesc, @NonNull TextView tvLineName) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.tvLineDesc = tvLineDesc;
    this.tvLineName = tvLineName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopReturningLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopReturningLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pop_returning_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopReturningLineBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.tv_line_desc;
      TextView tvLineDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLineDesc == null) {
        break missingId;
      }

      id = R.id.tv_line_name;
      TextView tvLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvLineName == null) {
        break missingId;
      }

      return new LayoutPopReturningLineBinding((LinearLayout) rootView, ivQuestion, tvLineDesc,
          tvLineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
