/*
 * Binds the toolbar_common_01 layout, whose root is an androidx Toolbar holding a left image, a
 * middle title text and a right image. inflate builds the tree and passes it to bind. bind takes
 * commonToolbar from the root by cast and then resolves the three child ids in left, middle, right
 * order. It returns the binding, or throws a NullPointerException naming the first id not found.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarCommon01Binding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * The same Toolbar object as rootView, since bind passes the cast root into both constructor
   * parameters.
   */
  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final ImageView toolBarLeftImg;

  @NonNull
  public final TextView toolBarMiddleTv;

  @NonNull
  public final ImageView toolBarRightImg;

  private ToolbarCommon01Binding(@NonNull Toolbar rootView, @NonNull Toolbar commonToolbar,
      @NonNull ImageView toolBarLeftImg, @NonNull TextView toolBarMiddleTv,
      @NonNull ImageView toolBarRightImg) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.toolBarLeftImg = toolBarLeftImg;
    this.toolBarMiddleTv = toolBarMiddleTv;
    this.toolBarRightImg = toolBarRightImg;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCommon01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCommon01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; addView below attaches the root and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_common_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCommon01Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; `id` then names it in the exception.
    int id;
    missingId: {
      // The root is used as commonToolbar with no id lookup, so it can never be reported missing.
      // A root that is not an androidx.appcompat Toolbar, including a platform
      // android.widget.Toolbar, throws a ClassCastException here.
      Toolbar commonToolbar = (Toolbar) rootView;

      // If several images are absent, the left image is reported first because it is checked
      // first.
      id = R.id.tool_bar_left_img;
      ImageView toolBarLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLeftImg == null) {
        break missingId;
      }

      id = R.id.tool_bar_middle_tv;
      TextView toolBarMiddleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolBarMiddleTv == null) {
        break missingId;
      }

      id = R.id.tool_bar_right_img;
      ImageView toolBarRightImg = ViewBindings.findChildViewById(rootView, id);
      if (toolBarRightImg == null) {
        break missingId;
      }

      // All three lookups succeeded; the root is cast again for the rootView field.
      return new ToolbarCommon01Binding((Toolbar) rootView, commonToolbar, toolBarLeftImg,
          toolBarMiddleTv, toolBarRightImg);
    }
    // id holds the failed lookup; for example, a missing tool_bar_right_img means the left image
    // and middle text were found, and the message names tool_bar_right_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
