/*
 * Binds common_tag_sort_item_layout_style4, whose root is a RedDotLayout, to typed fields. Unlike
 * the other tag item bindings, the root is also exposed as badgeLayout. bind casts the root first,
 * then looks up the TextView at tv_sort_name. It returns an instance when that child exists and
 * otherwise throws NullPointerException naming it. inflate always ends in bind, so both entry
 * points follow the same checks.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.RedDotLayout;

/**
 * tag内容布局，主要是格式
 */
public final class CommonTagSortItemLayoutStyle4Binding implements ViewBinding {
  @NonNull
  private final RedDotLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root itself.
   */
  @NonNull
  public final RedDotLayout badgeLayout;

  /**
   * 大分类名称
   */
  @NonNull
  public final TextView tvSortName;

  private CommonTagSortItemLayoutStyle4Binding(@NonNull RedDotLayout rootView,
      @NonNull RedDotLayout badgeLayout, @NonNull TextView tvSortName) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.tvSortName = tvSortName;
  }

  /**
   * Returns the RedDotLayout root, which is also the object held in badgeLayout.
   */
  @Override
  @NonNull
  public RedDotLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTagSortItemLayoutStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTagSortItemLayoutStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_tag_sort_item_layout_style4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTagSortItemLayoutStyle4Binding bind(@NonNull View rootView) {
    // The root view itself is the badge layout.
    RedDotLayout badgeLayout = (RedDotLayout) rootView;

    // The root cast has already run by this point. A root of the wrong type therefore fails with
    // ClassCastException before any child is checked.
    int id;
    missingId: {
      id = R.id.tv_sort_name;
      TextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as badgeLayout, so both fields hold the
      // same RedDotLayout.
      return new CommonTagSortItemLayoutStyle4Binding((RedDotLayout) rootView, badgeLayout,
          tvSortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
