/*
 * Binds the eight child views of the luban_activity_done layout under a ConstraintLayout root.
 * They include two AppCompatButtons, title and description text, a flag image, a ViewStub and a
 * top FrameLayout. The inflate overloads inflate the layout and pass its root to bind, which
 * resolves the children by id one after another and builds the binding only when every lookup
 * succeeds. A missing child ends the search and raises NullPointerException carrying that child's
 * resource name.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;

public final class LubanActivityDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button1;

  @NonNull
  public final AppCompatButton button2;

  @NonNull
  public final TextView finishDescTv;

  @NonNull
  public final ImageView finishFlag;

  @NonNull
  public final TextView finishTitle;

  /**
   * This ViewStub reference is taken at bind time. Once the stub is inflated it replaces itself in
   * the hierarchy, so the field keeps pointing at the stub rather than at the inflated content.
   */
  @NonNull
  public final ViewStub finishedChildPlace;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final Button tvFinish;

  private LubanActivityDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button1, @NonNull AppCompatButton button2,
      @NonNull TextView finishDescTv, @NonNull ImageView finishFlag, @NonNull TextView finishTitle,
      @NonNull ViewStub finishedChildPlace, @NonNull FrameLayout frameTop, @NonNull Button tvFinish) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.finishDescTv = finishDescTv;
    this.finishFlag = finishFlag;
    this.finishTitle = finishTitle;
    this.finishedChildPlace = finishedChildPlace;
    this.frameTop = frameTop;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LubanActivityDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LubanActivityDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent. The
    // addView below then attaches it, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.luban_activity_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LubanActivityDoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The eight lookups run in declaration order, and the first null leaves via break with id
    // still set. For example, if finish_title is absent, the report names it, and
    // finished_child_place, frame_top and tv_finish are never looked up.
    missingId: {
      id = R.id.button1;
      AppCompatButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      AppCompatButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.finish_desc_tv;
      TextView finishDescTv = ViewBindings.findChildViewById(rootView, id);
      if (finishDescTv == null) {
        break missingId;
      }

      id = R.id.finish_flag;
      ImageView finishFlag = ViewBindings.findChildViewById(rootView, id);
      if (finishFlag == null) {
        break missingId;
      }

      id = R.id.finish_title;
      TextView finishTitle = ViewBindings.findChildViewById(rootView, id);
      if (finishTitle == null) {
        break missingId;
      }

      // The ViewStub is found here only while it has not yet been inflated, because an inflated
      // stub is removed from the hierarchy.
      id = R.id.finished_child_place;
      ViewStub finishedChildPlace = ViewBindings.findChildViewById(rootView, id);
      if (finishedChildPlace == null) {
        break missingId;
      }

      id = R.id.frame_top;
      FrameLayout frameTop = ViewBindings.findChildViewById(rootView, id);
      if (frameTop == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      Button tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      return new LubanActivityDoneBinding((ConstraintLayout) rootView, button1, button2,
          finishDescTv, finishFlag, finishTitle, finishedChildPlace, frameTop, tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
