/*
 * Binds the toolbar_common_03 layout: a ConstraintLayout root holding a PjtToolbar plus an image
 * view and a text view. Inflating passes the new tree to bind, which looks up
 * iv_toolbar_right_img, public_common_toolbar and tv_toolbar_right_text in that order. It returns
 * a binding when all three exist and otherwise throws a NullPointerException naming the first id
 * not found.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.navigationbar.PjtToolbar;
import com.qualador.opt.optpublic.R;

public final class ToolbarCommon03Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivToolbarRightImg;

  @NonNull
  public final PjtToolbar publicCommonToolbar;

  @NonNull
  public final AppCompatTextView tvToolbarRightText;

  private ToolbarCommon03Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivToolbarRightImg, @NonNull PjtToolbar publicCommonToolbar,
      @NonNull AppCompatTextView tvToolbarRightText) {
    this.rootView = rootView;
    this.ivToolbarRightImg = ivToolbarRightImg;
    this.publicCommonToolbar = publicCommonToolbar;
    this.tvToolbarRightText = tvToolbarRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCommon03Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCommon03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is done by hand after inflating, so true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.toolbar_common_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCommon03Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_toolbar_right_img;
      AppCompatImageView ivToolbarRightImg = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarRightImg == null) {
        break missingId;
      }

      id = R.id.public_common_toolbar;
      // The lookup order, not the layout order, decides which id the error reports when several
      // views are missing.
      PjtToolbar publicCommonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (publicCommonToolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_right_text;
      AppCompatTextView tvToolbarRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarRightText == null) {
        break missingId;
      }

      return new ToolbarCommon03Binding((ConstraintLayout) rootView, ivToolbarRightImg,
          publicCommonToolbar, tvToolbarRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
