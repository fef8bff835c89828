/*
 * Binds common_tag_sort_item_layout_v2, a RelativeLayout root with one TextView at tv_sort_name,
 * to typed fields. inflate builds the tree from the resource and passes the root to bind. bind
 * returns an instance holding both views once the child is found, or throws NullPointerException
 * naming tv_sort_name. Fields are final and assigned only by the private constructor.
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
public final class CommonTagSortItemLayoutV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 大分类名称
   */
  @NonNull
  public final TextView tvSortName;

  private CommonTagSortItemLayoutV2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSortName) {
    this.rootView = rootView;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTagSortItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTagSortItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation. The explicit addView
    // below is what attaches the root.
    View root = inflater.inflate(R.layout.common_tag_sort_item_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTagSortItemLayoutV2Binding bind(@NonNull View rootView) {
    // Finds each required child; on the first missing one, breaks out with its id.
    int id;
    // With a single lookup, every failure reports R.id.tv_sort_name.
    missingId: {
      id = R.id.tv_sort_name;
      TextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      // Reached only when the child exists. The RelativeLayout cast is the last point where
      // construction can fail.
      return new CommonTagSortItemLayoutV2Binding((RelativeLayout) rootView, tvSortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
