/*
 * Binds common_tag_sort_item_layout, a CardView root with one TextView at tv_sort_name, to typed
 * fields. inflate inflates the resource and routes through bind. bind either returns an instance
 * over the cast CardView root or throws NullPointerException naming tv_sort_name. The fields are
 * final and set only in the private constructor, which bind calls.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

/**
 * tag内容布局，主要是格式
 */
public final class CommonTagSortItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * 大分类名称
   */
  @NonNull
  public final TextView tvSortName;

  private CommonTagSortItemLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView tvSortName) {
    this.rootView = rootView;
    this.tvSortName = tvSortName;
  }

  /**
   * Covariant override: callers receive the CardView directly.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTagSortItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTagSortItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_tag_sort_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTagSortItemLayoutBinding bind(@NonNull View rootView) {
    // Finds each required child; on the first missing one, breaks out with its id.
    int id;
    // There is only one lookup, so id always equals R.id.tv_sort_name when the block is left by
    // break.
    missingId: {
      id = R.id.tv_sort_name;
      TextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      // The CardView cast runs only after the child is found. Any other root type throws
      // ClassCastException here.
      return new CommonTagSortItemLayoutBinding((CardView) rootView, tvSortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
