/*
 * Binds the layout_home_item_style_new_1_2 layout, whose root is an AspectRatioLayout, to a holder
 * of four looked-up child views plus the root itself. inflate creates the tree and delegates to
 * bind, which resolves each child by ID and throws on the first one absent. The root is exposed
 * twice, through getRoot and through ratioLayout, which are the same object.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.AspectRatioLayout;

public final class LayoutHomeItemStyleNew12Binding implements ViewBinding {
  private final AspectRatioLayout rootView;

  public final FrameLayout bottom;

  public final ImageView ivBg;

  public final LinearLayout llStatus;

  public final AspectRatioLayout ratioLayout;

  public final TextView tvCountDown;

  public final TextView tvStatus;

  private LayoutHomeItemStyleNew12Binding(AspectRatioLayout rootView,
      FrameLayout bottom, ImageView ivBg, LinearLayout llStatus,
      AspectRatioLayout ratioLayout, TextView tvCountDown,
      TextView tvStatus) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivBg = ivBg;
    this.llStatus = llStatus;
    this.ratioLayout = ratioLayout;
    this.tvCountDown = tvCountDown;
    this.tvStatus = tvStatus;
  }

  @Override
  public AspectRatioLayout getRoot() {
    return rootView;
  }

  public static LayoutHomeItemStyleNew12Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false gives the root layout params for parent and
   * returns the root itself. The root is added afterwards only when attachToParent is true, which
   * then needs a non-null parent.
   */
  public static LayoutHomeItemStyleNew12Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_item_style_new_1_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHomeItemStyleNew12Binding bind(View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the view just sought, so the exception names
    // the first missing one. For example, a layout lacking both iv_bg and ll_status reports iv_bg.
    missingId: {
      id = R.id.bottom;
      FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      // ratioLayout needs no lookup because it is the root view, and id is left unchanged. The
      // cast throws ClassCastException if the root is not an AspectRatioLayout.
      AspectRatioLayout ratioLayout = (AspectRatioLayout) rootView;

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new LayoutHomeItemStyleNew12Binding((AspectRatioLayout) rootView, bottom, ivBg,
          llStatus, ratioLayout, tvCountDown, tvStatus);
    }
    // Converts the failing ID to its resource name so the NullPointerException message identifies
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
