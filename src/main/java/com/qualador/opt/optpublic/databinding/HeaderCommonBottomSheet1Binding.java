/*
 * Binds the header_common_bottom_sheet_1 layout, whose root is a LinearLayout, to a close button
 * and a title text view. Both inflate overloads end in bind. bind looks up the two children by ID
 * and throws a NullPointerException naming the first one that is missing.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.google.android.material.textview.MaterialTextView;

public final class HeaderCommonBottomSheet1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomSheetCloseBtn;

  /**
   * Never looked up: bind assigns the root itself here, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout bottomSheetTitleContainer;

  @NonNull
  public final MaterialTextView bottomSheetTitleTv;

  private HeaderCommonBottomSheet1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomSheetCloseBtn,
      @NonNull LinearLayout bottomSheetTitleContainer, @NonNull MaterialTextView bottomSheetTitleTv) {
    this.rootView = rootView;
    this.bottomSheetCloseBtn = bottomSheetCloseBtn;
    this.bottomSheetTitleContainer = bottomSheetTitleContainer;
    this.bottomSheetTitleTv = bottomSheetTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCommonBottomSheet1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach; addView does it when attachToParent is true, and then
   * parent must be non-null.
   */
  @NonNull
  public static HeaderCommonBottomSheet1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_common_bottom_sheet_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCommonBottomSheet1Binding bind(@NonNull View rootView) {
    int id;
    // id records the last ID tried, so a break reports the right view. If the close button is
    // found but the title is not, the message ends in id/bottom_sheet_title_tv.
    missingId: {
      id = R.id.bottom_sheet_close_btn;
      ImageView bottomSheetCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCloseBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException before the title lookup runs.
      LinearLayout bottomSheetTitleContainer = (LinearLayout) rootView;

      id = R.id.bottom_sheet_title_tv;
      MaterialTextView bottomSheetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitleTv == null) {
        break missingId;
      }

      return new HeaderCommonBottomSheet1Binding((LinearLayout) rootView, bottomSheetCloseBtn,
          bottomSheetTitleContainer, bottomSheetTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
