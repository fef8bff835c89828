/*
 * Wraps the views of layout_home_item_style2 in one object. inflate builds the tree from the
 * layout resource, optionally attaches it to a parent, and hands it to bind. bind resolves six
 * required children by id before constructing the binding around the FrameLayout root. The fields
 * are final and public, so a caller reads them after a single inflate or bind call with no further
 * setup.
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

public final class LayoutHomeItemStyle2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHomeStyle2Bg;

  @NonNull
  public final LinearLayout llHomeStyleBg;

  @NonNull
  public final TextView tvBottomStatus;

  @NonNull
  public final TextView tvBottomStatusCount;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking that each of the six views is non-null.
   */
  private LayoutHomeItemStyle2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivHomeStyle2Bg, @NonNull LinearLayout llHomeStyleBg,
      @NonNull TextView tvBottomStatus, @NonNull TextView tvBottomStatusCount,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHomeStyle2Bg = ivHomeStyle2Bg;
    this.llHomeStyleBg = llHomeStyleBg;
    this.tvBottomStatus = tvBottomStatus;
    this.tvBottomStatusCount = tvBottomStatusCount;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no container to resolve against
    // and the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. Attaching is
    // done separately, so the same root is bound whether or not it was added to parent.
    View root = inflater.inflate(R.layout.layout_home_item_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemStyle2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_home_style2_bg;
      // ViewBindings.findChildViewById searches the views under rootView, so an id carried by
      // rootView itself does not count as a match.
      ImageView ivHomeStyle2Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeStyle2Bg == null) {
        break missingId;
      }

      id = R.id.ll_home_style_bg;
      LinearLayout llHomeStyleBg = ViewBindings.findChildViewById(rootView, id);
      if (llHomeStyleBg == null) {
        break missingId;
      }

      id = R.id.tv_bottom_status;
      TextView tvBottomStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomStatus == null) {
        break missingId;
      }

      id = R.id.tv_bottom_status_count;
      TextView tvBottomStatusCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomStatusCount == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutHomeItemStyle2Binding((FrameLayout) rootView, ivHomeStyle2Bg,
          llHomeStyleBg, tvBottomStatus, tvBottomStatusCount, tvSubtitle, tvTitle);
    }
    // Only reached by a break, and id still holds the failing lookup. For a layout missing
    // tv_subtitle, the message ends with that resource's full name, and the views found before it
    // are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
