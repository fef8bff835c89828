/*
 * Gives typed access to the children of the item_sub_category layout: a TextView at indicators, an
 * ImageView at iv_label and a TextView at textView, all under a ConstraintLayout root. inflate
 * creates the tree and hands its root to bind, which checks for all three before building the
 * holder.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

/**
 * The private constructor makes bind the only way to get an instance, so the three fields always
 * hold views found in the bound tree.
 */
public final class ItemSubCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView indicators;

  /**
   * Typed as ImageView, so the view at iv_label must be an ImageView or a subclass, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView textView;

  private ItemSubCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView indicators, @NonNull ImageView ivLabel, @NonNull TextView textView) {
    this.rootView = rootView;
    this.indicators = indicators;
    this.ivLabel = ivLabel;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached, so the layout's own root, not the parent, comes back for bind to
    // search.
    View root = inflater.inflate(R.layout.item_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in the order indicators, iv_label, textView; the first one that
    // returns null ends the block with id pointing at it.
    missingId: {
      id = R.id.indicators;
      TextView indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // On the success path the root is cast to ConstraintLayout here, so a root of another class
      // fails only after all three children were found.
      return new ItemSubCategoryBinding((ConstraintLayout) rootView, indicators, ivLabel, textView);
    }
    // getResourceName returns the package:type/entry form, so the message names the missing layout
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
