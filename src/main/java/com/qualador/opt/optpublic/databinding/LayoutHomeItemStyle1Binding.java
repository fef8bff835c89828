/*
 * Holds typed references to the views of the layout_home_item_style1 layout. Both inflate
 * overloads build the view tree and end in bind, so a tree inflated here and one passed in from
 * elsewhere go through the same checks. bind looks up seven required child views by id and wraps
 * them, with the FrameLayout root, in an object whose fields never change. Callers read the public
 * final fields directly.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class LayoutHomeItemStyle1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHomeStyle1Bg;

  @NonNull
  public final LinearLayout llCountDownBg;

  @NonNull
  public final LinearLayout llCountDownStatus;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCountPrefix;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only way to get an instance, and it passes a non-null view for every
   * field.
   */
  private LayoutHomeItemStyle1Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivHomeStyle1Bg, @NonNull LinearLayout llCountDownBg,
      @NonNull LinearLayout llCountDownStatus, @NonNull LinearLayout llStatus,
      @NonNull TextView tvCountDown, @NonNull TextView tvCountPrefix, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivHomeStyle1Bg = ivHomeStyle1Bg;
    this.llCountDownBg = llCountDownBg;
    this.llCountDownStatus = llCountDownStatus;
    this.llStatus = llStatus;
    this.tvCountDown = tvCountDown;
    this.tvCountPrefix = tvCountPrefix;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent instead of the new view. So the view
    // is inflated detached and added below, which keeps root as the view handed to bind, while
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.layout_home_item_style1, parent, false);
    // A true flag with a null parent throws NullPointerException at addView; the one-argument
    // overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemStyle1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_home_style1_bg;
      ImageView ivHomeStyle1Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeStyle1Bg == null) {
        break missingId;
      }

      id = R.id.ll_count_down_bg;
      LinearLayout llCountDownBg = ViewBindings.findChildViewById(rootView, id);
      if (llCountDownBg == null) {
        break missingId;
      }

      id = R.id.ll_count_down_status;
      LinearLayout llCountDownStatus = ViewBindings.findChildViewById(rootView, id);
      if (llCountDownStatus == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_count_prefix;
      TextView tvCountPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPrefix == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast needs the layout's outermost view to be a FrameLayout. It runs only after all
      // seven lookups succeed, so a wrong root type surfaces as ClassCastException rather than as
      // the missing-view message.
      return new LayoutHomeItemStyle1Binding((FrameLayout) rootView, ivHomeStyle1Bg, llCountDownBg,
          llCountDownStatus, llStatus, tvCountDown, tvCountPrefix, tvStatus);
    }
    // Reached only through a break, so id holds the lookup that returned null. For example, a
    // layout without ll_count_down_bg is reported by its full resource name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
