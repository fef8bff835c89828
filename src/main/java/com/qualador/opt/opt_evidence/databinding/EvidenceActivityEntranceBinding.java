/*
 * Binds the evidence_activity_entrance layout, whose root is a FrameLayout, to fourteen typed
 * fields covering cards, images, text views, layouts, a scroll view, a Banner and a plain View.
 * Callers either inflate through one of the two overloads or pass an existing root to bind. Both
 * paths end in bind, which checks every id in a fixed order and throws on the first one missing. A
 * binding therefore exists only when the whole layout is present, and its fields never change
 * afterwards.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.qualador.opt.opt_evidence.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvidenceActivityEntranceBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; a root that is not a FrameLayout raises ClassCastException
   * at construction.
   */
  private final FrameLayout rootView;

  public final Banner banner;

  public final CardView btnAlreadyRecording;

  public final CardView btnStartRecording;

  /**
   * Declared as CardView. findChildViewById is generic, so its result is cast at the assignment in
   * bind, and an element of another type under fl_banner throws ClassCastException there rather
   * than the missing-view error.
   */
  public final CardView flBanner;

  public final ImageView ivBack;

  public final ImageView ivBackground;

  public final LinearLayout llCourse;

  public final LinearLayoutCompat llParent;

  public final NestedScrollView scrollView;

  public final TextView tvCourseTitle;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  public final TextView tvUploadLog;

  /**
   * Held as a bare View, so bind accepts any view type for view_empty and checks only that it
   * exists.
   */
  public final View viewEmpty;

  /**
   * Private, so only bind creates instances, and it does so only once every argument has been
   * found non-null.
   */
  private EvidenceActivityEntranceBinding(FrameLayout rootView, Banner banner,
      CardView btnAlreadyRecording, CardView btnStartRecording, CardView flBanner, ImageView ivBack,
      ImageView ivBackground, LinearLayout llCourse, LinearLayoutCompat llParent,
      NestedScrollView scrollView, TextView tvCourseTitle, TextView tvSubTitle, TextView tvTitle,
      TextView tvUploadLog, View viewEmpty) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnAlreadyRecording = btnAlreadyRecording;
    this.btnStartRecording = btnStartRecording;
    this.flBanner = flBanner;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.llCourse = llCourse;
    this.llParent = llParent;
    this.scrollView = scrollView;
    this.tvCourseTitle = tvCourseTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUploadLog = tvUploadLog;
    this.viewEmpty = viewEmpty;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static EvidenceActivityEntranceBinding inflate(LayoutInflater inflater) {
    // A null parent with false means the root gets no container layout parameters and is left for
    // the caller to attach.
    return inflate(inflater, null, false);
  }

  public static EvidenceActivityEntranceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects;
    // attaching is done separately with addView, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.evidence_activity_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EvidenceActivityEntranceBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups run in declaration order and stop at the first null. For example, if only
    // tv_upload_log is missing, the twelve lookups before it succeed, id is left on
    // R.id.tv_upload_log, and view_empty is never searched.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_already_recording;
      CardView btnAlreadyRecording = ViewBindings.findChildViewById(rootView, id);
      if (btnAlreadyRecording == null) {
        break missingId;
      }

      id = R.id.btn_start_recording;
      CardView btnStartRecording = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRecording == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      CardView flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayoutCompat llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      // The ids from here to tvTitle are camelCase while the others are snake_case; each R.id
      // constant must match the id written in the layout exactly.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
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

      id = R.id.tv_upload_log;
      TextView tvUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLog == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed; the FrameLayout cast comes last, so a wrong
      // root type shows up as ClassCastException, not as the missing-view error.
      return new EvidenceActivityEntranceBinding((FrameLayout) rootView, banner, btnAlreadyRecording, btnStartRecording, flBanner, ivBack, ivBackground, llCourse, llParent, scrollView, tvCourseTitle, tvSubTitle, tvTitle, tvUploadLog, viewEmpty);
    }
    // getResourceName converts the remembered id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
