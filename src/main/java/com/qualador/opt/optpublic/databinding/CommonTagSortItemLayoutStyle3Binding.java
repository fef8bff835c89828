/*
 * Binds common_tag_sort_item_layout_style3 to typed fields, using a RelativeLayout root and a
 * single TextView at tv_sort_name. inflate produces the tree and always finishes by calling bind.
 * bind returns a populated instance when the child exists and otherwise throws
 * NullPointerException with the resource name of tv_sort_name. Apart from the root type and the
 * layout resource, the flow matches the other tag item bindings here.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

/**
 * tag内容布局，主要是格式
 */
public final class CommonTagSortItemLayoutStyle3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 大分类名称
   */
  @NonNull
  public final TextView tvSortName;

  private CommonTagSortItemLayoutStyle3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSortName) {
    this.rootView = rootView;
    this.tvSortName = tvSortName;
  }

  /**
   * The return type is RelativeLayout, the same type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTagSortItemLayoutStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTagSortItemLayoutStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView yields a root with the parent's
    // layout params either way. Only the add itself is conditional.
    View root = inflater.inflate(R.layout.common_tag_sort_item_layout_style3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTagSortItemLayoutStyle3Binding bind(@NonNull View rootView) {
    // Finds each required child; on the first missing one, breaks out with its id.
    int id;
    // On break, id still holds R.id.tv_sort_name, which the code after the block resolves to a
    // name for the message.
    missingId: {
      id = R.id.tv_sort_name;
      TextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      // The cast is deferred until after the lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, not a missing-view error.
      return new CommonTagSortItemLayoutStyle3Binding((RelativeLayout) rootView, tvSortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
