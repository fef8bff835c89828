/*
 * Binds the task activity entry layout, exposing two text views: left_tv and lucky_draw_btn.
 * inflate builds R.layout.task_activity_entry and passes the root to bind. bind resolves both ids
 * in that order and throws on the first one missing, so an instance always has both fields set.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskActivityEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView luckyDrawBtn;

  private TaskActivityEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView leftTv,
      @NonNull TextView luckyDrawBtn) {
    this.rootView = rootView;
    this.leftTv = leftTv;
    this.luckyDrawBtn = luckyDrawBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. With attachToParent true, parent must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.task_activity_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityEntryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.lucky_draw_btn;
      TextView luckyDrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (luckyDrawBtn == null) {
        break missingId;
      }

      return new TaskActivityEntryBinding((LinearLayout) rootView, leftTv, luckyDrawBtn);
    }
    // id holds the first id whose lookup returned null, here either R.id.left_tv or
    // R.id.lucky_draw_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
