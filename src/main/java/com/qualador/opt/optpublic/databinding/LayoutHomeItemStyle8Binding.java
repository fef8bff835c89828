/*
 * Binds layout_home_item_style8, whose seven required views reuse the style567 id names alongside
 * h84-prefixed title and background ids. inflate creates the tree, optionally attaches it, and
 * passes it to bind. bind resolves the ids in order, building the object around the FrameLayout
 * root only if all are found and otherwise throwing for the first absent one. Because R.id values
 * are shared across the app, the common views use the same ids as LayoutHomeItemStyle567Binding,
 * but the title and background are reached through differently named fields.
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

public final class LayoutHomeItemStyle8Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView h84TvStyle567Title;

  @NonNull
  public final ImageView ivHomeStyle567H84Bg;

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

  /**
   * Field order here differs from LayoutHomeItemStyle567Binding: the title comes first, matching
   * the lookup order in bind.
   */
  private LayoutHomeItemStyle8Binding(@NonNull FrameLayout rootView,
      @NonNull TextView h84TvStyle567Title, @NonNull ImageView ivHomeStyle567H84Bg,
      @NonNull LinearLayout llStyle567, @NonNull TextView tvStyle567CountDown,
      @NonNull TextView tvStyle567CountDownPrefix, @NonNull TextView tvStyle567Status,
      @NonNull TextView tvStyle567Subtitle) {
    this.rootView = rootView;
    this.h84TvStyle567Title = h84TvStyle567Title;
    this.ivHomeStyle567H84Bg = ivHomeStyle567H84Bg;
    this.llStyle567 = llStyle567;
    this.tvStyle567CountDown = tvStyle567CountDown;
    this.tvStyle567CountDownPrefix = tvStyle567CountDownPrefix;
    this.tvStyle567Status = tvStyle567Status;
    this.tvStyle567Subtitle = tvStyle567Subtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemStyle8Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemStyle8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's FrameLayout, since attachToRoot true would
    // return parent instead.
    View root = inflater.inflate(R.layout.layout_home_item_style8, parent, false);
    // A true flag needs a non-null parent, because addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemStyle8Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.h84_tv_style567_title;
      // The lookup covers only rootView's descendants, so a matching id on rootView itself would
      // not be found.
      TextView h84TvStyle567Title = ViewBindings.findChildViewById(rootView, id);
      if (h84TvStyle567Title == null) {
        break missingId;
      }

      id = R.id.iv_home_style567_h84_bg;
      ImageView ivHomeStyle567H84Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeStyle567H84Bg == null) {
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

      // Runs only after all seven lookups return views; a root that is not a FrameLayout raises
      // ClassCastException here.
      return new LayoutHomeItemStyle8Binding((FrameLayout) rootView, h84TvStyle567Title,
          ivHomeStyle567H84Bg, llStyle567, tvStyle567CountDown, tvStyle567CountDownPrefix,
          tvStyle567Status, tvStyle567Subtitle);
    }
    // The message uses the full resource name. For instance, it names tv_style567_subtitle when
    // only that last lookup failed after the six earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
