/*
 * Binds matches_item_brand_layout, a ConstraintLayout root with a TextView and a CheckBox. inflate
 * builds the tree, and bind looks up indicators then sub_category, returning a holder with both or
 * throwing a NullPointerException for the first one missing.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchesItemBrandLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView indicators;

  /**
   * Typed as CheckBox, so a view with this id of another type fails with ClassCastException during
   * bind.
   */
  @NonNull
  public final CheckBox subCategory;

  private MatchesItemBrandLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView indicators, @NonNull CheckBox subCategory) {
    this.rootView = rootView;
    this.indicators = indicators;
    this.subCategory = subCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesItemBrandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesItemBrandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens below, so bind receives the
    // new root.
    View root = inflater.inflate(R.layout.matches_item_brand_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesItemBrandLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.indicators;
      TextView indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.sub_category;
      CheckBox subCategory = ViewBindings.findChildViewById(rootView, id);
      if (subCategory == null) {
        break missingId;
      }

      // Reached only with both children found; the root must be a ConstraintLayout or the cast
      // throws.
      return new MatchesItemBrandLayoutBinding((ConstraintLayout) rootView, indicators,
          subCategory);
    }
    // id is the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
