/*
 * Binds the pop_activity_inspect_succeed layout, which has a RelativeLayout root, to its two
 * buttons and one text view. inflate creates the view tree and delegates to bind, which looks up
 * the three ids in order. bind either builds the binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.pop.R;

public final class PopActivityInspectSucceedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinuePublish;

  @NonNull
  public final Button btnViewDetail;

  @NonNull
  public final TextView tvFinish;

  private PopActivityInspectSucceedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinuePublish, @NonNull Button btnViewDetail,
      @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.btnContinuePublish = btnContinuePublish;
    this.btnViewDetail = btnViewDetail;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopActivityInspectSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopActivityInspectSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attach is false here. A true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.pop_activity_inspect_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopActivityInspectSucceedBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a null result breaks out with id naming that view.
    // Later lookups are then skipped.
    missingId: {
      id = R.id.btn_continue_publish;
      Button btnContinuePublish = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuePublish == null) {
        break missingId;
      }

      id = R.id.btn_view_detail;
      Button btnViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetail == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The cast runs after the three lookups. A root that is not a RelativeLayout throws
      // ClassCastException.
      return new PopActivityInspectSucceedBinding((RelativeLayout) rootView, btnContinuePublish,
          btnViewDetail, tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
