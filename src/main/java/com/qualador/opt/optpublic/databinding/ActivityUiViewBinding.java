/*
 * Holds the eight child views of the activity_ui_view layout under a FrameLayout root: two frames
 * or scroll containers, two images, a switch, a seek bar, a plain view and a title text. Inflation
 * and direct binding both go through bind. bind looks up each child by id in a fixed order and
 * calls the private constructor only when all eight are present. A single absent view makes bind
 * throw a NullPointerException naming it. Every public field of a returned binding is therefore
 * set.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class ActivityUiViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flOperateContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPrd;

  @NonNull
  public final Switch ivTransparentSwitch;

  @NonNull
  public final SeekBar sbAlpha;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Typed only as View, so callers get no subclass-specific methods without a cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvTitle;

  private ActivityUiViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flOperateContent, @NonNull ImageView ivClose, @NonNull ImageView ivPrd,
      @NonNull Switch ivTransparentSwitch, @NonNull SeekBar sbAlpha,
      @NonNull ScrollView scrollview, @NonNull View topView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flOperateContent = flOperateContent;
    this.ivClose = ivClose;
    this.ivPrd = ivPrd;
    this.ivTransparentSwitch = ivTransparentSwitch;
    this.sbAlpha = sbAlpha;
    this.scrollview = scrollview;
    this.topView = topView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUiViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always detached, with parent only supplying layout params, and the root is added
   * by hand when attachToParent is true. A true flag needs a non-null parent.
   */
  @NonNull
  public static ActivityUiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ui_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUiViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Eight lookups run in field order and the first null breaks out of the block. If sb_alpha and
    // tv_title were both absent, only sb_alpha would be reported, and the views after it would not
    // be looked up.
    missingId: {
      id = R.id.fl_operate_content;
      FrameLayout flOperateContent = ViewBindings.findChildViewById(rootView, id);
      if (flOperateContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_prd;
      ImageView ivPrd = ViewBindings.findChildViewById(rootView, id);
      if (ivPrd == null) {
        break missingId;
      }

      // The id name reads like an image view, but the lookup here is typed as a Switch.
      id = R.id.iv_transparent_switch;
      Switch ivTransparentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivTransparentSwitch == null) {
        break missingId;
      }

      id = R.id.sb_alpha;
      SeekBar sbAlpha = ViewBindings.findChildViewById(rootView, id);
      if (sbAlpha == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with another root type fails here.
      return new ActivityUiViewBinding((FrameLayout) rootView, flOperateContent, ivClose, ivPrd,
          ivTransparentSwitch, sbAlpha, scrollview, topView, tvTitle);
    }
    // Reached only after a break; id then holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
