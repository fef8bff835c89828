/*
 * Binds detail_desc_item_layout, a ConstraintLayout root with two TextViews, to typed fields.
 * inflate inflates the resource and always ends in bind. bind finds detail_desc_tv and then
 * detail_title_tv, and returns an instance only when both are present. Otherwise it throws
 * NullPointerException with the resource name of the first absent id. The fields are final and set
 * only by the private constructor.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

/**
 * 详情布局
 */
public final class DetailDescItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailDescTv;

  @NonNull
  public final TextView detailTitleTv;

  private DetailDescItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailDescTv, @NonNull TextView detailTitleTv) {
    this.rootView = rootView;
    this.detailDescTv = detailDescTv;
    this.detailTitleTv = detailTitleTv;
  }

  /**
   * Narrows the return type to ConstraintLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailDescItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailDescItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done below when
    // requested, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.detail_desc_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailDescItemLayoutBinding bind(@NonNull View rootView) {
    // Finds each required child; on the first missing one, breaks out with its id.
    int id;
    // detail_desc_tv is checked before detail_title_tv. If only the title is missing, id holds
    // R.id.detail_title_tv at the break, and that is the name reported.
    missingId: {
      id = R.id.detail_desc_tv;
      TextView detailDescTv = ViewBindings.findChildViewById(rootView, id);
      if (detailDescTv == null) {
        break missingId;
      }

      id = R.id.detail_title_tv;
      TextView detailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTitleTv == null) {
        break missingId;
      }

      // Both children were found. The ConstraintLayout cast is the only step left that can fail.
      return new DetailDescItemLayoutBinding((ConstraintLayout) rootView, detailDescTv,
          detailTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
