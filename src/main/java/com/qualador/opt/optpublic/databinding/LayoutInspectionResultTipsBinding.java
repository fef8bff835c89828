/*
 * Binds the result tip layout, a FrameLayout root with one TextView, tvResultTip. inflate loads
 * the layout, attaches it only when asked, and passes the root to bind, which must find that
 * single child.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutInspectionResultTipsBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout, so only a view of that type can serve as the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvResultTip;

  private LayoutInspectionResultTipsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvResultTip) {
    this.rootView = rootView;
    this.tvResultTip = tvResultTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInspectionResultTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInspectionResultTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_inspection_result_tips, parent, false);
    if (attachToParent) {
      // Attached here instead of by the inflater, so root, not parent, is passed on to bind. A
      // null parent would throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInspectionResultTipsBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_result_tip;
      TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      return new LayoutInspectionResultTipsBinding((FrameLayout) rootView, tvResultTip);
    }
    // Only one ID is tried, so the message always names tv_result_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
