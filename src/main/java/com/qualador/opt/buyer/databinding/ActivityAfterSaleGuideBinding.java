/*
 * Holds typed references to the two views of the activity_after_sale_guide layout, a confirm
 * button and a guide view under a FrameLayout root. The inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the root to bind. bind looks up both children by id and
 * builds the instance only if both exist; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.qualador.opt.buyer.aftersalev2.ui.AfterSaleGuideView;
import com.freddy.silhouette.widget.button.SleTextButton;

public final class ActivityAfterSaleGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SleTextButton btnConfirm;

  @NonNull
  public final AfterSaleGuideView guideView;

  private ActivityAfterSaleGuideBinding(@NonNull FrameLayout rootView,
      @NonNull SleTextButton btnConfirm, @NonNull AfterSaleGuideView guideView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.guideView = guideView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterSaleGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterSaleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can go through bind either way; attachment, when
    // asked for, happens through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_after_sale_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterSaleGuideBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the failed lookup: if btn_confirm is missing, guide_view is never
    // searched and the message names btn_confirm.
    missingId: {
      id = R.id.btn_confirm;
      SleTextButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.guide_view;
      AfterSaleGuideView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so any other root type throws
      // ClassCastException.
      return new ActivityAfterSaleGuideBinding((FrameLayout) rootView, btnConfirm, guideView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
