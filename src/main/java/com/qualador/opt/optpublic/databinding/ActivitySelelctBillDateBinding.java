/*
 * Binds the activity_selelct_bill_date layout, a ConstraintLayout root holding a date selection
 * view and a text view. Inflation and direct binding share bind, which returns an instance only
 * when both children are found. A missing child throws a NullPointerException naming that child's
 * id.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.framelibrary.view.SelectDateView;
import com.qualador.opt.optpublic.R;

public final class ActivitySelelctBillDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectDateView selectView;

  @NonNull
  public final TextView tvClearStartEndTime;

  private ActivitySelelctBillDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectDateView selectView, @NonNull TextView tvClearStartEndTime) {
    this.rootView = rootView;
    this.selectView = selectView;
    this.tvClearStartEndTime = tvClearStartEndTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelelctBillDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  /**
   * The inflate call never attaches, so a non-null parent only shapes layout params; addView runs
   * separately when attachToParent is true. That path needs a non-null parent.
   */
  @NonNull
  public static ActivitySelelctBillDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_selelct_bill_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelelctBillDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // If select_view is absent, the loop breaks before tv_clear_start_end_time is looked up. The
    // message therefore names select_view even when both views are absent.
    missingId: {
      id = R.id.select_view;
      SelectDateView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tv_clear_start_end_time;
      TextView tvClearStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClearStartEndTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivitySelelctBillDateBinding((ConstraintLayout) rootView, selectView,
          tvClearStartEndTime);
    }
    // Only reached by a break; id then names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
