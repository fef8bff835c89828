/*
 * Binds the header_common_bottom_sheet layout, whose root is a RelativeLayout, to its close button
 * and title text view. Either inflate overload delegates to bind. bind resolves the two children
 * by ID and uses the root itself as the title container. The first child it cannot find turns into
 * a NullPointerException carrying that ID's resource name.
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

/**
 * 底部弹窗通用标题栏
 */
public final class HeaderCommonBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomSheetCloseBtn;

  /**
   * Same object as the root, since bind assigns the cast root view instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout bottomSheetTitleContainer;

  @NonNull
  public final MaterialTextView bottomSheetTitleTv;

  private HeaderCommonBottomSheetBinding(@NonNull RelativeLayout rootView,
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
  public static HeaderCommonBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater without attaching yields parent-based layout parameters; the
   * view joins the parent only through addView, which needs a non-null parent.
   */
  @NonNull
  public static HeaderCommonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_common_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCommonBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID of the lookup that failed. For example, a layout lacking
    // bottom_sheet_title_tv yields a message ending in id/bottom_sheet_title_tv.
    missingId: {
      id = R.id.bottom_sheet_close_btn;
      ImageView bottomSheetCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCloseBtn == null) {
        break missingId;
      }

      // No lookup happens here, so a missing child is still reported correctly; a root that is not
      // a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout bottomSheetTitleContainer = (RelativeLayout) rootView;

      id = R.id.bottom_sheet_title_tv;
      MaterialTextView bottomSheetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitleTv == null) {
        break missingId;
      }

      return new HeaderCommonBottomSheetBinding((RelativeLayout) rootView, bottomSheetCloseBtn,
          bottomSheetTitleContainer, bottomSheetTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
