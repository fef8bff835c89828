/*
 * Binds the views of the layout_abi_pick_recommend_list layout to typed fields: a LinearLayout
 * root and three TextViews. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each child by id and throws as soon as one is absent, so a constructed instance always holds
 * all three views.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAbiPickRecommendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abiRecommendCategoryTv;

  @NonNull
  public final TextView abiRecommendLevelCount;

  @NonNull
  public final TextView abiRecommendLevelTv;

  private LayoutAbiPickRecommendListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView abiRecommendCategoryTv, @NonNull TextView abiRecommendLevelCount,
      @NonNull TextView abiRecommendLevelTv) {
    this.rootView = rootView;
    this.abiRecommendCategoryTv = abiRecommendCategoryTv;
    this.abiRecommendLevelCount = abiRecommendLevelCount;
    this.abiRecommendLevelTv = abiRecommendLevelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbiPickRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbiPickRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the call returns the
    // layout's own root, which bind needs. Attaching is done by hand below. If attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.layout_abi_pick_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbiPickRecommendListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Example: if the category view is found but the level count is not, id still holds
    // R.id.abi_recommend_level_count at the break. The message then names that view, and the third
    // lookup never runs.
    missingId: {
      id = R.id.abi_recommend_category_tv;
      TextView abiRecommendCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (abiRecommendCategoryTv == null) {
        break missingId;
      }

      id = R.id.abi_recommend_level_count;
      TextView abiRecommendLevelCount = ViewBindings.findChildViewById(rootView, id);
      if (abiRecommendLevelCount == null) {
        break missingId;
      }

      id = R.id.abi_recommend_level_tv;
      TextView abiRecommendLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (abiRecommendLevelTv == null) {
        break missingId;
      }

      return new LayoutAbiPickRecommendListBinding((LinearLayout) rootView, abiRecommendCategoryTv,
          abiRecommendLevelCount, abiRecommendLevelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
