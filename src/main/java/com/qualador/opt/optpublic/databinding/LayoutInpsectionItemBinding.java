/*
 * Binds an inspection item row: a LinearLayout root with an ImageView and a TextView, plus
 * llInspectionItem, which is the root itself. inflate loads the layout, attaches it to the parent
 * only on request, and defers to bind. bind resolves the two children and throws, naming the first
 * one it cannot find.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutInpsectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Same object as rootView, because bind assigns the cast root to it rather than looking up a
   * child.
   */
  @NonNull
  public final LinearLayout llInspectionItem;

  @NonNull
  public final TextView tvInspectionName;

  private LayoutInpsectionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llInspectionItem, @NonNull TextView tvInspectionName) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llInspectionItem = llInspectionItem;
    this.tvInspectionName = tvInspectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInpsectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInpsectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_inpsection_item, parent, false);
    // Attaching after inflation, rather than through the inflater, keeps root as the view passed
    // on. A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInpsectionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // Not looked up by ID, because findChildViewById searches only below the root. id is left
      // unchanged here, so a failure reported afterwards still names a child that was searched
      // for.
      LinearLayout llInspectionItem = (LinearLayout) rootView;

      id = R.id.tv_inspection_name;
      TextView tvInspectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionName == null) {
        break missingId;
      }

      return new LayoutInpsectionItemBinding((LinearLayout) rootView, ivStatus, llInspectionItem,
          tvInspectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
