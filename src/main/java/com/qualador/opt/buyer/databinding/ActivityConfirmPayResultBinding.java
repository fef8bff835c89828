/*
 * Inflates the activity_confirm_pay_result layout and keeps typed, final references to its root
 * LinearLayout and ten child views, so callers need no repeated id lookups. Both inflate overloads
 * end in bind. bind finds every child by id, fails fast if any is absent, and only then calls the
 * private constructor, so a built instance never holds a null field. getRoot returns the same view
 * that bind received, ready to hand to setContentView.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.rensalia.button.widget.OptWrapperButton;

public final class ActivityConfirmPayResultBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the given view to LinearLayout, so a
   * layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptWrapperButton btnLeft;

  @NonNull
  public final OptWrapperButton btnRight;

  @NonNull
  public final ConstraintLayout guide;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ActivityConfirmPayResultBinding(@NonNull LinearLayout rootView,
      @NonNull OptWrapperButton btnLeft, @NonNull OptWrapperButton btnRight,
      @NonNull ConstraintLayout guide, @NonNull ImageView ivPay, @NonNull ImageView ivWarn,
      @NonNull ImageView rightArrow, @NonNull TextView tvDesc, @NonNull TextView tvFailReason,
      @NonNull TextView tvGuide, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.guide = guide;
    this.ivPay = ivPay;
    this.ivWarn = ivWarn;
    this.rightArrow = rightArrow;
    this.tvDesc = tvDesc;
    this.tvFailReason = tvFailReason;
    this.tvGuide = tvGuide;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the root
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attachToRoot false lets the inflater build layout params from
    // parent without adding the view. With true the inflater would return the parent instead of
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_confirm_pay_result, parent, false);
    // When attachToParent is true, parent must be non-null, or addView runs on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmPayResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_left;
      OptWrapperButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      OptWrapperButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.guide;
      ConstraintLayout guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.iv_warn;
      ImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason;
      TextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivityConfirmPayResultBinding((LinearLayout) rootView, btnLeft, btnRight, guide,
          ivPay, ivWarn, rightArrow, tvDesc, tvFailReason, tvGuide, tvStatus);
    }
    // id still holds the last id tried. For example, if btn_left and btn_right are found but guide
    // is absent, the message ends with the resource name for id/guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
