/*
 * Wraps the activity_sign_sucess layout: a LinearLayout root with an OK button, a frame layout and
 * a title text. inflate always ends in bind. bind looks up the three children in order and
 * constructs the binding only if none is null. The first absent id is reported in a
 * NullPointerException.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.optpublic.R;

public final class ActivitySignSucessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LuBanButton btnOk;

  @NonNull
  public final FrameLayout flBuyerRight;

  @NonNull
  public final TextView titleTv;

  private ActivitySignSucessBinding(@NonNull LinearLayout rootView, @NonNull LuBanButton btnOk,
      @NonNull FrameLayout flBuyerRight, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.flBuyerRight = flBuyerRight;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignSucessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done here rather than by the inflater: the root is inflated detached and added
   * with addView only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivitySignSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign_sucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignSucessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Checks run btn_ok, fl_buyer_right, title_tv; the first null breaks out, and later views are
    // not looked up.
    missingId: {
      id = R.id.btn_ok;
      LuBanButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.fl_buyer_right;
      FrameLayout flBuyerRight = ViewBindings.findChildViewById(rootView, id);
      if (flBuyerRight == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySignSucessBinding((LinearLayout) rootView, btnOk, flBuyerRight, titleTv);
    }
    // id still holds the failing lookup's id here, so its resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
