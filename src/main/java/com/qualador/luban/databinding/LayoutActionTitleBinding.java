/*
 * Gives typed access to the layout_action_title views: a title TextView and two flag ImageViews
 * under a RelativeLayout root. inflate produces the root and passes it to bind, which checks that
 * each of the three children exists before building the binding. If one is missing, it throws
 * NullPointerException naming the first missing id.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;

public final class LayoutActionTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionTitleTv;

  @NonNull
  public final ImageView flagImgv;

  @NonNull
  public final ImageView leftFlagImgv;

  private LayoutActionTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionTitleTv, @NonNull ImageView flagImgv,
      @NonNull ImageView leftFlagImgv) {
    this.rootView = rootView;
    this.actionTitleTv = actionTitleTv;
    this.flagImgv = flagImgv;
    this.leftFlagImgv = leftFlagImgv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it. Otherwise the
    // parent only shapes the layout params, and the caller attaches the root itself.
    View root = inflater.inflate(R.layout.layout_action_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookup order matters only for reporting: with both flag images missing, id stops at
    // R.id.flag_imgv and that name is reported.
    missingId: {
      id = R.id.action_title_tv;
      TextView actionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTitleTv == null) {
        break missingId;
      }

      id = R.id.flag_imgv;
      ImageView flagImgv = ViewBindings.findChildViewById(rootView, id);
      if (flagImgv == null) {
        break missingId;
      }

      id = R.id.left_flag_imgv;
      ImageView leftFlagImgv = ViewBindings.findChildViewById(rootView, id);
      if (leftFlagImgv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException.
      return new LayoutActionTitleBinding((RelativeLayout) rootView, actionTitleTv, flagImgv,
          leftFlagImgv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
