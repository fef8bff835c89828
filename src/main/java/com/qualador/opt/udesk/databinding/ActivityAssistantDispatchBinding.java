/*
 * Holds typed references to the six child views of the activity_assistant_dispatch layout, which
 * has a ConstraintLayout root. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated view to bind. Both routes end in bind, which looks up each
 * child by id and builds the object only when all of them are found. The fields are final and set
 * once in the private constructor, so an instance keeps the view tree it was bound to.
 */
package com.qualador.opt.udesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.udesk.R;

public final class ActivityAssistantDispatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxLoading;

  @NonNull
  public final ConstraintLayout boxVip;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private ActivityAssistantDispatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxLoading, @NonNull ConstraintLayout boxVip,
      @NonNull ProgressBar progress, @NonNull TextView textView2, @NonNull TextView textView5,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.boxLoading = boxLoading;
    this.boxVip = boxVip;
    this.progress = progress;
    this.textView2 = textView2;
    this.textView5 = textView5;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistantDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistantDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view, and it keeps the returned view the layout's own root for bind. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_assistant_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistantDispatchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and the first null one breaks out with id still holding that
    // view's id. For example, if box_loading is found but box_vip is not, the exception names
    // box_vip and no later view is checked.
    missingId: {
      id = R.id.box_loading;
      ConstraintLayout boxLoading = ViewBindings.findChildViewById(rootView, id);
      if (boxLoading == null) {
        break missingId;
      }

      id = R.id.box_vip;
      ConstraintLayout boxVip = ViewBindings.findChildViewById(rootView, id);
      if (boxVip == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAssistantDispatchBinding((ConstraintLayout) rootView, boxLoading, boxVip,
          progress, textView2, textView5, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
