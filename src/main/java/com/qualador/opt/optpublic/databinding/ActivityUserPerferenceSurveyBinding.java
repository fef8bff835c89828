/*
 * Binds the activity_user_perference_survey layout: a LinearLayout root with a confirm button, a
 * RecyclerView and a skip text view. Both inflate overloads delegate to bind. bind finds the three
 * children by id and builds the binding only when none is null. The first absent view is named in
 * a NullPointerException.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.rensalia.button.widget.OptWrapperButton;

public final class ActivityUserPerferenceSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptWrapperButton btnConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView skipBtn;

  private ActivityUserPerferenceSurveyBinding(@NonNull LinearLayout rootView,
      @NonNull OptWrapperButton btnConfirm, @NonNull RecyclerView recyclerView,
      @NonNull TextView skipBtn) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
    this.skipBtn = skipBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPerferenceSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must attach the root.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent only shapes layout params. When attachToParent is true the
   * root is added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ActivityUserPerferenceSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_perference_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPerferenceSurveyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups go btn_confirm, recycler_view, skip_btn. If recycler_view is absent, skip_btn is
    // never checked and recycler_view is reported.
    missingId: {
      id = R.id.btn_confirm;
      OptWrapperButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException.
      return new ActivityUserPerferenceSurveyBinding((LinearLayout) rootView, btnConfirm,
          recyclerView, skipBtn);
    }
    // Only the break path gets here, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
