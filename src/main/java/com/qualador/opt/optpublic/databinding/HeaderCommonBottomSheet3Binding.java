/*
 * Binds the header_common_bottom_sheet_3 layout, rooted in a RelativeLayout, to its close button
 * and title text view. inflate creates the tree and passes its root to bind. bind looks up both
 * children by ID and casts the root for the title container. The first missing ID becomes a
 * NullPointerException message, so a returned binding always holds both children.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.google.android.material.textview.MaterialTextView;

public final class HeaderCommonBottomSheet3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomSheetCloseBtn;

  /**
   * Alias of the root: bind casts the root view into this field instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout bottomSheetTitleContainer;

  @NonNull
  public final MaterialTextView bottomSheetTitleTv;

  private HeaderCommonBottomSheet3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomSheetCloseBtn,
      @NonNull RelativeLayout bottomSheetTitleContainer,
      @NonNull MaterialTextView bottomSheetTitleTv) {
    this.rootView = rootView;
    this.bottomSheetCloseBtn = bottomSheetCloseBtn;
    this.bottomSheetTitleContainer = bottomSheetTitleContainer;
    this.bottomSheetTitleTv = bottomSheetTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCommonBottomSheet3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens through addView only when requested, so a null parent with attachToParent
   * true fails on that call.
   */
  @NonNull
  public static HeaderCommonBottomSheet3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_common_bottom_sheet_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCommonBottomSheet3Binding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the most recent lookup. If bottom_sheet_close_btn is absent, the break
    // happens with id still set to it and the message ends in id/bottom_sheet_close_btn.
    missingId: {
      id = R.id.bottom_sheet_close_btn;
      ImageView bottomSheetCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCloseBtn == null) {
        break missingId;
      }

      // This is the point where a root of any type other than RelativeLayout fails with
      // ClassCastException; id is not touched by this step.
      RelativeLayout bottomSheetTitleContainer = (RelativeLayout) rootView;

      id = R.id.bottom_sheet_title_tv;
      MaterialTextView bottomSheetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitleTv == null) {
        break missingId;
      }

      return new HeaderCommonBottomSheet3Binding((RelativeLayout) rootView, bottomSheetCloseBtn,
          bottomSheetTitleContainer, bottomSheetTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
