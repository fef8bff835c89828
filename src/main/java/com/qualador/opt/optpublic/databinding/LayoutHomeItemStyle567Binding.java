/*
 * Gives typed access to the seven required views of layout_home_item_style567 under its
 * FrameLayout root. inflate only produces the view tree and delegates to bind. bind can also be
 * called on a tree inflated elsewhere, so every instance has passed the same id checks. The lookup
 * order in bind decides which id is reported when several are missing.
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

public final class LayoutHomeItemStyle567Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHomeStyle567Bg;

  @NonNull
  public final LinearLayout llStyle567;

  @NonNull
  public final TextView tvStyle567CountDown;

  @NonNull
  public final TextView tvStyle567CountDownPrefix;

  @NonNull
  public final TextView tvStyle567Status;

  @NonNull
  public final TextView tvStyle567Subtitle;

  @NonNull
  public final TextView tvStyle567Title;

  /**
   * Holds the references bind verified; all are final, so a binding stays tied to the one tree it
   * was built from.
   */
  private LayoutHomeItemStyle567Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivHomeStyle567Bg, @NonNull LinearLayout llStyle567,
      @NonNull TextView tvStyle567CountDown, @NonNull TextView tvStyle567CountDownPrefix,
      @NonNull TextView tvStyle567Status, @NonNull TextView tvStyle567Subtitle,
      @NonNull TextView tvStyle567Title) {
    this.rootView = rootView;
    this.ivHomeStyle567Bg = ivHomeStyle567Bg;
    this.llStyle567 = llStyle567;
    this.tvStyle567CountDown = tvStyle567CountDown;
    this.tvStyle567CountDownPrefix = tvStyle567CountDownPrefix;
    this.tvStyle567Status = tvStyle567Status;
    this.tvStyle567Subtitle = tvStyle567Subtitle;
    this.tvStyle567Title = tvStyle567Title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received; after inflate with attachToParent true, it is
    // already a child of parent.
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemStyle567Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemStyle567Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted here only for layout params; the view is added to it on the next lines,
    // if at all.
    View root = inflater.inflate(R.layout.layout_home_item_style567, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemStyle567Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_home_style567_bg;
      // A null result means no descendant of rootView carries this id. Control then jumps to the
      // throw with id still set to iv_home_style567_bg.
      ImageView ivHomeStyle567Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeStyle567Bg == null) {
        break missingId;
      }

      id = R.id.ll_style567;
      LinearLayout llStyle567 = ViewBindings.findChildViewById(rootView, id);
      if (llStyle567 == null) {
        break missingId;
      }

      id = R.id.tv_style567_count_down;
      TextView tvStyle567CountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle567CountDown == null) {
        break missingId;
      }

      id = R.id.tv_style567_count_down_prefix;
      TextView tvStyle567CountDownPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle567CountDownPrefix == null) {
        break missingId;
      }

      id = R.id.tv_style567_status;
      TextView tvStyle567Status = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle567Status == null) {
        break missingId;
      }

      id = R.id.tv_style567_subtitle;
      TextView tvStyle567Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle567Subtitle == null) {
        break missingId;
      }

      id = R.id.tv_style567_title;
      TextView tvStyle567Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle567Title == null) {
        break missingId;
      }

      // The FrameLayout cast limits this binding to layouts whose root element is a FrameLayout,
      // and it is checked only after every lookup has succeeded.
      return new LayoutHomeItemStyle567Binding((FrameLayout) rootView, ivHomeStyle567Bg,
          llStyle567, tvStyle567CountDown, tvStyle567CountDownPrefix, tvStyle567Status,
          tvStyle567Subtitle, tvStyle567Title);
    }
    // With two ids missing, say tv_style567_status and tv_style567_title, only tv_style567_status
    // is reported, because the block breaks at the first null in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
